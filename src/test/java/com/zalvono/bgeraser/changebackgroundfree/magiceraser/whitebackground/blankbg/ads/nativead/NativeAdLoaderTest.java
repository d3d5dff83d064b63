/*
 * Tests the ad slot at the bottom of screens, which is driven by unit ids and variant numbers in
 * BG_PREFS. openMenu builds MenuActivity, idles so the native load completes, and returns its
 * NativeBottomBinding. The banner tests touch BannerAdLoader's static bannerAdView and
 * secondBannerAdView, clearing them first because they persist across tests. They also check that
 * a destroyed screen releases its banner and that a banner whose request failed is not reused.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.banner.BannerAdLoader;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.MenuActivity;

import app.signals.NativeBottomBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    private NativeBottomBinding openMenu() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return menu.getBinding().nativeBottom;
    }

    @Test
    public void menuShowsTheNativeAdOfItsUnitWithItsCtaVariant() {
        RuntimeEnvironment.getApplication().getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).edit()
                .putString("setSettingNative", "setting-unit").putInt("SettingNativeCTA", 1).apply();
        NativeBottomBinding nativeBottom = openMenu();
        FrameLayout container = (FrameLayout) nativeBottom.nativeContainer;
        assertEquals(View.VISIBLE, container.getVisibility());
        // Once the ad is in, the loading view becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, nativeBottom.nativeLoading.getVisibility());
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        // A body text naming setting-unit shows that the menu requested its own unit.
        assertEquals("Ad unit setting-unit", ((TextView) adView.findViewById(R.id.ad_body)).getText().toString());
        // CTA 1: the call-to-action button comes first
        assertEquals(R.id.ad_call_to_action, ((ViewGroup) adView.getChildAt(0)).getChildAt(0).getId());
    }

    @Test
    public void withoutUnitIdContainerAndLoadingViewAreHidden() {
        NativeBottomBinding nativeBottom = openMenu();
        // With no unit id stored, both views are GONE, so the slot takes no space.
        assertEquals(View.GONE, ((View) nativeBottom.nativeContainer).getVisibility());
        assertEquals(View.GONE, nativeBottom.nativeLoading.getVisibility());
    }

    @Test
    public void addBackgroundWithControl2ShowsItsBannerInsteadOfTheNativeAd() {
        BannerAdLoader.secondBannerAdView = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).edit()
                .putInt("AddBackgroundControl", 2).putString("setAddBackgroundBannaer", "banner-unit")
                .putString("setAddBackgroundNative", "native-unit").apply();
        ActivityController<AddBackgroundActivity> controller = Robolectric.buildActivity(AddBackgroundActivity.class).setup();
        AddBackgroundActivity screen = controller.get();
        ShadowLooper.idleMainLooper();
        NativeBottomBinding nativeBottom = (NativeBottomBinding) screen.getBinding().stateHolder;
        FrameLayout banner = (FrameLayout) nativeBottom.bannerContainer;
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Once the banner is attached, its loading view is GONE and the native container stays
        // hidden.
        assertEquals(View.GONE, nativeBottom.bannerLoading.getVisibility());
        assertEquals(View.GONE, ((View) nativeBottom.nativeContainer).getVisibility());
        // The banner goes with the screen that built it.
        AdView shown = (AdView) banner.getChildAt(0);
        // Destroying the screen must clear the static secondBannerAdView and remove the listener
        // from the AdView it showed.
        controller.destroy();
        assertNull(BannerAdLoader.secondBannerAdView);
        assertNull(shown.getAdListener());
    }

    @Test
    public void aBannerWhoseRequestFailedIsRequestedAgainByTheNextScreen() {
        BannerAdLoader.bannerAdView = null;
        // A plain Activity is enough as the context for the banner loader.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new BannerAdLoader().loadBanner(screen, new FrameLayout(screen), "banner-unit", new RelativeLayout(screen));
        AdView failed = BannerAdLoader.bannerAdView;
        // Reports a load failure by hand through the banner's own listener.
        failed.getAdListener().onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        FrameLayout next = new FrameLayout(screen);
        // A later loadBanner for the same unit must put a different AdView into the new container
        // and make it visible.
        new BannerAdLoader().loadBanner(screen, next, "banner-unit", new RelativeLayout(screen));
        ShadowLooper.idleMainLooper();
        assertNotSame(failed, next.getChildAt(0));
        assertEquals(View.VISIBLE, next.getVisibility());
    }
}
