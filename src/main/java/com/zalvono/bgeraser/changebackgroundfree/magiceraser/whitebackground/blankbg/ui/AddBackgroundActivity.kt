/*
 * Hosts the screen where a picture gets a new background and is then saved. onCreate checks that
 * each required view exists, wraps the views in MainLayoutBinding, links a bottom navigation bar
 * to a ViewPager2 of background pages that cannot be swiped, and starts a native ad loader. The
 * background choice and the save state live in companion-object fields that other classes share; a
 * fresh launch resets the background ones. The done button opens a rename dialog that leads to
 * saving. processImage writes a JPEG to the public Pictures folder and asks the media scanner to
 * index it, and openResult shows the result in a bottom sheet.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import adapter.BackgroundPagerAdapter
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.AdCloseListener
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.nativead.NativeAdLoader
import common.AnalyticsHelper
import common.LocaleHelper
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.u3_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import common.BaseActivity
import common.PrefHelper
import app.signals.MainLayoutBinding
import app.signals.NativeBottomBinding
import app.signals.NativeContainer
import app.signals.NativeLoading
import app.signals.banner
import com.google.android.material.bottomsheet.BottomSheetDialog
import model.AddBackgroundViewModel
import holder.BitmapHolder
import app.dashboard.NameInputFilter
import app.dashboard.ActionClickListener
import app.erase.ui.DialogCancelClickListener
import app.tasks.AddBackgroundClickListener
import app.tasks.DialogClickListener
import app.tasks.PremiumResultCallback
import viewbinding.DialogOptionsBinding
import java.io.File
import java.io.FileOutputStream

/**
 * Implements AdCloseListener, so the ad layer reports closing through onDismissed; back press
 * reuses that same method with the action "backPress".
 */
class AddBackgroundActivity : BaseActivity(), AdCloseListener {


    lateinit var binding: MainLayoutBinding
    /**
     * Time of the last accepted tap on logoImage, taken from SystemClock.elapsedRealtime; the
     * click handler compares against it to drop repeated taps.
     */
    @JvmField var lastClickTime: Long = 0

    /**
     * Set by processImage to the JPEG file it writes; it stays null until a save gets that far.
     */
    @JvmField var savedFile: File? = null
    /**
     * Created in onCreate; openResult reads it with !!, so openResult must not run on an activity
     * whose onCreate has not run yet.
     */
    @JvmField var prefHelper: PrefHelper? = null

    private val viewModel: AddBackgroundViewModel by viewModels()

    @JvmField val symbolSet =
        ".~##/|$%&*!+-_[]{}<>!@#$%^&*()_+=-`,|;()?:@\u00bf\u00a7!&\u00a1\u27ea\u27eb\\\u00bb\u00ab\u00b6\u263a\u263b\u2665\u2666\u300a\u300b\u2610\u2661\u2730\u2729\u2730\u2729\u2664\u2660\u26ab\u25cf\u2b24\u20a9\u25fb\u2b1c\u53e3\u25fe\u3141\u310d\u5ddc\u2663\u2660\u25a0\u00ab\u00bb\u00ba\u2584\u2580\u00a4\u2022\u25d8\u25b3\u25cb\u2642\u2640\u266a\u266b\u263c\u25ba\u25c4\u00aex\u2195\u203c\u00a7\u25ac\u21a8\u2191\u2193\u2192\u2190\u221f\u2194\u25b2\u25bc!#$%&'\u00ba\u25aa\u2606\u25a1\u25c7\u2667\u00ac\u03b1\u00df\u0393\u03b5\u00b0\u2219\u00b7\u221a\u207f\u00b2\u20ac\u0152\u2310\u00a9\u00a5\u2310\u00a2\u00a3\u20ac\u2122\u00d7\u00f7\u03c0\u00fc\u00fe\u2714\u2713\"'"

