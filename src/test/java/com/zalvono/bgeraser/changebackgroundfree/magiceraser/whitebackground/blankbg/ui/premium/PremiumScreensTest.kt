package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.internal.mlkit_common.i0_2
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.Localization.LocalizeActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardOne.ActivityBoardOne
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import r2.a_2
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumScreensTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use fetches the preferences anew; mode 0 is MODE_PRIVATE. Each test starts
     * with empty prefs, since Robolectric resets the application between tests.
     */
    private val prefs get() = app.getSharedPreferences("BG_PREFS", 0)

    /**
     * From is the only extra. "Splash" makes closing move on to another screen, while "launcher"
     * makes closing just finish, as the tests below check.
     */
    private fun weekly(from: String) = Robolectric.buildActivity(NewWeeklyPremiumActivity::class.java,
        Intent(app, NewWeeklyPremiumActivity::class.java).putExtra("From", from)).setup().get()

    private fun trial() = Robolectric.buildActivity(PremiumActivityTrial::class.java,
        Intent(app, PremiumActivityTrial::class.java).putExtra("From", "Splash")).setup().get()

    @Before
    fun reset() {
        // a_2 and i0_2 hold static state that outlives a single test, so it is cleared before each
        // test to keep products or purchases from one test out of the next.
        a_2.clearPurchasesForTest()
        i0_2.b = null
        i0_2.c = null
    }

    /**
     * Runs every main-looper task due within ms of fake time; Robolectric's paused looper runs
     * nothing that was posted until it is told to.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Pops the next started activity, so each call consumes one; gives null when nothing was
     * started.
     */
    private fun nextClass() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun weeklyShowsCachedPriceAndDefaultCloseIconAfterIconTime() {
        // IconTime 2000 makes the close icon appear 2000 ms after start: at 1900 ms it is still
        // gone, and after 100 ms more it shows. With setLeftRight unset, the default icon is the
        // one shown, not the swapped one.
        prefs.edit().putString("setNewWeeklyPrice", "$2.99").putLong("IconTime", 2000).commit()
        val screen = weekly("Splash")
        assertEquals("$2.99", screen.binding.priceText.text.toString())
        idle(1900)
        assertEquals(View.GONE, screen.binding.defaultSideIcon.visibility)
        idle(100)
        assertEquals(View.VISIBLE, screen.binding.defaultSideIcon.visibility)
        assertEquals(View.GONE, screen.binding.swappedSideIcon.visibility)
    }

    @Test
    fun trialShowsCachedPriceAndSwappedCloseIcon() {
        // setLeftRight true moves the close button to the left side; the test waits 3000 ms for it
        // with no IconTime set.
        prefs.edit().putString("setWeeklyTrialPrice", "$3.99").putBoolean("setLeftRight", true).commit()
        val screen = trial()
        assertEquals("$3.99", screen.binding.bottomText.text.toString())
        idle(3000)
        assertEquals(View.VISIBLE, screen.binding.premiumCloseBtnLeft.visibility)
        assertEquals(View.GONE, screen.binding.premiumCloseBtn.visibility)
    }

    @Test
    fun offeredProductsShowTheirPricesAndContinueEndsCancelledAndUnpaid() {
        // The trial product carries two prices, "Free" and "$3.99", and the trial screen must show
        // the second one.
        a_2.addProductForTest("bg.weekly.no.trial", "$2.99")
        a_2.addProductForTest("bg.weekly.trial", "Free", "$3.99")
        val screen = weekly("Splash")
        val trial = trial()
        // 10 ms lets the posted product answers reach both screens before their prices are read.
        idle(10)
        assertEquals("$2.99", screen.binding.priceText.text.toString())
        assertEquals("$3.99", trial.binding.bottomText.text.toString())
        screen.binding.continueBtn.performClick()
        trial.binding.confirmButton.performClick()
        idle(10)
        // Each started purchase flow logs a BillingClient line naming its product id. The checks
        // match by prefix, so each screen must have started a flow for its own product.
        val flows = ShadowLog.getLogsForTag("BillingClient").map { it.msg }
        assertTrue(flows.any { it.startsWith("purchase flow for bg.weekly.no.trial") })
        assertTrue(flows.any { it.startsWith("purchase flow for bg.weekly.trial") })
        // No purchase is recorded, the weekly screen stays open and nothing new starts, so a flow
        // that ends unpaid leaves the user on the paywall.
        assertFalse(prefs.getBoolean("APP_PURCHASED_PREFS", false))
        assertFalse(screen.isFinishing)
        assertNull(nextClass())
    }

    @Test
    fun anotherProductOfferedAloneIsTakenForNeither() {
        // Only bg.monthly is offered, an id neither screen takes. selectedProduct therefore stays
        // null, the price text stays empty, and continue starts no flow, which the empty
        // BillingClient log shows.
        a_2.addProductForTest("bg.monthly", "$9.99")
        val screen = weekly("Splash")
        val trial = trial()
        idle(10)
        assertNull(screen.selectedProduct)
        assertNull(trial.selectedProduct)
        assertEquals("", screen.binding.priceText.text.toString())
        screen.binding.continueBtn.performClick()
        assertTrue(ShadowLog.getLogsForTag("BillingClient").isEmpty())
    }

    @Test
    fun closeAfterSplashOpensLanguageScreenOnFirstRun() {
        // With showSplashAd true, no close ad is tried. Closing goes straight to LocalizeActivity
        // on a first run with empty prefs, and passes From Splash along.
        ActivitySplash.showSplashAd = true
        val screen = weekly("Splash")
        screen.binding.defaultSideIcon.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LocalizeActivity::class.java.name, next.component!!.className)
        assertEquals("Splash", next.getStringExtra("From"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun closeAfterSplashGoesThroughTheSplashCloseAd() {
        ActivitySplash.showSplashAd = false
        prefs.edit().putString("setSplashInterstitial", "splash-unit").commit()
        weekly("Splash").binding.defaultSideIcon.performClick()
        idle(10000)
        assertEquals(LocalizeActivity::class.java.name, nextClass())
    }

    @Test
    fun nextScreenFollowsScreenControlSettings() {
        // onAdClosed is called directly, which skips the ad. The prefs edits pile up, so each step
        // adds to the one before. With localize done the next screen is ActivityBoardOne. With
        // both boards done as well it is DashboardActivity. Adding setUserFirst and
        // setLocalizeAllTime sends the user back to LocalizeActivity.
        ActivitySplash.showSplashAd = true
        prefs.edit().putBoolean("setLocalizeFirstTime", false).commit()
        weekly("Splash").onAdClosed("")
        assertEquals(ActivityBoardOne::class.java.name, nextClass())
        prefs.edit().putBoolean("setBoardOneFirstTime", false).putBoolean("setBoardTwoFirstTime", false).commit()
        weekly("Splash").onAdClosed("")
        assertEquals(DashboardActivity::class.java.name, nextClass())
        prefs.edit().putBoolean("setUserFirst", true).putBoolean("setLocalizeAllTime", true).commit()
        weekly("Splash").onAdClosed("")
        assertEquals(LocalizeActivity::class.java.name, nextClass())
    }

    @Test
    fun backClosesOnlyWhenTheSettingsAllowIt() {
        // The flag is written after the screen is built, yet the second back press finishes it, so
        // the setting is read on each press rather than kept from creation.
        val screen = weekly("launcher")
        screen.onBackPressedDispatcher.onBackPressed()
        assertFalse(screen.isFinishing)
        prefs.edit().putBoolean("setPremiumBackControl", true).commit()
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun closeFromAnotherScreenReturnsThere() {
        // Opened from any screen other than the splash, the close icon only finishes; nothing new
        // starts, so the user returns to the screen below.
        val screen = weekly("launcher")
        screen.binding.swappedSideIcon.performClick()
        assertTrue(screen.isFinishing)
        assertNull(nextClass())
    }
}
