/*
 * Picks the ad placement of one screen from BG_PREFS and starts it as soon as it is built, so a
 * screen only constructs this class and keeps no handle to it. Each path first hides the pair of
 * views it does not use. loadBanner hands the banner views to BannerAdLoader. loadNative starts an
 * AdLoader whose native-ad callback inflates and fills the ad view, while the screen listener
 * handles the container's visibility.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.nativead;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.banner.BannerAdLoader;

import common.PrefHelper;

/**
 * The native (or banner) ad of one screen, started by the constructor. Screens: 1 language,
 * 2 dashboard, 3 crop, 4 menu (setting), 5 remove background, 6 add background, 7 done, 8 view.
 * The unit id, the CTA variant and, for 5 and 6, the native-or-banner control (2 = banner) come
 * from BG_PREFS as the splash stored them. Without an id, or for a bought app, the container and
 * its loading view are hidden.
 */
public final class NativeAdLoader {
    public final String tag = "NativeAdClass";
    public final Activity activity;
    public final FrameLayout nativeContainer;
    public final RelativeLayout nativeLoading;
    public final FrameLayout bannerContainer;
    public final RelativeLayout bannerLoading;

    public NativeAdLoader(Activity activity, FrameLayout nativeContainer, RelativeLayout nativeLoading, FrameLayout bannerContainer, RelativeLayout bannerLoading, int screen, PrefHelper prefHelper) {
        this.activity = activity;
        this.nativeContainer = nativeContainer;
        this.nativeLoading = nativeLoading;
        this.bannerContainer = bannerContainer;
        this.bannerLoading = bannerLoading;
        // Premium is checked before any preference is read, so a bought app hides all four views
        // and never starts a request.
        if (prefHelper.isPremium()) {
            hide(nativeContainer, nativeLoading);
            hide(bannerContainer, bannerLoading);
            return;
        }
        SharedPreferences prefs = prefHelper.preferences;
        // Screen 8 and any number outside 1 to 7 fall to default and load the view-screen unit.
        switch (screen) {
            case 1:
                loadNative(prefs.getString("setLocalizationNative", ""), prefs.getInt("LocalizationNativeCTA", 0), new NativeLocalizationListener(this, nativeContainer, nativeLoading));
                return;
            case 2:
                loadNative(prefs.getString("setDashBoardNative", ""), prefs.getInt("DashBoardNativeCTA", 0), new NativeDashBoardListener(this, nativeContainer, nativeLoading));
                return;
            case 3:
                loadNative(prefs.getString("setCropNative", ""), prefs.getInt("CropNativeCTA", 0), new NativeCropListener(this, nativeContainer, nativeLoading));
                return;
            case 4:
                loadNative(prefs.getString("setSettingNative", ""), prefs.getInt("SettingNativeCTA", 0), new NativeAdSettingListener(this, nativeContainer, nativeLoading));
                return;
            case 5:
                // Only a stored control of exactly 2 picks the banner; the default 0 and every
                // other value keep the native ad.
                if (prefs.getInt("removeBackgroundControl", 0) == 2) {
                    loadBanner(prefs.getString("setremoveBackgroundBanner", ""), false);
                    return;
                }
                loadNative(prefs.getString("setremoveBackgroundNative", ""), prefs.getInt("removeBackgroundNativeCTA", 0), new NativeRemoveBackgroundListener(this, nativeContainer, nativeLoading));
                return;
            case 6:
                if (prefs.getInt("AddBackgroundControl", 0) == 2) {
                    // The key is read exactly as spelled here, so it must match the spelling the
                    // splash used when storing it.
                    loadBanner(prefs.getString("setAddBackgroundBannaer", ""), true);
                    return;
                }
                loadNative(prefs.getString("setAddBackgroundNative", ""), prefs.getInt("AddBackgroundNativeCTA", 0), new NativeAddBackgroundListener(this, nativeContainer, nativeLoading));
                return;
            case 7:
                loadNative(prefs.getString("setDoneNative", ""), prefs.getInt("DoneNativeCTA", 0), new NativeDoneListener(this, nativeContainer, nativeLoading));
                return;
            default:
                loadNative(prefs.getString("setViewNative", ""), prefs.getInt("ViewNativeCTA", 0), new NativeViewListener(this, nativeContainer, nativeLoading));
        }
    }

    /**
     * An empty id and the string "0" both count as off; for example, an id of "0" hides the
     * placement instead of requesting an ad.
     */
    private static boolean isOff(String unitId) {
        return TextUtils.isEmpty(unitId) || "0".equals(unitId);
    }

    private static void hide(View container, View loading) {
        container.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
    }

    /**
     * Control 2 of screens 5 and 6: the banner instead of the native ad; the add-background screen
     * (second) uses BannerAdLoader's second banner view.
     */
    private void loadBanner(String unitId, boolean second) {
        // The native views are hidden first, so at most the banner area can appear on screens 5
        // and 6.
        hide(nativeContainer, nativeLoading);
        if (isOff(unitId)) {
            hide(bannerContainer, bannerLoading);
        } else if (second) {
            new BannerAdLoader().loadSecondBanner(activity, bannerContainer, unitId, bannerLoading);
        } else {
            new BannerAdLoader().loadBanner(activity, bannerContainer, unitId, bannerLoading);
        }
    }

    /** The banner views stay hidden; the listener shows the container or hides both views. */
    private void loadNative(String unitId, int cta, AdListener listener) {
        // Hiding the banner pair first leaves only the native area in play for this screen.
        hide(bannerContainer, bannerLoading);
        if (isOff(unitId)) {
            hide(nativeContainer, nativeLoading);
            return;
        }
        // The loading view shows from the request until the listener reacts to the outcome.
        nativeLoading.setVisibility(View.VISIBLE);
        // The lambda captures cta, so the layout is chosen when the ad arrives, while the screen
        // listener receives load events separately.
        AdLoader adLoader = new AdLoader.Builder(activity, unitId)
                .forNativeAd(nativeAd -> showNativeAd(nativeAd, cta))
                .withAdListener(listener)
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** CTA 1 puts the call-to-action button above the texts, any other value below them. */
    private void showNativeAd(NativeAd nativeAd, int cta) {
        // Example: a stored CTA of 1 inflates native_ad_cta_top; the default 0 or any other value
        // inflates native_ad.
        int layout = cta == 1 ? R.layout.native_ad_cta_top : R.layout.native_ad;
        // attachToRoot is false, so the view is attached below only after all its assets are set.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, nativeContainer, false);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        // Registering the asset views lets the ads SDK treat taps on them, above all on the
        // call-to-action, as ad clicks.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        MediaContent mediaContent = nativeAd.getMediaContent();
        // Only video ads get lifecycle callbacks; an ad without media content, or with a still
        // image, skips this.
        if (mediaContent != null && mediaContent.hasVideoContent()) {
            mediaContent.getVideoController().setVideoLifecycleCallbacks(new NativeAdVideoCallback());
        }
        // setNativeAd comes after the asset views are registered, so the SDK sees the finished
        // view.
        adView.setNativeAd(nativeAd);
        // Clearing the container first makes a newly arrived ad replace the previous one instead
        // of stacking beside it.
        nativeContainer.removeAllViews();
        nativeContainer.addView(adView);
    }
}
