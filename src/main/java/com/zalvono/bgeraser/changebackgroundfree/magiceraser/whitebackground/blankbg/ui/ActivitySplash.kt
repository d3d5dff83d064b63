/*
 * Runs the launch screen: it checks connectivity, decides whether a splash interstitial should be
 * shown, and requests ad consent from users who have not purchased. Offline, it only shows the
 * retry button. Otherwise startAdLoading is reached, either through the consent handlers or
 * directly for purchased users, and it starts the background setup and posts timeoutRunnable on
 * the main handler. When a loaded ad is reported, onSplashAdResult cancels that timeout and calls
 * proceedFromSplash, which either shows the ad or calls onDismissed, where the app moves to the
 * dashboard or a premium screen. The companion's applyRemoteConfig copies remote JSON sections
 * into the BG_PREFS preferences and starts the splash interstitial load, passing the activity as
 * its SplashLoadTarget.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.Task

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.DismissCallback
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.InterstitialAdLoader
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.SplashLoadTarget
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.NewWeeklyPremiumActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.PremiumActivityTrial
import com.google.android.gms.internal.mlkit_common.i0_2
import common.AnalyticsHelper
import common.LocaleHelper
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.u3_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import common.PrefHelper
import common.BaseActivity
import app.tasks.SplashStatusHandler
import app.tasks.SplashStartTask
import app.tasks.ConfigCallable
import app.tasks.SplashInitCoroutine
import databinding.ActivitySplashBinding
import r2.k_2
import com.google.android.ump.ConsentRequestParameters
import listeners.ClickListener
import listeners.BackPressCallback

import com.google.android.ump.UserMessagingPlatform

import org.json.JSONObject

import com.google.android.ump.ConsentInformation
import app.tasks.ConsentStatusHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.concurrent.atomic.AtomicBoolean

class ActivitySplash : BaseActivity(), DismissCallback,
    SplashLoadTarget {

    /**
     * Companion members live for the whole process, so showSplashAd keeps its last value across
     * splash instances until onCreate sets it again on an online launch.
     */
    companion object {
        @JvmField var showSplashAd: Boolean = false
        // Both refresh the dashboard's list; the recent-files screens post to the second.
        @JvmField val splashCreated = MutableLiveData<Any>()
        @JvmField val recentFilesChanged = MutableLiveData<Any>()
        /**
         * Copies the remote JSON into BG_PREFS, section by section in a fixed order. Only the
         * success of the given task t is checked. The fetchAndActivate call started inside is not
         * awaited, so the string read right after it holds whatever values are active at that
         * moment.
         */
        @JvmStatic
        fun applyRemoteConfig(
            remoteConfig: FirebaseRemoteConfig,
            ctx: ActivitySplash,
            t: Task<*>
        ) {
            // A failed task writes no preferences and starts no splash interstitial load from
            // here.
            if (t.isSuccessful) {
                remoteConfig.fetchAndActivate()
                try {
                    // The remote parameter's key comes from a string resource, not a literal, so
                    // renaming that resource changes which parameter is read.
                    remoteConfig.getString(ctx.getString(R.string.remote_configs)).let { 
                        val remoteJson = JSONObject(it)
                        Log.i("config123", "BG 01 $remoteJson")
                        // Each section is a JSON array and only its element 0 is read. A missing
                        // section, an empty array or a missing field throws a JSONException into
                        // the catch below. That stops every later section, while the writes
                        // already made stay in place.
                        remoteJson.getJSONArray("Splash").getJSONObject(0).run {
                            // apply and commit both update the in-memory preferences at once, so a
                            // value written here can be read back on the next line.
                            ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE)
                                .let { it.edit() }
                                .putString("setSplashInterstitial", getString("splash_int"))
                                .apply()
                            // Reads back the splash_int value stored just above. The activity is
                            // passed both as the context and as the load target, so any load
                            // result goes to this class.
                            InterstitialAdLoader.loadSplashInterstitial(ctx, ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).getString("setSplashInterstitial", "").toString(), ctx)
                            // Inside the editor's run block, getInt resolves to the enclosing
                            // JSONObject because the editor has no getters. The same holds for the
                            // getLong, getInt and getBoolean calls in the lines below.
                            ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).edit()?.run { putInt("getRatingDialog", getInt("in_app_rating_dialog")) }?.commit()
                        }
                        remoteJson.getJSONArray("Premium").getJSONObject(0).run {
                            ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).let { it.edit() }.putBoolean("setLeftRight",getBoolean("cross_control")).apply()
                            // cross_time is stored as a long, so it must be read back with
                            // getLong.
                            ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).edit().run { putLong("IconTime", getLong("cross_time")) }.commit()
                            ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).edit().run { putInt("PremiumControl", getInt("Premium_control")) }.commit()
                            ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).let { it.edit() }.putBoolean("setPremiumBackControl", getBoolean("back_control")).apply()
                            ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).let { it.edit() }.putString("setWeeklyOff", getString("weekly_off")).apply()
                            ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).let { it.edit() }.putString("setMonthlyOff", getString("monthly_off")).apply()
                            ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).let { it.edit() }.putString("setYearlyOff", getString("yearly_off")).apply()
                            ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).let { it.edit() }.putString("setWeeklyDay", getString("weekly_days")).apply()
                            ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).let { it.edit() }.putString("setMonthlyDay", getString("monthly_days")).apply()
                            ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).let { it.edit() }.putString("setYearlyDay", getString("yearly_days")).apply()
                            ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).edit().run { putInt("getPremiumScreenControlAll", getInt("Premium_screen_control_all")) }.commit()
                            ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).edit().run { putInt("getPremiumScreenControlAction", getInt("Premium_screen_control_action")) }.commit()
                            ctx.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).edit().run { putBoolean("getPremiumScreenCloseAction", getBoolean("Premium_action_control")) }.commit()
                        }
                        remoteJson.getJSONArray("counter").getJSONObject(0).run {
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putString("setCounterInterstitial", getString("counter_int")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).edit().run { putInt("FirstAD", getInt("first_ad_value")) }.commit()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).edit().run { putInt("ADCounter", getInt("counter")) }.commit()
                        }
                        remoteJson.getJSONArray("screen_control").getJSONObject(0).run {
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putBoolean("setLocalizeFirstTime", getBoolean("localize_screen_firstTime")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putBoolean("setLocalizeAllTime", getBoolean("localize_screen_AllTime")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putBoolean("setBoardOneFirstTime", getBoolean("onboardOne_screen_firstTime")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putBoolean("setBoardOneAllTime", getBoolean("onboardOne_screen_AllTime")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putBoolean("setBoardTwoFirstTime", getBoolean("onboardTwo_screen_firstTime")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putBoolean("setBoardTwoAllTime", getBoolean("onboardTwo_screen_AllTime")).apply()
                        }
                        remoteJson.getJSONArray("localization").getJSONObject(0).run {
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putBoolean("setLocalizationNativeLarge", getBoolean("localization_native_large")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putString("setLocalizationNative", getString("localization_native")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).edit().run { putInt("LocalizationNativeCTA", getInt("localization_native_CTA")) }.commit()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).edit().run { putInt("LocalizationApplyBtnControl", getInt("localization_apply_btn_control")) }.commit()
                        }
                        remoteJson.getJSONArray("dashboard").getJSONObject(0).run {
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putString("setDashBoardNative", getString("dashboard_native")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).edit().run { putInt("DashBoardNativeCTA", getInt("dashboard_native_CTA")) }.commit()
                        }

                        remoteJson.getJSONArray("setting").getJSONObject(0).run {
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putString("setSettingNative", getString("setting_native")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).edit()?.run{putInt("SettingNativeCTA", getInt("setting_native_CTA"))}?.commit()
                        }


                        remoteJson.getJSONArray("crop").getJSONObject(0).run {
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putString("setCropNative", getString("crop_native")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).edit()?.run{putInt("CropNativeCTA", getInt("crop_native_CTA"))}?.commit()
                        }
                        remoteJson.getJSONArray("removeBackground").getJSONObject(0).run {
                            // The removeBackground and addBackground sections both use a field
                            // named adConfig, but the values go to different preference keys.
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).edit().run { putInt("removeBackgroundControl", getInt("adConfig")) }.commit()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putString("setremoveBackgroundNative", getString("removeBackground_native")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putString("setremoveBackgroundBanner", getString("removeBackground_banner")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).edit().run { putInt("removeBackgroundNativeCTA", getInt("removeBackground_native_CTA")) }.commit()
                        }
                        remoteJson.getJSONArray("addBackground").getJSONObject(0).run {
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).edit().run { putInt("AddBackgroundControl", getInt("adConfig")) }.commit()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putString("setAddBackgroundNative", getString("addBackground_native")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putString("setAddBackgroundBannaer", getString("addBackground_banner")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).edit().run { putInt("AddBackgroundNativeCTA", getInt("addBackground_native_CTA")) }.commit()
                        }
                        remoteJson.getJSONArray("DoneScreen").getJSONObject(0).run {
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putString("setDoneNative", getString("done_native")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).edit().run { putInt("DoneNativeCTA", getInt("done_native_CTA")) }.commit()
                        }

                        remoteJson.getJSONArray("ViewScreen").getJSONObject(0).run {
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).let { it.edit() }.putString("setViewNative", getString("ViewScreen_native")).apply()
                            ctx.getSharedPreferences("BG_PREFS", MODE_PRIVATE).edit().run { putInt("ViewNativeCTA", getInt("ViewScreen_native_CTA")) }.commit()
                        }
                    }
                } catch (e: Exception) {
                    // Only the exception message is logged. Partial results from sections already
                    // handled are kept.
                    Log.i("config123", "dataDebug 00: ${e.message}")
                    e.printStackTrace()
                }
            } else {
                Log.i("config123", "dataDebug: ")
            }
        }
    }

    /**
     * Assigned in onCreate. onSplashAdResult, proceedFromSplash and onDismissed all touch it, so
     * calling any of them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySplashBinding
    /**
     * Set only in onDismissed. proceedFromSplash checks it, so a later call neither shows the ad
     * again nor navigates twice.
     */
    var navigationDone = false
    /**
     * Assigned only in startAdLoading. The non-purchased branch of onDismissed does nothing while
     * it is still null.
     */
    @JvmField var premiumHelper: PrefHelper? = null

    @JvmField var weeklyProduct: k_2? = null



    /**
     * Set only when the user has not purchased; for purchased users it stays null.
     */
    @JvmField var consentInformation: ConsentInformation? = null

    /**
     * getAndSet returns the previous value, so only the first caller sees false and goes on. Later
     * callers, on any thread, return at once.
     */
    val isLoadingStarted = AtomicBoolean(false)

    /**
     * Bound to the main looper, so the posted timeout runs on the UI thread. removeCallbacks must
     * use this same instance to cancel it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val timeoutRunnable = SplashStartTask(this,0)
    /**
     * onCreate overwrites this before any loading starts: 4000 ms when no splash ad is planned,
     * 12000 ms when one is. The offline path keeps the default, but it never posts the timeout.
     */
    var splashTimeoutMillis = 12000L // Default to 12s

    /**
     * Only reason 400 (loaded) during a splash-ad launch cancels the timeout and proceeds at once.
     * Other reasons wait for timeoutRunnable.
     */
    fun onSplashAdResult(reason: Int) {
        // When showSplashAd is false, even a loaded ad (400) is ignored and the shorter timeout
        // alone moves the screen on.
        if (reason == 400 && showSplashAd) {
            mainHandler.removeCallbacks(timeoutRunnable)
            (binding.bottomProgressBar as ProgressBar).visibility = View.GONE
            proceedFromSplash()
        }
    }

    fun proceedFromSplash() {
        if (!navigationDone) {
            if (showSplashAd) {
                // The activity is passed as both the context and the DismissCallback it
                // implements.
                InterstitialAdLoader.showAdWithLoadingDialog(this, this, "Splash", "Splash")
            } else {
                (binding.bottomProgressBar as ProgressBar).visibility = View.GONE
                // Without an ad, this calls onDismissed directly with the same tag, so both cases
                // navigate through a single path.
                onDismissed("Splash")
            }
        }
    }

    /**
     * The value argument is not read. The ad layout is hidden and the main layout shown before any
     * activity starts.
     */
    override fun onDismissed(value: String) {
        AnalyticsHelper.logEvent(this,"Splash_close")
        (binding.adLayout as RelativeLayout).visibility = View.GONE
        (binding.mainLayout as RelativeLayout).visibility = View.VISIBLE
        navigationDone = true

        // The purchase flag is read fresh here rather than cached. A purchased user goes to the
        // dashboard and skips the premium screens.
        if (getSharedPreferences("BG_PREFS", MODE_PRIVATE)?.getBoolean("APP_PURCHASED_PREFS",false) == true) {
            Intent(this@ActivitySplash, DashboardActivity::class.java).apply {
                putExtra("From", "Splash")
            }.run {
                startActivity(this)
            }
            finish()
        } else {
            premiumHelper?.let {
                try {
                    // Variant 2 opens the trial screen. Any other value, including 0 or a negative
                    // number, opens the weekly premium screen.
                    if (it.getPremiumVariant() == 2) {
                        Intent(this@ActivitySplash, PremiumActivityTrial::class.java).let {
                            it.putExtra("From", "Splash")
                            startActivity(it)
                        }
                        finish()
                    } else {
                        Intent(this@ActivitySplash, NewWeeklyPremiumActivity::class.java).let {
                            it.putExtra("From","Splash")
                            startActivity(it)
                        }
                        finish()
                    }
                } catch (e: IllegalArgumentException) {
                    // If getPremiumVariant or startActivity throws, the exception is only printed,
                    // finish is skipped and the splash stays open with its main layout visible.
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated and before strings such as R.string.get are read, so
        // those resources resolve after the saved language setting is applied.
        LocaleHelper.applySavedLanguage(this)
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Id of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.AdLayout
        // missingId is updated before each lookup, so the exception names the view whose lookup
        // returned null. For example, a null from the progressBar lookup ends the block and the
        // message reports R.id.progressBar.
        binding = run findViews@{
            val adLayout = u3_2.b(view, R.id.AdLayout) as RelativeLayout? ?: return@findViews null
            missingId = R.id.actionText
            val actionText = u3_2.b(view, R.id.actionText) as TextView? ?: return@findViews null
            missingId = R.id.bottomLlogoImageView
            val bottomLogoImageView = u3_2.b(view, R.id.bottomLlogoImageView) as ImageView? ?: return@findViews null
            missingId = R.id.bottomProgressBar
            val bottomProgressBar = u3_2.b(view, R.id.bottomProgressBar) as ProgressBar? ?: return@findViews null
            missingId = R.id.bottomText
            val bottomText = u3_2.b(view, R.id.bottomText) as TextView? ?: return@findViews null
            missingId = R.id.mainLayout
            val mainLayout = u3_2.b(view, R.id.mainLayout) as RelativeLayout? ?: return@findViews null
            missingId = R.id.progressBar
            val progressBar = u3_2.b(view, R.id.progressBar) as ProgressBar? ?: return@findViews null
            missingId = R.id.tryAgain
            val tryAgain = u3_2.b(view, R.id.tryAgain) as AppCompatButton? ?: return@findViews null
            ActivitySplashBinding(view as RelativeLayout, adLayout, actionText, bottomLogoImageView, bottomProgressBar,
                bottomText, mainLayout, progressBar, tryAgain, 1)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        val root = when (binding.type) {
            1 -> binding.root as RelativeLayout
            else -> binding.root as RelativeLayout
        }
        setContentView(root)
        AnalyticsHelper.logEvent(this, "Splash")
        (binding.actionText as TextView).text = getString(R.string.get)
        // Purchased users still get the text set, but it is made invisible. INVISIBLE keeps its
        // space in the layout.
        if (getSharedPreferences("BG_PREFS", MODE_PRIVATE)?.getBoolean("APP_PURCHASED_PREFS",false) == true) {
            (binding.actionText as TextView).visibility = View.INVISIBLE
         }
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android Q on, only cellular, Wi-Fi or Ethernet transports count as connected. A
        // network with some other transport counts as offline. Older versions use
        // activeNetworkInfo, and any exception there counts as offline.
        val isConnected: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true || capabilities?.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            ) == true || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
        } else {
            try {
                connectivityManager.activeNetworkInfo?.isConnected == true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        // When offline, neither consent nor loading starts and no timeout is posted. The screen
        // waits at the retry button.
        if (!isConnected) {
            (binding.tryAgain as AppCompatButton).visibility = View.VISIBLE
            Toast.makeText(this@ActivitySplash, "No Internet Connection! ", Toast.LENGTH_SHORT)
                .show()
        }else {
            (binding.tryAgain as AppCompatButton).visibility = View.GONE
            // The counter is only read and changed on online, non-purchased launches. With the
            // default of 3, launches one to three store 2, 1 and 0 with no ad and a 4 s timeout.
            // The fourth launch reads 0, sets showSplashAd and uses 12 s, and since 0 is never
            // decremented, every later launch does the same.
            if (getSharedPreferences("BG_PREFS", MODE_PRIVATE).getBoolean("APP_PURCHASED_PREFS",false) == false) {

                // The splash ad is shown only after the counter has run down to zero
                if (getSharedPreferences("BG_PREFS", MODE_PRIVATE).getInt("SplashPremiumCounter",3) != 0) {
                    getSharedPreferences("BG_PREFS", MODE_PRIVATE).edit()
                        .putInt("SplashPremiumCounter", getSharedPreferences("BG_PREFS", MODE_PRIVATE).getInt("SplashPremiumCounter",3) - 1).commit()
                   showSplashAd = false
                    splashTimeoutMillis = 4000L
                } else {
                   showSplashAd = true
                    splashTimeoutMillis = 12000L
                }
            }
            else {
               // Purchased users never get a splash ad and use the short timeout.
               showSplashAd = false
                splashTimeoutMillis = 4000L
            }

            // Only users who have not purchased go through the consent request. Purchased users go
            // straight to startAdLoading below.
            if (getSharedPreferences("BG_PREFS", MODE_PRIVATE).getBoolean("APP_PURCHASED_PREFS",false) == false) {
                val consentParams = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
                // The consent information is kept in the field so it stays reachable through this
                // activity after onCreate returns.
                val info = UserMessagingPlatform.getConsentInformation(this)
                consentInformation = info
                // Both handlers receive this activity and are created before the request is sent,
                // so the callbacks below can use them.
                val onSuccess = ConsentStatusHandler(this)
                val onFailure = SplashStatusHandler(this)
                // On success the consent form is shown when required; its dismissal (or no form)
                // reaches ConsentStatusHandler. A failed request goes on through SplashStatusHandler.
                info.requestConsentInfoUpdate(this, consentParams,
                    { UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { onSuccess.onConsentStatus(it) } },
                    { onFailure.onSplashStatus(it) })
            }
            else {
                startAdLoading()
            }
        }


        (binding.tryAgain as AppCompatButton).setOnClickListener(
            ClickListener(2, this)
        )


        // Registering with the activity as lifecycle owner ties the callback to this activity, so
        // it is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(true))
    }

    fun startAdLoading() {
        // Runs only once, however many callbacks ask for it
        if (isLoadingStarted.getAndSet(true)) return

        // The action text switches from the "get" string to R.string.action_contain. An exception
        // from this setup is discarded, so PrefHelper creation and the timeout post below still
        // happen.
        try {
            (binding.actionText as TextView).text = getString(R.string.action_contain)
            CoroutineScope(Dispatchers.IO).launch(block = SplashInitCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

        } catch (e: Exception) {
        }
        // Created here, after the background work starts. onDismissed needs this helper to pick
        // between the premium screens.
        premiumHelper = PrefHelper(this as android.content.Context)

        i0_2.d(this, ConfigCallable(0,this))
        // The timeout is posted last, after loading has begun. onSplashAdResult removes it when it
        // proceeds early.
        mainHandler.postDelayed(timeoutRunnable, splashTimeoutMillis)
    }

}