    /**
     * Set as the only filter on the rename field, so every name typed there passes through it.
     */
    private val nameFilter: InputFilter = NameInputFilter(1, this)

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; results go to PremiumResultCallback.
     */
    @JvmField val premiumLauncher =
        registerForActivityResult(StartActivityForResult(), PremiumResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(this)
        // Inflated without a parent and later cast to RelativeLayout, so the layout's root element
        // must be a RelativeLayout.
        val root = layoutInflater.inflate(R.layout.activity_add_background, null, false)
        // Returns Nothing, so each "?: missingView(id)" stops with the view's resource name when a
        // view is absent, and leaves the looked-up view typed as non-null otherwise.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val adLayout = u3_2.b(root, R.id.AdLayout) as RelativeLayout? ?: missingView(R.id.AdLayout)
        val backBtn = u3_2.b(root, R.id.addBg_commonBackBtn) as ImageView? ?: missingView(R.id.addBg_commonBackBtn)
        val doneBtn = u3_2.b(root, R.id.addBg_commonDoneBtn) as RelativeLayout? ?: missingView(R.id.addBg_commonDoneBtn)
        val titleView = u3_2.b(root, R.id.addBg_commonTV) as TextView? ?: missingView(R.id.addBg_commonTV)
        val bottomNav = u3_2.b(root, R.id.addbg_bottomNav) as BottomNavigationView? ?: missingView(R.id.addbg_bottomNav)
        val mainLayout = u3_2.b(root, R.id.mainLayout) as RelativeLayout? ?: missingView(R.id.mainLayout)
        // menu_backBtn is checked for presence only; it is not kept in the binding.
        u3_2.b(root, R.id.menu_backBtn) as RelativeLayout? ?: missingView(R.id.menu_backBtn)
        val moreAboutNative = u3_2.b(root, R.id.moreAboutNative1) as RelativeLayout? ?: missingView(R.id.moreAboutNative1)
        val nativeBottomView = u3_2.b(root, R.id.nativeBottom) as View? ?: missingView(R.id.nativeBottom)
        // Wraps the included native-ad block in its own binding before it is passed into
        // MainLayoutBinding.
        val nativeBottom = NativeBottomBinding.bind(nativeBottomView)
        val pager = u3_2.b(root, R.id.viewPager) as ViewPager2? ?: missingView(R.id.viewPager)
        val rootLayout = root as RelativeLayout
        binding = MainLayoutBinding(
            rootLayout, adLayout, backBtn, doneBtn, titleView, bottomNav,
            mainLayout, moreAboutNative, nativeBottom, pager
        )
        // Runs after the binding is built, so every view in the binding belongs to the content
        // view that is shown.
        setContentView(rootLayout)
        prefHelper = PrefHelper(this)
        // A new session starts with no background chosen and nothing to save yet.
        if (savedInstanceState == null) {
            cachedBitmap = null
            isImageBackground = false
            backgroundImageUrl = ""
            backgroundColor = null
            backgroundType = ""
        }
        try {
            Firebase.analytics
        } catch (e: Exception) {
            Log.d("1234", "onCreate: ${e.message}")
        }
        // Runs on every onCreate, so a recreated activity logs the event again.
        AnalyticsHelper.logEvent(this, "Add_Background")
        if (intent != null) {
            intent.getStringExtra("path")
            viewModel
        }

        prefHelper?.let {
            // Built only inside prefHelper?.let, which holds the helper assigned just above. The
            // instance is not stored, so the loader does its work from its constructor.
            NativeAdLoader(
                this,
                binding.stateHolder.NativeContainer,
                binding.stateHolder.NativeLoading,
                binding.stateHolder.banner,
                binding.stateHolder.bannerLoading,
                6,
                it
            )
        }

        (binding.pager as ViewPager2).adapter = BackgroundPagerAdapter(supportFragmentManager, lifecycle)
        (binding.pager as ViewPager2).offscreenPageLimit = 3
        (binding.pager as ViewPager2).isVerticalScrollBarEnabled = false
        (binding.pager as ViewPager2).isUserInputEnabled = false


        // Returning true marks the tapped item as selected; the pager moves to the item's page
        // (its order in the menu).
        (binding.navigationBar as BottomNavigationView).setOnItemSelectedListener {
            (binding.pager as ViewPager2).currentItem = it.order
            true
        }
        (binding.pager as ViewPager2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the bar in step with the pager. Tapping an item sets currentItem to the item's
            // order, and this callback checks menu.getItem(position). For example, the item with
            // order 2 moves the pager to page 2, which checks item index 2. The two match only
            // while each item's order equals its index in the menu.
            override fun onPageSelected(position: Int) {
                (binding.navigationBar as BottomNavigationView).menu.getItem(position).isChecked = true
            }
        })
        // A tap within 1000 ms of the last accepted one returns early and does not move
        // lastClickTime. For example, with taps at 0, 600 and 1200 ms, the first and third each
        // open a dialog. The first tap ever is accepted because elapsedRealtime counts from boot.
        binding.logoImage.setOnClickListener {
            val clickTimeout: Long = 1000
            if (SystemClock.elapsedRealtime() - lastClickTime < clickTimeout) {
                return@setOnClickListener
            } else {
                lastClickTime = SystemClock.elapsedRealtime()
            }
            showDiscardDialog()
        }
        // No debounce here: each tap calls showRenameDialog, whose shownCount gate keeps a second
        // copy from appearing while one is open.
        doneBtn.setOnClickListener { showRenameDialog() }

