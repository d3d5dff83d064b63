/*
 * Checks the app-open ad through the static AppOpenAdState.ad and isShowing. setUp resets both
 * because they outlive each test's activities. An ad must be loaded once an activity is set up.
 * Leaving an ordinary activity and coming back should replace it with a different instance, while
 * the same round trip on the splash screen keeps it. setCounterInterstitial provides the unit id
 * used for the loads.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.appopenad;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Before
    public void setUp() {
        AppOpenAdState.isShowing = false;
        AppOpenAdState.ad = null;
        // apply updates the in-memory preferences at once, so the unit is readable before the
        // activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).edit()
                .putString("setCounterInterstitial", "counter-unit").apply();
    }

    @Test
    public void returnToForegroundShowsTheAdAndLoadsTheNext() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper();
        InterstitialAd first = AppOpenAdState.ad;
        assertNotNull(first);
        // Going to the background alone leaves the loaded ad in place.
        screen.pause().stop();
        ShadowLooper.idleMainLooper();
        assertSame(first, AppOpenAdState.ad);
        // Back in the foreground, the old ad is replaced by a newly loaded instance.
        screen.restart().resume();
        ShadowLooper.idleMainLooper();
        assertNotNull(AppOpenAdState.ad);
        assertNotSame(first, AppOpenAdState.ad);
    }

    @Test
    public void returnToTheSplashShowsNoAd() {
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
        ShadowLooper.idleMainLooper();
        InterstitialAd first = AppOpenAdState.ad;
        assertNotNull(first);
        // The same pause, stop, restart and resume on the splash leaves the first ad untouched.
        splash.pause().stop();
        splash.restart().resume();
        ShadowLooper.idleMainLooper();
        assertSame(first, AppOpenAdState.ad);
    }
}
