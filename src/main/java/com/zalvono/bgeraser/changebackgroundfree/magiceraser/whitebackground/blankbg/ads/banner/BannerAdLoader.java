/*
 * Builds, fills and moves AdMob banner views for two independent slots, each held in a static
 * field and shared by every instance. A load call with a usable ad unit id either builds the
 * slot's view, requests an ad and attaches it to the given container, or, if the slot already
 * holds a view, moves that view into the new container. The ad listener shows or hides the
 * container and the loading indicator, and it empties the slot when a request fails. releaseWith
 * ties each new view to the destroy event of the activity that built it. computeAdSize sizes every
 * view to the screen width.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.banner;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Keeps at most two banner views in static fields, so every instance and every screen shares
 * them while the screen that built them lives. The first load call for a slot builds the view and
 * requests an ad. Later calls only move that same view into the new container. bannerAdView is
 * shared by loadBanner and loadCollapsibleBanner, so whichever runs first decides whether that
 * slot is collapsible.
 */
public final class BannerAdLoader {
    /**
     * Set only when a load call builds a new view; a call that reuses an existing view leaves this
     * and adContainer unchanged.
     */
    public Activity activity;
    public FrameLayout adContainer;
    /**
     * Slot shared by loadBanner and loadCollapsibleBanner. It is null until the first load, after
     * a failed request, and after the building activity is destroyed.
     */
    public static AdView bannerAdView;
    /**
     * Slot shared by loadSecondBanner and loadCollapsibleSecondBanner, managed exactly like
     * bannerAdView but independently of it.
     */
    public static AdView secondBannerAdView;

