/*
 * Builds the app's menu screen, logs a "Setting" analytics event and starts loading the bottom
 * native and banner ad area. onCreate inflates the layout, checks that the views it needs are
 * present and wraps them in ActivityMenuBinding. It then gives each menu card a MenuClickListener
 * with its own numeric code and shows either the premium card or the manage-subscription card,
 * based on the stored premium flag. The public helpers sendFeedback, openUrl and showExitDialog
 * start mail, browser and rating flows. onDismissed acts on the key an ad passes when it closes.
 * binding and prefHelper are set only in onCreate, so every other member depends on onCreate
 * having run first.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import listeners.ScreenBackPressCallback
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.Localization.LocalizeActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.AdCloseListener
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.nativead.NativeAdLoader
import common.AnalyticsHelper
import common.LocaleHelper
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.u3_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.BaseActivity
import common.PrefHelper
import app.signals.ActivityMenuBinding
import app.signals.NativeBottomBinding
import app.signals.NativeContainer
import app.signals.NativeLoading
import app.signals.banner
import app.dashboard.ActionClickListener
import app.tasks.MenuClickListener
import app.tasks.StarRatingListener
import kotlin.jvm.internal.Ref

class MenuActivity : BaseActivity(), AdCloseListener {

    /**
     * lateinit: any read before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMenuBinding

    /**
     * Built in onCreate from this activity; it supplies the premium flag and is also passed to the
     * ad loader.
     */
    lateinit var prefHelper: PrefHelper

    /**
     * Called when an ad closes, with a key that names the next step: "backPress" ends the screen,
     * "localScreen" opens the language screen, and any other key does nothing.
     */
    override fun onDismissed(value: String) {
        when (value) {
            "backPress" -> {
                finish()
            }

            "localScreen" -> {
                val intent = Intent(this, LocalizeActivity::class.java)
                // The "From" extra set to "fromLanguage" lets LocalizeActivity know it was opened
                // from this menu.
                intent.putExtra("From", "fromLanguage")
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the layout is inflated, so views created below are built after any
        // saved language has been applied.
        LocaleHelper.applySavedLanguage(this)

        // Inflates the layout and makes sure every view the binding needs is present
        val view = layoutInflater.inflate(R.layout.activity_menu, null, false)
        // Returns Nothing, so each "?: missingView(...)" below gives a non-null view or throws,
        // with the resource name in the message.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Some lookups are kept for the binding. The others are only checked for null, and their
        // results are dropped.
        val adLayout = u3_2.b(view, R.id.AdLayout) as RelativeLayout? ?: missingView(R.id.AdLayout)
        u3_2.b(view, R.id.itemll1) as LinearLayout? ?: missingView(R.id.itemll1)
        u3_2.b(view, R.id.itemll2) as LinearLayout? ?: missingView(R.id.itemll2)
        u3_2.b(view, R.id.itemll3) as LinearLayout? ?: missingView(R.id.itemll3)
        u3_2.b(view, R.id.itemll4) as LinearLayout? ?: missingView(R.id.itemll4)
        u3_2.b(view, R.id.menu_backBtn) as RelativeLayout? ?: missingView(R.id.menu_backBtn)
        val menuBackIV = u3_2.b(view, R.id.menu_backIV) as ImageView? ?: missingView(R.id.menu_backIV)
        val menuCheckUpdatesBtn = u3_2.b(view, R.id.menu_checkUpdatesBtn) as CardView?
            ?: missingView(R.id.menu_checkUpdatesBtn)
        u3_2.b(view, R.id.menu_checkUpdatesTV1) as TextView? ?: missingView(R.id.menu_checkUpdatesTV1)
        val menuFeedbackBtn = u3_2.b(view, R.id.menu_feedbackBtn) as CardView?
            ?: missingView(R.id.menu_feedbackBtn)
        u3_2.b(view, R.id.menu_feedbackTV1) as TextView? ?: missingView(R.id.menu_feedbackTV1)
        val menuLanguage = u3_2.b(view, R.id.menu_language) as CardView? ?: missingView(R.id.menu_language)
        u3_2.b(view, R.id.menu_Local) as TextView? ?: missingView(R.id.menu_Local)
        val menuManageSubscription = u3_2.b(view, R.id.menu_manageSubscription) as CardView?
            ?: missingView(R.id.menu_manageSubscription)
        u3_2.b(view, R.id.menu_manageSubscriptionText) as TextView? ?: missingView(R.id.menu_manageSubscriptionText)
        val menuMoreAppsBtn = u3_2.b(view, R.id.menu_moreAppsBtn) as CardView?
            ?: missingView(R.id.menu_moreAppsBtn)
        u3_2.b(view, R.id.menu_moreAppsTV1) as TextView? ?: missingView(R.id.menu_moreAppsTV1)
        val menuPremiumBtn = u3_2.b(view, R.id.menu_premiumBtn) as CardView?
            ?: missingView(R.id.menu_premiumBtn)
        u3_2.b(view, R.id.menu_premiumIV) as RelativeLayout? ?: missingView(R.id.menu_premiumIV)
        u3_2.b(view, R.id.menu_premiumTV1) as TextView? ?: missingView(R.id.menu_premiumTV1)
        u3_2.b(view, R.id.menu_premiumTV2) as TextView? ?: missingView(R.id.menu_premiumTV2)
        val menuPrivacyBtn = u3_2.b(view, R.id.menu_privacyBtn) as CardView?
            ?: missingView(R.id.menu_privacyBtn)
        u3_2.b(view, R.id.menu_privacyTV1) as TextView? ?: missingView(R.id.menu_privacyTV1)
        val menuRateUsBtn = u3_2.b(view, R.id.menu_rateUsBtn) as CardView?
            ?: missingView(R.id.menu_rateUsBtn)
        u3_2.b(view, R.id.menu_rateUsTV1) as TextView? ?: missingView(R.id.menu_rateUsTV1)
        val menuShareBtn = u3_2.b(view, R.id.menu_shareBtn) as CardView? ?: missingView(R.id.menu_shareBtn)
        u3_2.b(view, R.id.menu_shareTV1) as TextView? ?: missingView(R.id.menu_shareTV1)
        u3_2.b(view, R.id.menu_toolbarTV) as TextView? ?: missingView(R.id.menu_toolbarTV)
        u3_2.b(view, R.id.nativeAdBottom) as ConstraintLayout? ?: missingView(R.id.nativeAdBottom)
        val nativeBottomView = u3_2.b(view, R.id.nativeBottom) as View? ?: missingView(R.id.nativeBottom)
        // The nested bottom layout gets its own binding, and the ad containers below are read from
        // it.
        val nativeBottom = NativeBottomBinding.bind(nativeBottomView)

        // The root is cast to RelativeLayout, so a layout with a different root type throws
        // ClassCastException here. The arguments go in the order the constructor declares.
        binding = ActivityMenuBinding(
            view as RelativeLayout,
            adLayout,
            menuBackIV,
            menuCheckUpdatesBtn,
            menuFeedbackBtn,
            menuLanguage,
            menuManageSubscription,
            menuMoreAppsBtn,
            menuPremiumBtn,
            menuPrivacyBtn,
            menuRateUsBtn,
            menuShareBtn,
            nativeBottom
        )
        setContentView(binding.root)

        // This must be set before the premium check and the ad loader below, since both read it.
        prefHelper = PrefHelper(this)

        // Obtains the Firebase Analytics instance
        Firebase.analytics
        // The event is logged every time onCreate runs, including when the activity is recreated.
        AnalyticsHelper.logEvent(this, "Setting")

        val nativeAd = binding.nativeBottom.NativeContainer
        val shimmerFrameLayout = binding.nativeBottom.NativeLoading
        val bannerContainer = binding.nativeBottom.banner
        val bannerShimmer = binding.nativeBottom.bannerLoading

        // Only the constructor is called. No reference to the loader is kept in this class.
        NativeAdLoader(
            this,
            nativeAd,
            shimmerFrameLayout,
            bannerContainer,
            bannerShimmer,
            4,
            prefHelper
        )


        // Only the card that is shown gets a click listener: code 0 for manage subscription when
        // premium, code 1 for premium otherwise.
        if (prefHelper.isPremium()) {
            binding.menuPremiumBtn.visibility = View.GONE
            binding.menuManageSubscription.visibility = View.VISIBLE
            binding.menuManageSubscription.setOnClickListener(MenuClickListener(this, 0))
        } else {
            // INVISIBLE, unlike GONE, keeps the hidden card's space in the layout.
            binding.menuManageSubscription.visibility = View.INVISIBLE
            binding.menuPremiumBtn.visibility = View.VISIBLE
            binding.menuPremiumBtn.setOnClickListener(MenuClickListener(this, 1))
        }

        // Each card shares the MenuClickListener type, and the integer code alone tells the
        // listener which action to run.
        binding.menuShareBtn.setOnClickListener(MenuClickListener(this, 2))
        binding.menuFeedbackBtn.setOnClickListener(MenuClickListener(this, 3))
        binding.menuRateUsBtn.setOnClickListener(MenuClickListener(this, 4))
        binding.menuPrivacyBtn.setOnClickListener(MenuClickListener(this, 5))
        binding.menuMoreAppsBtn.setOnClickListener(MenuClickListener(this, 6))
        binding.menuCheckUpdatesBtn.setOnClickListener(MenuClickListener(this, 7))
        binding.menuLanguage.setOnClickListener(MenuClickListener(this, 8))
        binding.menuBackIV.setOnClickListener(MenuClickListener(this, 9))

        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this, ScreenBackPressCallback(this, 5))
    }

    /**
     * setPackage limits the send to Gmail. If Gmail is not installed, startActivity throws, and
     * the catch tells the user, as openUrl does.
     */
    fun sendFeedback() {
        try {
            val i = Intent("android.intent.action.SEND")
            i.setType("message/rfc822")
            i.putExtra("android.intent.extra.EMAIL", arrayOf("feedback@developer.example"))
            i.putExtra("android.intent.extra.TEXT", "Dear Developers,")
            // The subject ends with the localized app name taken from resources.
            i.putExtra("android.intent.extra.SUBJECT", "Feedback For " + getString(R.string.app_name))
            i.setPackage("com.google.android.gm")
            startActivity(i)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(this, "Sorry, the requested application could not be launched.", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Uri.parse does not check the string. A URL that no installed app can handle makes
     * startActivity throw, and the catch shows a toast. The activity is started through
     * menuActivity, while the toast uses this.
     */
    fun openUrl(menuActivity: MenuActivity, url: String) {
        try {
            val url1 = url
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url1)
            menuActivity.startActivity(i)
        } catch (e: Exception) {
            Toast.makeText(
                this,
                "Sorry, the requested application could not be launched.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }



    /**
     * Shows a centered rate-or-exit dialog whose five stars and rate button share one rating
     * value. The dialog is shown before its listeners are attached.
     */
    fun showExitDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        // The content view must be set before the findViewById calls below, or those lookups have
        // nothing to search.
        dialog.setContentView(R.layout.item_exit_rateus)

        val window = dialog.window
        // The width fills the screen and the height wraps the content. The transparent background
        // below removes the default dialog frame, so only the layout's own background shows.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        // One mutable box, starting at 4, is passed to every star listener and to the rate
        // button's listener. Any value one of them stores is the value the others see.
        val position = Ref.IntRef()
        position.element = 4

        val exit_exitBtn: RelativeLayout = dialog.findViewById(R.id.exit_exitBtn)
        val exit_rateBtn: RelativeLayout = dialog.findViewById(R.id.exit_rateBtn)
        val exit_emoji: ImageView = dialog.findViewById(R.id.exit_emoji)
        val exit_star1: ImageView = dialog.findViewById(R.id.exit_star1)
        val exit_star2: ImageView = dialog.findViewById(R.id.exit_star2)
        val exit_star3: ImageView = dialog.findViewById(R.id.exit_star3)
        val exit_star4: ImageView = dialog.findViewById(R.id.exit_star4)
        val exit_star5: ImageView = dialog.findViewById(R.id.exit_star5)
        val exit_text2: TextView = dialog.findViewById(R.id.exit_text2)
        val exitTextView = dialog.findViewById<TextView>(R.id.exitTextView)




        // The exit button's label is replaced with the localized cancel string.
        exitTextView.text = getString(R.string.cancel)


        // Each star's listener gets the shared position, the other star views, the text, the
        // emoji, the rate button and its own index from 0 to 4. The argument order differs from
        // star to star, so check it against StarRatingListener's constructor before changing it.
        exit_star1.setOnClickListener(
            StarRatingListener(
                position,
                exit_star1,
                this,
                exit_star3,
                exit_star2,
                exit_star4,
                exit_star5,
                exit_text2,
                exit_emoji,
                exit_rateBtn,
                0
            )
        )

        exit_star2.setOnClickListener(
            StarRatingListener(
                position,
                exit_star3,
                this,
                exit_star4,
                exit_star5,
                exit_star1,
                exit_star2,
                exit_text2,
                exit_emoji,
                exit_rateBtn,
                1
            )
        )

        exit_star3.setOnClickListener(
            StarRatingListener(
                position,
                exit_star4,
                this,
                exit_star5,
                exit_star3,
                exit_star2,
                exit_star1,
                exit_rateBtn,
                exit_text2,
                exit_emoji,
                2
            )
        )

        exit_star4.setOnClickListener(
            StarRatingListener(
                position,
                exit_star5,
                this,
                exit_star2,
                exit_star3,
                exit_star4,
                exit_star1,
                exit_rateBtn,
                exit_text2,
                exit_emoji,
                3
            )
        )

        exit_star5.setOnClickListener(
            StarRatingListener(
                position,
                exit_star2,
                this,
                exit_star3,
                exit_star4,
                exit_star5,
                exit_star1,
                exit_rateBtn,
                exit_text2,
                exit_emoji,
                4
            )
        )


        // This only closes the dialog and leaves the activity running.
        exit_exitBtn.setOnClickListener {
            dialog.dismiss()
        }


        // The rate button reads the shared position and gets the dialog along with code 6.
        exit_rateBtn.setOnClickListener(
            ActionClickListener(
                position,
                this,
                dialog,
                6
            )
        )
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

}
