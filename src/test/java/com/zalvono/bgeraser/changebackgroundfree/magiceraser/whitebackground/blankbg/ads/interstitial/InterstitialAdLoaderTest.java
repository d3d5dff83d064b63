/*
 * Tests InterstitialAdLoader's show paths, which share static state across calls:
 * InterstitialAdState.ad and isShowing, and the loader's adCounter. setUp resets all three. Each
 * path must pass its tag to the onDismissed callback exactly once, and dismissed collects those
 * tags. showAdWithCounter uses FirstAD and ADCounter to decide whether a given call shows an ad
 * behind adLayout, the loading view. Looper time is advanced explicitly, because loads, the
 * loading view's delay and the retries are all posted.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.MenuActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLoaderTest {
    private Activity activity;
    private RelativeLayout adLayout;
    private final List<String> dismissed = new ArrayList<>();

    @Before
    public void setUp() {
        InterstitialAdState.ad = null;
        InterstitialAdState.isShowing = false;
        // Resetting the counter lets each test's show sequence start from zero.
        InterstitialAdLoader.adCounter = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adLayout = new RelativeLayout(activity);
        prefs().edit().putString("setCounterInterstitial", "counter-unit").apply();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE);
    }

    @Test
    public void menuBackShowsTheCounterAdBehindTheLoadingViewThenLeaves() {
        // FirstAD 1 makes the very first counted call, this back press, show an ad.
        prefs().edit().putInt("FirstAD", 1).putInt("ADCounter", 2).apply();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.getBinding().menuBackIV.performClick();
        assertEquals(View.VISIBLE, menu.getBinding().AdLayout.getVisibility());
        assertFalse(menu.isFinishing());
        // the ad loads at once and shows after the loading view's first second, well before the
        // 7 s the no-ad retries would take
        ShadowLooper.idleMainLooper(2, SECONDS);
        assertEquals(View.GONE, menu.getBinding().AdLayout.getVisibility());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void counterShowsOnFirstAdThenEveryAdCounter() {
        prefs().edit().putInt("FirstAD", 2).putInt("ADCounter", 3).apply();
        StringBuilder shown = new StringBuilder();
        // With FirstAD 2 and ADCounter 3, calls 2 and 5 show an ad: first call 2, then every third
        // call after it. That gives -S--S-. The 10 s idle lets each shown ad close before the next
        // call.
        for (int i = 1; i <= 6; i++) {
            adLayout.setVisibility(View.GONE);
            InterstitialAdLoader.showAdWithCounter(activity, adLayout, dismissed::add, "backPress");
            shown.append(adLayout.getVisibility() == View.VISIBLE ? 'S' : '-');
            ShadowLooper.idleMainLooper(10, SECONDS);
        }
        assertEquals("-S--S-", shown.toString());
        // Every call reports dismissal once, whether or not it showed an ad.
        assertEquals(6, dismissed.size());
    }

    @Test
    public void loadingViewPathEndsInOneOnDismissedAfterTheAd() {
        // Loading first puts an ad into InterstitialAdState, so the show goes straight to the
        // loading view and then the ad.
        InterstitialAdLoader.loadInterstitialAd(activity, "counter-unit");
        ShadowLooper.idleMainLooper();
        assertNotNull(InterstitialAdState.ad);
        InterstitialAdLoader.showInterstitialAd(activity, adLayout, dismissed::add, "OnFileItem");
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        // The callback is held back until the ad has closed.
        assertTrue(dismissed.isEmpty());
        ShadowLooper.idleMainLooper(10, SECONDS);
        assertEquals(List.of("OnFileItem"), dismissed);
        assertEquals(View.GONE, adLayout.getVisibility());
        // the next ad is loaded after the dismissal
        assertNotNull(InterstitialAdState.ad);
    }

    @Test
    public void dialogPathWithoutAdEndsInOneOnDismissedAfterTheRetries() {
        InterstitialAdLoader.showAdWithLoadingDialog(activity, dismissed::add, "Splash", "Premium");
        // No ad is loaded, so the dialog path keeps retrying: at 5 s it is still waiting, and by
        // 15 s it has given up. Only the first tag, Splash, is then reported.
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertTrue(dismissed.isEmpty());
        ShadowLooper.idleMainLooper(10, SECONDS);
        assertEquals(List.of("Splash"), dismissed);
    }
}