    /**
     * Turns the display width from pixels into density-independent units and asks the SDK for an
     * anchored adaptive banner of that width in the current orientation.
     */
    public static AdSize computeAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The cast truncates. For example, 1080 px at density 2.75 gives 392.7, so 392 is
        // requested.
        int adWidth = (int) (widthPixels / density);
        AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        return currentOrientationAnchoredAdaptiveBannerAdSize;
    }

    /**
     * A slot's view lives as long as the screen that built it: when that screen is destroyed, the
     * view is destroyed and its slot emptied, so the next screen builds its own.
     */
    private static void releaseWith(Activity activity, final AdView view) {
        // Only lifecycle-aware activities get the observer. With any other activity, the view
        // stays in its slot after the screen ends, until a failed load clears it.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    view.destroy();
                    // The identity checks matter because the slot may already hold a newer view,
                    // built after a failure emptied it. Only the view created with this observer
                    // is cleared.
                    if (bannerAdView == view) {
                        bannerAdView = null;
                    }
                    if (secondBannerAdView == view) {
                        secondBannerAdView = null;
                    }
                }
            });
        }
    }

    /**
     * Fills frameAdView with the shared non-collapsible banner. The first call builds and requests
     * the ad. Later calls move the existing view here, as long as it has not been released.
     */
    public final void loadBanner(Activity activity, final FrameLayout frameAdView, String bannerId, final RelativeLayout loading) {
        // An empty id or "0" means no banner. The method returns before touching the indicator or
        // the container, so both keep their current visibility.
        if ("".equals(bannerId) || "0".equals(bannerId)) {
            return;
        }
        if (bannerAdView == null) {
            // The indicator stays visible until the listener reports a load or a failure.
            loading.setVisibility(View.VISIBLE);
            this.activity = activity;
            this.adContainer = frameAdView;
            AdRequest g10 = new AdRequest.Builder().build();
            BannerAdLoader.bannerAdView = new AdView(activity);
            AdSize adSize = computeAdSize(activity);
            AdView adView = bannerAdView;
            if (adView != null) {
                adView.setAdSize(adSize);
            }
            // Clears the container so that the new banner is its only child, including any view
            // left from an earlier failed request.
            frameAdView.removeAllViews();
            // With a null id, no ad unit is set on the view, but the request below is still sent.
            if (bannerId != null && (adView = bannerAdView) != null) {
                adView.setAdUnitId(bannerId);
            }
            AdView adView2 = bannerAdView;
            if (adView2 != null) {
                // The request is asynchronous. Its result arrives through the listener attached
                // below, and until then the container's visibility is left as it is.
                adView2.loadAd(g10);
            }
            frameAdView.addView(bannerAdView);
            // Registered before the listener, so the view is destroyed with this activity whether
            // or not the ad ever loads.
            releaseWith(activity, bannerAdView);
            AdView adView3 = bannerAdView;
            if (adView3 != null) {
                // The callbacks keep the frameAdView and loading of this first call. If the view
                // is moved before the request finishes, they still change that first screen's
                // views.
                adView3.setAdListener(new AdListener() {
                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("BannerAdClass", "loadBannerDashboard failed " + adError);
                        // On failure both the indicator and the container are hidden, so no empty
                        // banner space stays on screen, and the slot is emptied so that the next
                        // call requests a new ad.
                        loading.setVisibility(View.GONE);
                        frameAdView.setVisibility(View.GONE);
                        bannerAdView = null;
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdLoaded() {
                        Log.d("BannerAdClass", "loadBannerDashboard ");
                        loading.setVisibility(View.GONE);
                        // Also undoes a GONE left on this container by an earlier failed request.
                        frameAdView.setVisibility(View.VISIBLE);
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }
                });
            }
        } else {
            // The slot already holds a view, possibly one whose request is still pending. No new
            // request is made; the same view is moved here.
            try {
                AdView adView = bannerAdView;
                ViewGroup viewGroup;
                // A view can have only one parent, and adding it to a second one throws
                // IllegalStateException. So the current parent, if any, is found first.
                if ((adView != null ? adView.getParent() : null) != null && (adView != null ? adView.getParent() : null) instanceof ViewGroup) {
                    ViewParent parent = adView != null ? adView.getParent() : null;
                    viewGroup = (ViewGroup) parent;
                } else {
                    viewGroup = null;
                }
                if (viewGroup != null) {
                    // Works even when the old parent is frameAdView itself: the view is removed
                    // and then added back.
                    viewGroup.removeView(bannerAdView);
                }
                // Unlike the building path, the container's other children are not cleared here.
                frameAdView.addView(bannerAdView);
                frameAdView.setVisibility(View.VISIBLE);
                // The indicator is hidden at once, even if the shared view has not finished
                // loading yet.
                loading.setVisibility(View.GONE);
            } catch ( IllegalStateException e) {
                e.printStackTrace();
            } catch ( NullPointerException e) {
                e.printStackTrace();
            } catch ( Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as loadBanner, but the request asks for a collapsible banner anchored at the
     * bottom. It shares bannerAdView, so if a plain banner already fills the slot, this call just
     * moves that view.
     */
    public final void loadCollapsibleBanner(Activity activity, final FrameLayout frameAdView, String bannerId, final RelativeLayout loading) {
        if ("".equals(bannerId) || "0".equals(bannerId)) {
            return;
        }
        if (bannerAdView == null) {
            loading.setVisibility(View.VISIBLE);
            this.activity = activity;
            this.adContainer = frameAdView;
            // A null activity leaves the slot null, and no size is computed.
            bannerAdView = activity != null ? new AdView(activity) : null;
            if (activity != null) {
                AdSize adSize = computeAdSize(activity);
                AdView adView =  bannerAdView;
                if (adView != null) {
                    adView.setAdSize(adSize);
                }
            }
            Bundle extras = new Bundle();
            // Collapsible placement is requested through the AdMob adapter's network extras
            // bundle, with the value "bottom".
            extras.putString("collapsible", "bottom");
            AdView adView;
            if (bannerId != null && (adView =  bannerAdView) != null) {
                adView.setAdUnitId(bannerId);
            }
            AdRequest g10 = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            // Unlike loadBanner, the container is made visible before the ad arrives, so the space
            // is reserved while the request runs.
            if (frameAdView.getVisibility() != View.VISIBLE) {
                frameAdView.setVisibility(View.VISIBLE);
            }
            frameAdView.removeAllViews();
            // Here the view is attached before loadAd is called, which is the reverse of the order
            // in loadBanner.
            frameAdView.addView(bannerAdView);
            releaseWith(activity, bannerAdView);

            AdView adView3 = bannerAdView;
            if (adView3 != null) {
                adView3.loadAd(g10);
            }

            AdView adView4 = bannerAdView;
            if (adView4 != null) {
                adView4.setAdListener(new AdListener() {
                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("BannerAdClass", "loadBannerDashboard failed " + adError);
                        loading.setVisibility(View.GONE);
                        frameAdView.setVisibility(View.GONE);
                        // The failed view is neither destroyed nor removed here. It stays in
                        // frameAdView, hidden, until a later building call clears the container or
                        // the activity's destroy observer runs.
                        bannerAdView = null;
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdLoaded() {
                        Log.d("BannerAdClass", "loadBannerDashboard ");
                        loading.setVisibility(View.GONE);
                        frameAdView.setVisibility(View.VISIBLE);
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }
                });
            }
        } else {
            // Identical move logic to loadBanner. The reused view keeps whatever kind of request
            // built it, collapsible or not.
            try {
                AdView adView = bannerAdView;
                ViewGroup viewGroup;
                if ((adView != null ? adView.getParent() : null) != null && (adView != null ? adView.getParent() : null) instanceof ViewGroup) {
                    ViewParent parent = adView != null ? adView.getParent() : null;
                    viewGroup = (ViewGroup) parent;
                } else {
                    viewGroup = null;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(bannerAdView);
                }
                frameAdView.addView(bannerAdView);
                frameAdView.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            } catch ( IllegalStateException e) {
                e.printStackTrace();
            } catch ( NullPointerException e) {
                e.printStackTrace();
            } catch ( Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as loadBanner, applied to secondBannerAdView. A screen can therefore show a second
     * banner alongside the first without either moving the other.
     */
    public final void loadSecondBanner(Activity activity, final FrameLayout frameAdView, String bannerId, final RelativeLayout loading) {
        if ("".equals(bannerId) || "0".equals(bannerId)) {
            return;
        }
        // Only the second slot is checked, so the state of bannerAdView does not affect this call.
        if (secondBannerAdView == null) {
            loading.setVisibility(View.VISIBLE);
            this.activity = activity;
            this.adContainer = frameAdView;
            AdRequest g10 = new AdRequest.Builder().build();
            BannerAdLoader.secondBannerAdView = new AdView(activity);
            AdSize adSize = computeAdSize(activity);
            AdView adView = secondBannerAdView;
            if (adView != null) {
                adView.setAdSize(adSize);
            }
            frameAdView.removeAllViews();
            if (bannerId != null && (adView = secondBannerAdView) != null) {
                adView.setAdUnitId(bannerId);
            }
            AdView adView2 = secondBannerAdView;
            if (adView2 != null) {
                adView2.loadAd(g10);
            }
            frameAdView.addView(secondBannerAdView);
            // Ties the second view to this activity's destroy event, which clears only
            // secondBannerAdView.
            releaseWith(activity, secondBannerAdView);
            AdView adView3 = secondBannerAdView;
            if (adView3 != null) {
                adView3.setAdListener(new AdListener() {
                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("BannerAdClass", "loadBannerDashboard failed " + adError);
                        loading.setVisibility(View.GONE);
                        frameAdView.setVisibility(View.GONE);
                        // Emptying the second slot lets the next second-banner call send a fresh
                        // request, while the first slot is left alone.
                        secondBannerAdView = null;
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdLoaded() {
                        Log.d("BannerAdClass", "loadBannerDashboard ");
                        loading.setVisibility(View.GONE);
                        frameAdView.setVisibility(View.VISIBLE);
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }
                });
            }
        } else {
            // Moves the existing second view out of its current parent and into this container,
            // with the same exception handling as the first slot.
            try {
                AdView adView = secondBannerAdView;
                ViewGroup viewGroup;
                if ((adView != null ? adView.getParent() : null) != null && (adView != null ? adView.getParent() : null) instanceof ViewGroup) {
                    ViewParent parent = adView != null ? adView.getParent() : null;
                    viewGroup = (ViewGroup) parent;
                } else {
                    viewGroup = null;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(secondBannerAdView);
                }
                frameAdView.addView(secondBannerAdView);
                frameAdView.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }  catch ( IllegalStateException e) {
                e.printStackTrace();
            } catch ( NullPointerException e) {
                e.printStackTrace();
            } catch ( Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collapsible variant for the second slot. It behaves like loadCollapsibleBanner, but reads
     * and writes secondBannerAdView.
     */
    public final void loadCollapsibleSecondBanner(Activity activity, final FrameLayout frameAdView, String bannerId, final RelativeLayout loading) {
        if ("".equals(bannerId) || "0".equals(bannerId)) {
            return;
        }
        if (secondBannerAdView == null) {
            loading.setVisibility(View.VISIBLE);
            this.activity = activity;
            this.adContainer = frameAdView;
            // A null activity leaves the second slot null, and the size step is skipped.
            secondBannerAdView = activity != null ? new AdView(activity) : null;
            if (activity != null) {
                AdSize adSize = computeAdSize(activity);
                AdView adView = secondBannerAdView;
                if (adView != null) {
                    adView.setAdSize(adSize);
                }
            }
            Bundle extras = new Bundle();
            // The same bottom-collapsible extras as the first slot. They apply only if this call
            // is the one that builds the second view.
            extras.putString("collapsible", "bottom");
            AdView adView;
            if (bannerId != null && (adView = secondBannerAdView) != null) {
                adView.setAdUnitId(bannerId);
            }
            AdRequest g10 = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            if (frameAdView.getVisibility() != View.VISIBLE) {
                frameAdView.setVisibility(View.VISIBLE);
            }
            frameAdView.removeAllViews();
            frameAdView.addView(secondBannerAdView);
            releaseWith(activity, secondBannerAdView);

            AdView adView3 = secondBannerAdView;
            if (adView3 != null) {
                adView3.loadAd(g10);
            }

            AdView adView4 = secondBannerAdView;
            if (adView4 != null) {
                adView4.setAdListener(new AdListener() {
                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("BannerAdClass", "loadBannerDashboard failed " + adError);
                        loading.setVisibility(View.GONE);
                        frameAdView.setVisibility(View.GONE);
                        // As in the other variants, the failed view stays attached to frameAdView,
                        // and only the slot reference is cleared.
                        secondBannerAdView = null;
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdLoaded() {
                        Log.d("BannerAdClass", "loadBannerDashboard ");
                        loading.setVisibility(View.GONE);
                        frameAdView.setVisibility(View.VISIBLE);
                    }

                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }
                });
            }
        } else {
            // The reuse path for the second slot. Whichever second-banner method built the view
            // decides whether it is collapsible.
            try {
                AdView adView = secondBannerAdView;
                ViewGroup viewGroup;
                if ((adView != null ? adView.getParent() : null) != null && (adView != null ? adView.getParent() : null) instanceof ViewGroup) {
                    ViewParent parent = adView != null ? adView.getParent() : null;
                    viewGroup = (ViewGroup) parent;
                } else {
                    viewGroup = null;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(secondBannerAdView);
                }
                frameAdView.addView(secondBannerAdView);
                frameAdView.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }  catch ( IllegalStateException e) {
                e.printStackTrace();
            } catch ( NullPointerException e) {
                e.printStackTrace();
            } catch ( Exception e) {
                e.printStackTrace();
            }
        }
    }
}
