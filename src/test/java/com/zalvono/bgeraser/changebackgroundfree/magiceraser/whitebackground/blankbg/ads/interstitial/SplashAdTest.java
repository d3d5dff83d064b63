/*
 * Checks that a splash interstitial which loads in time lets ActivitySplash move on before its
 * timeout, and that the splash routes to the premium screen once the ad closes. The static
 * showSplashAd is switched on for the test and reset in tearDown, because it would otherwise carry
 * into later tests in the same process.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.NewWeeklyPremiumActivity;

import common.PrefHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    @After
    public void tearDown() {
        ActivitySplash.showSplashAd = false;
    }

    @Test
    public void loadedSplashAdLetsTheSplashGoOnEarlyAndRoutesOnWhenClosed() {
        // Clears any ad left from earlier tests, so this load is the one that gets shown.
        InterstitialAdState.ad = null;
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        ActivitySplash.showSplashAd = true;
        // Replaces premiumHelper with one bound to this splash before routing reads from it.
        splash.premiumHelper = new PrefHelper(splash);
        // Discards any intent the splash started during setup, so the next read sees only the
        // launch that follows the ad.
        shadowOf(splash).getNextStartedActivity();

        // The splash is passed both as the context and as the receiver of the load result.
        InterstitialAdLoader.loadSplashInterstitial(splash, "splash-unit", splash);
        // loaded -> onSplashAdResult(400) -> loading dialog -> ad -> closed, long before the 12 s timeout
        ShadowLooper.idleMainLooper(2, SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewWeeklyPremiumActivity.class.getName(), next.getComponent().getClassName());
        // the splash ad was shown: the next show has to load a new one
        assertNull(InterstitialAdState.ad);
    }
}
