/*
 * Runs the splash screen under Robolectric with the network, purchases, billing products and
 * remote settings set up per test. It checks where the splash sends the user and what it stores in
 * BG_PREFS. Startup work runs on a background coroutine that hands its answers to the main looper,
 * so start() waits in real time while idling the looper. The offer or the dashboard then opens on
 * a timer, which the tests advance with idleFor.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.tasks.ConfigCallable
import com.google.android.gms.internal.mlkit_common.i0_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.LaunchApp
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.appopenad.MyApp
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.NewWeeklyPremiumActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.PremiumActivityTrial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import r2.a_2
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActivitySplashTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use fetches the preferences of the current test's application.
     */
    private val prefs get() = app.getSharedPreferences("BG_PREFS", 0)

    @Before
    fun reset() {
        // Robolectric gives each test a fresh application and fresh preferences but keeps static
        // fields, so the statics the tests fill are cleared here. Each test then starts online.
        FirebaseRemoteConfig.clearValuesForTest()
        a_2.clearPurchasesForTest()
        i0_2.b = null
        i0_2.c = null
        network(true)
    }

    private fun network(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Online means Wi-Fi capabilities on the active network; offline means no capabilities at
        // all.
        val caps = if (online) ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) } else null
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Lets the IO start coroutine and the main-looper answers (consent, billing, remote config) run. */
    private fun settle() = repeat(100) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * setup() takes the splash through create, start and resume. settle then lets its startup work
     * finish before the test looks.
     */
    private fun start(): ActivityController<ActivitySplash> = Robolectric.buildActivity(ActivitySplash::class.java).setup().also { settle() }

    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun launcherIntentOpensSplashAfterMyApp() {
        // The check on MyApp.prefHelper shows the application was set up by the time the splash
        // came up.
        LaunchApp.launch().onActivity { activity ->
            assertNotNull(MyApp.prefHelper)
            assertTrue(activity is ActivitySplash)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomLlogoImageView).visibility)
        }
    }

    @Test
    fun offlineShowsTryAgainAndTryAgainGoesOnWhenOnline() {
        network(false)
        val controller = start()
        // Offline, the splash shows Try again and a toast, and does not begin loading.
        assertEquals(View.VISIBLE, controller.get().binding.tryAgain.visibility)
        assertEquals("No Internet Connection! ", ShadowToast.getTextOfLatestToast())
        assertFalse(controller.get().isLoadingStarted.get())
        network(true)
        // Once the network is back, Try again hides itself and starts the loading that the offline
        // start skipped.
        controller.get().binding.tryAgain.performClick()
        settle()
        assertEquals(View.GONE, controller.get().binding.tryAgain.visibility)
        assertTrue(controller.get().isLoadingStarted.get())
    }

    @Test
    fun unpaidStartRunsConsentOnceThenOpensWeeklyOfferAfterFourSeconds() {
        val splash = start().get()
        assertTrue(splash.isLoadingStarted.get())
        assertNotNull(splash.consentInformation)
        // One unpaid start takes SplashPremiumCounter from unset to 2.
        assertEquals(2, prefs.getInt("SplashPremiumCounter", 3))
        // Nothing opens at 3.9 s; the offer appears once 4 s have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900))
        assertNull(nextStarted())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val next = nextStarted()
        assertEquals(NewWeeklyPremiumActivity::class.java.name, next.component!!.className)
        assertEquals("Splash", next.getStringExtra("From"))
        assertFalse(prefs.getBoolean("APP_PURCHASED_PREFS", false))
    }

    @Test
    fun premiumVariantTwoOpensTrialOffer() {
        // Value 2 of getPremiumScreenControlAll switches the offer to the trial screen.
        prefs.edit().putInt("getPremiumScreenControlAll", 2).commit()
        start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertEquals(PremiumActivityTrial::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun counterAtZeroWaitsTwelveSecondsForTheSplashAd() {
        prefs.edit().putInt("SplashPremiumCounter", 0).commit()
        start()
        // At 0 the counter is not lowered further, and the splash ad is flagged instead.
        assertTrue(ActivitySplash.showSplashAd)
        assertEquals(0, prefs.getInt("SplashPremiumCounter", 3))
        // No splash unit: the 12 s timeout, then the loading dialog's wait, then the offer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(11900))
        assertNull(nextStarted())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000))
        assertEquals(NewWeeklyPremiumActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun billingCheckCachesTheOfferedPricesForThePremiumScreens() {
        // The trial product carries two prices, and the stored trial price is the second one, not
        // Free.
        a_2.addProductForTest("bg.weekly.no.trial", "$2.99")
        a_2.addProductForTest("bg.weekly.trial", "Free", "$3.99")
        start()
        assertEquals("$2.99", prefs.getString("setNewWeeklyPrice", ""))
        assertEquals("$3.99", prefs.getString("setWeeklyTrialPrice", ""))
        assertFalse(prefs.getBoolean("APP_PURCHASED_PREFS", false))
    }

    @Test
    fun remoteSettingsLandInTheKeysTheScreensRead() {
        // The whole JSON is stored under the key the remote_configs string names. setViewNative is
        // then awaited as the sign that the settings were written, for at most 300 rounds of
        // settle.
        FirebaseRemoteConfig.setValueForTest(app.getString(R.string.remote_configs), REMOTE_JSON)
        start()
        // The settings are applied once the IO start coroutine has handed over to the main thread.
        for (i in 0 until 300) { if (prefs.contains("setViewNative")) break; settle() }
        assertEquals("splash-unit", prefs.getString("setSplashInterstitial", ""))
        assertEquals(2, prefs.getInt("getRatingDialog", 0))
        assertTrue(prefs.getBoolean("setLeftRight", false))
        assertEquals(5000L, prefs.getLong("IconTime", 0))
        assertEquals(2, prefs.getInt("getPremiumScreenControlAll", 0))
        assertTrue(prefs.getBoolean("getPremiumScreenCloseAction", false))
        assertEquals(3, prefs.getInt("ADCounter", 0))
        assertFalse(prefs.getBoolean("setLocalizeFirstTime", true))
        assertEquals("view-native", prefs.getString("setViewNative", ""))
    }

    @Test
    fun malformedRemoteSettingsAreLoggedAndTheStartGoesOn() {
        // The JSON breaks off after its first value, so it cannot be parsed.
        FirebaseRemoteConfig.setValueForTest(app.getString(R.string.remote_configs), "{\"Splash\": 7")
        start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        // The usual unpaid route still runs, so a parse failure does not stop the start.
        assertEquals(NewWeeklyPremiumActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun purchasedUserGoesStraightToTheDashboardWithoutConsentOrAds() {
        a_2.addPurchaseForTest("{\"productId\":\"bg.weekly.trial\",\"purchaseToken\":\"t1\",\"purchaseState\":1}")
        // The purchase is set up and the startup settled before the splash is built, so
        // APP_PURCHASED_PREFS is already true when the splash starts.
        i0_2.d(app, ConfigCallable(0, null))
        settle()
        assertTrue(prefs.getBoolean("APP_PURCHASED_PREFS", false))
        val splash = start().get()
        // A purchased start builds no consent information, flags no splash ad and hides the action
        // text.
        assertNull(splash.consentInformation)
        assertFalse(ActivitySplash.showSplashAd)
        assertEquals(View.INVISIBLE, splash.binding.actionText.visibility)
        // Clears the intents recorded so far, so the check after the wait sees only the splash's
        // own hand-off.
        shadowOf(app).clearNextStartedActivities()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertEquals(DashboardActivity::class.java.name, nextStarted().component!!.className)
    }

    companion object {
        /**
         * Mirrors the remote settings layout, with one array holding a single object per screen.
         * The ad units are distinct strings, so a unit stored under the wrong key fails its check.
         */
        const val REMOTE_JSON = """{
 "Splash":[{"splash_int":"splash-unit","in_app_rating_dialog":2}],
 "Premium":[{"cross_control":true,"cross_time":5000,"Premium_control":1,"back_control":true,"weekly_off":"50%","monthly_off":"40%",
  "yearly_off":"70%","weekly_days":"7","monthly_days":"30","yearly_days":"365","Premium_screen_control_all":2,
  "Premium_screen_control_action":1,"Premium_action_control":true}],
 "counter":[{"counter_int":"counter-unit","first_ad_value":1,"counter":3}],
 "screen_control":[{"localize_screen_firstTime":false,"localize_screen_AllTime":false,"onboardOne_screen_firstTime":true,
  "onboardOne_screen_AllTime":false,"onboardTwo_screen_firstTime":true,"onboardTwo_screen_AllTime":false}],
 "localization":[{"localization_native_large":false,"localization_native":"lang-native","localization_native_CTA":1,"localization_apply_btn_control":1}],
 "dashboard":[{"dashboard_native":"dash-native","dashboard_native_CTA":0}],
 "setting":[{"setting_native":"setting-native","setting_native_CTA":0}],
 "crop":[{"crop_native":"crop-native","crop_native_CTA":0}],
 "removeBackground":[{"adConfig":1,"removeBackground_native":"rb-native","removeBackground_banner":"rb-banner","removeBackground_native_CTA":0}],
 "addBackground":[{"adConfig":1,"addBackground_native":"ab-native","addBackground_banner":"ab-banner","addBackground_native_CTA":0}],
 "DoneScreen":[{"done_native":"done-native","done_native_CTA":0}],
 "ViewScreen":[{"ViewScreen_native":"view-native","ViewScreen_native_CTA":0}]
}"""
    }
}