        // Tied to this activity's lifecycle and enabled from the start, so it replaces the default
        // back handling with onDismissed("backPress").
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onDismissed("backPress")
                }
            })
    }

    /** Asks whether to drop this picture: yes (DialogClickListener) discards and leaves, no stays. */
    fun showDiscardDialog() {
        val dialog = BottomSheetDialog(this)
        val dialogBinding = DialogOptionsBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.confirmButton.setOnClickListener(DialogClickListener(dialog, this))
        dialogBinding.cancelButton.setOnClickListener(DialogCancelClickListener(dialog, 1))
        dialog.show()
    }

    /** Goes on after the premium screen (or at once for a purchased user): to saving. */
    fun proceedAfterPremium() {
        showRenameDialog()
    }

    /**
     * Casts contentList to TextView, so that binding field must hold a TextView.
     */
    fun setTitleText(text: String) {
        (binding.contentList as TextView).text = text
    }

    /**
     * Every call hides primaryPanel and shows tertiaryPanel. Only "backPress" finishes the
     * activity; any other action leaves it open with the panels swapped.
     */
    override fun onDismissed(action: String) {
        binding.primaryPanel.visibility = View.GONE
        binding.tertiaryPanel.visibility = View.VISIBLE

        try {
            if (action == "backPress") {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named fileName + ".jpg" in Pictures/BG_Remover. A
     * file with the same name there is replaced, because FileOutputStream truncates it. Exceptions
     * are caught and logged, so the method returns normally either way.
     */
    fun processImage(fileName: String, bitmap: Bitmap?) {

        try {
            // Cleared before the write and again after it, so both hold null and "" when the
            // method returns, whether or not the write succeeded.
            lastSaveId = null
            lastFileName = ""

            val mainSaveImageFolder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/BG_Remover"
            )
            val name = "$fileName.jpg"
            // mkdirs also creates a missing Pictures directory, not just BG_Remover.
            if (!mainSaveImageFolder.exists()) {
                mainSaveImageFolder.mkdirs()
            }
            savedFile = File(mainSaveImageFolder, name)
            // use closes the stream even if compress throws. With a null bitmap, compress is
            // skipped and a zero-byte file is left under the name.
            FileOutputStream(savedFile).use { outputStream ->
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
            }

            lastSaveId = null
            lastFileName = ""
            // Broadcasts the file Uri so the media scanner indexes the new JPEG and gallery apps
            // can list it.
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(savedFile)
            mediaScanIntent.data = contentUri
            sendBroadcast(mediaScanIntent)
        } catch (e: Exception) {
            Log.d("1234", "saveBitmap2: ${e.message}")
        }
    }


    /**
     * The dialog is shown only while BitmapHolder.shownCount is 0. Every call increments the
     * counter, so later calls build the dialog without showing it while the counter stays
     * non-zero. Closing the shown dialog sets the counter back to 0.
     */
    fun showRenameDialog() {
        Log.i("TAG123", "saveFilterImage: 00 ")
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back press and outside taps do not close the dialog; renameFileCancel dismisses it.
        dialog.setCancelable(false)
        val renameStickerLayoutBinding: View =
            LayoutInflater.from(this).inflate(R.layout.file_rename_layout, null)
        dialog.setContentView(renameStickerLayoutBinding)

        val btnRenameOk = renameStickerLayoutBinding.findViewById<TextView>(R.id.renameFileConfirm)
        val etName = renameStickerLayoutBinding.findViewById<EditText>(R.id.renameEditText)
        // Replaces any filters from the layout, so nameFilter alone limits what can be typed,
        // including the pre-filled name set below.
        etName.filters = arrayOf(nameFilter)
        // The field starts with BitmapHolder.fileName and, with select-all-on-focus, that text is
        // selected once the field takes focus, so typing replaces it.
        val tempName = BitmapHolder.fileName

        // Asks for the keyboard as soon as the dialog window shows, so the name can be typed
        // without tapping the field.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        etName.setText(tempName)
        etName.setSelectAllOnFocus(true)
        etName.showSoftInputOnFocus = true
        etName.requestFocus()
        etName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val attrs = dialog.window!!
                    .attributes
                // Changes softInputMode on the attributes object returned by the window while the
                // field has focus.
                attrs.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            }
        }
        // Looked up through the dialog rather than the inflated view, and used with ?. below, so a
        // missing cancel button leaves only confirm on the dialog.
        val btnCancel = dialog.findViewById<TextView>(R.id.renameFileCancel)
        // The dialog was created in this call and has not been shown yet, so shownCount alone
        // decides whether it appears.
        if (!dialog.isShowing) {
            if (BitmapHolder.shownCount == 0) {
                dialog.show()
            }
        }
        // Worked case: the first call finds 0, shows the dialog and leaves 1; a second call while
        // it is open builds a dialog, does not show it and leaves 2; dismissing the first resets
        // the count to 0.
        BitmapHolder.shownCount++
        dialog.setOnDismissListener { BitmapHolder.shownCount = 0 }
        // An empty or already used name is refused with a toast; otherwise the temporary cut-out
        // is deleted and the preview saved under the name (PrepareBitmapCoroutine).
        btnRenameOk.setOnClickListener(ActionClickListener(etName, this, dialog, 4))
        btnCancel?.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Process-wide state that outlives any one activity instance and is shared with other classes;
     * onCreate resets cachedBitmap and the four background fields only when savedInstanceState is
     * null.
     */
    companion object {
        var isSaving = false
        @JvmField var cachedBitmap: Bitmap? = null
        @JvmField var pendingBitmap: Bitmap? = null
        @JvmField var pendingUri: Uri? = null
        @JvmField var cachedUri: Uri? = null
        @JvmField var savedPath = ""
        @JvmField var isProcessing = false
        @JvmField var pendingName = ""
        const val LABEL = "AddBackgroundActivity"
        // The background the preview shows, chosen on the background page.
        @JvmField var isImageBackground = false
        @JvmField var backgroundImageUrl = ""
        /**
         * null means no colour is chosen; a fresh launch sets it back to null.
         */
        @JvmField var backgroundColor: Int? = null
        @JvmField var backgroundType = ""
        @JvmField var backgroundChanged = false
        var matrixValues: FloatArray? = null
        var lastPath = ""
        var lastFileName = ""
        var lastSaveId: Int? = null


        /**
         * Shows bitmapToSave in a bottom sheet that fills the screen, with a transparent window
         * background. Required views are checked the same way as in onCreate. The gallery,
         * watermark, share and home buttons get listeners, built with codes 5, 1 and 4 where a
         * code is passed.
         */
        @JvmStatic
        fun openResult(
            activity: AddBackgroundActivity, bitmapToSave: Bitmap, tag: String
        ) {
            val dialog = BottomSheetDialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            val root = LayoutInflater.from(activity).inflate(R.layout.save_bottom_popup, null, false)
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            u3_2.b(root, R.id.ADConfig) as LinearLayout? ?: missingView(R.id.ADConfig)
            u3_2.b(root, R.id.gallery) as RelativeLayout? ?: missingView(R.id.gallery)
            val galleryBtn = u3_2.b(root, R.id.galleryIV) as RelativeLayout? ?: missingView(R.id.galleryIV)
            u3_2.b(root, R.id.imageViewSave) as ImageView? ?: missingView(R.id.imageViewSave)
            u3_2.b(root, R.id.imageViewSaved) as ImageView? ?: missingView(R.id.imageViewSaved)
            u3_2.b(root, R.id.remove_waterTV) as TextView? ?: missingView(R.id.remove_waterTV)
            u3_2.b(root, R.id.save_bottomBtnParent) as LinearLayout? ?: missingView(R.id.save_bottomBtnParent)
            u3_2.b(root, R.id.save_bottomDoneIV) as RelativeLayout? ?: missingView(R.id.save_bottomDoneIV)
            val saveBottomFinalIV = u3_2.b(root, R.id.save_bottomFinalIV) as ImageView? ?: missingView(R.id.save_bottomFinalIV)
            u3_2.b(root, R.id.save_bottomGalleryBtn) as RelativeLayout? ?: missingView(R.id.save_bottomGalleryBtn)
            val saveBottomHomeBtn = u3_2.b(root, R.id.save_bottomHomeBtn) as RelativeLayout? ?: missingView(R.id.save_bottomHomeBtn)
            u3_2.b(root, R.id.saveBottomPopupImageLayout) as RelativeLayout? ?: missingView(R.id.saveBottomPopupImageLayout)
            val saveBottomPopupRemoveWaterMark = u3_2.b(root, R.id.saveBottomPopupRemoveWaterMark) as RelativeLayout?
                ?: missingView(R.id.saveBottomPopupRemoveWaterMark)
            u3_2.b(root, R.id.save_bottomShareBtn) as RelativeLayout? ?: missingView(R.id.save_bottomShareBtn)
            u3_2.b(root, R.id.save_bottomTV1) as TextView? ?: missingView(R.id.save_bottomTV1)
            u3_2.b(root, R.id.saveGalleryButtonDisabled) as RelativeLayout? ?: missingView(R.id.saveGalleryButtonDisabled)
            val saveNative = u3_2.b(root, R.id.saveNative) as FrameLayout? ?: missingView(R.id.saveNative)
            val shareIV = u3_2.b(root, R.id.shareIV) as RelativeLayout? ?: missingView(R.id.shareIV)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
            )
            dialog.setContentView(root as RelativeLayout)
            // Looks up the dialog's field "behavior" by name; its access flag is left off
            val behaviorField = BottomSheetDialog::class.java.getDeclaredField("behavior")
            behaviorField.isAccessible = false
            // Opens expanded, so the buttons below the picture show without dragging the sheet up.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Replaces the earlier setCancelable(true), so back press and outside taps leave the
            // sheet open and closing is left to the listeners below.
            dialog.setCancelable(false)
            saveBottomFinalIV.setImageBitmap(bitmapToSave)

            galleryBtn.setOnClickListener(ActionClickListener(activity, bitmapToSave, tag, 5))
            Log.d("1234", "showSavePopup: ${activity.prefHelper?.isPremium()}")
            // Throws if prefHelper was never set. Premium users do not see the watermark button,
            // though its listener is still attached.
            if (activity.prefHelper!!.isPremium()) {
                saveBottomPopupRemoveWaterMark.visibility = View.GONE
            }

            saveBottomPopupRemoveWaterMark.setOnClickListener(AddBackgroundClickListener(activity, 1))
            shareIV.setOnClickListener(AddBackgroundClickListener(activity, 4))

            saveBottomHomeBtn.setOnClickListener(DialogClickListener(activity, dialog))
            // Loads a second native ad into this sheet's saveNative container, with the loading
            // and banner views taken from the sheet's own layout.
            NativeAdLoader(activity, saveNative, root.findViewById(R.id.NativeLoading), root.findViewById(R.id.banner),
                root.findViewById(R.id.bannerLoading), 7, activity.prefHelper!!)

            dialog.show()
        }
    }
}
