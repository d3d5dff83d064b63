/*
 * Runs the home screen: it builds its views by hand, lists image files from a folder under public
 * Pictures, tops that list up with bundled samples, and wires the toolbar, picker and recent
 * buttons. Several actions go through an interstitial first. showAd hands a tag string to
 * InterstitialAdLoader, onDismissed receives a value back, and ads dispatches on that value to
 * open a screen or the exit dialog. Shared state lives in static holders (ItemStore, BitmapHolder,
 * AddBackgroundActivity and this companion), which onCreate clears or fills before the list
 * adapter is attached. Rating prompts, premium state and one-time ad loading depend on values read
 * from shared preferences.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import listeners.ScreenBackPressCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import files.FileActionListener
import files.FileItem

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.DismissCallback
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.InterstitialAdLoader
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.nativead.NativeAdLoader
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.MenuActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ShowRecentActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ViewFileActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.databinding.FileOptionsSheetBinding
import common.AnalyticsHelper
import common.LocaleHelper
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.u3_2
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import app.gallery.picker.GalleryBottomSheet
import app.gallery.picker.GalleryItemType
import app.signals.MainLayoutBinding
import app.signals.NativeBottomBinding

import common.BaseActivity
import common.PrefHelper

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult

import com.google.android.material.bottomsheet.BottomSheetDialog

import toolbar.ToolbarBinding

import holder.BitmapHolder

import app.dashboard.ActionClickListener
import app.dashboard.ActivityResultHandler
import app.dashboard.DashboardClickListener
import app.dashboard.DashboardFlagCallback
import app.dashboard.DismissDialogListener
import app.dashboard.ExitDialogListener
import app.dashboard.FunctionObserver
import app.dashboard.NameInputFilter
import app.dashboard.RateStarsListener
import app.dashboard.RatingDialogClickListener
import app.dashboard.RecentItemListener
import dashboard.ReviewResultListener

import app.ui.items.ItemAdapter

import store.ItemStore

import sorting.FileComparator

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.util.Arrays

/**
 * Serves as the FileActionListener for list items, receiving onFileSelected and
 * showFileBottomSheet. It is also the DismissCallback handed to InterstitialAdLoader, so ad
 * dismissals come back through onDismissed.
 */
@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
class DashboardActivity : BaseActivity(),
        FileActionListener,
        DismissCallback {

    @JvmField val symbolSet = ".~##/|$%&*!+-_[]{}<>!@#$%^&*()_+=-`,|;()?:@¿§!&¡⟪⟫\\»«¶☺☻♥♦《》☐♡✰✩✰✩♤♠⚫●⬤₩◻⬜口◾ㅁㄍ巜♣♠■«»º▄▀¤•◘△○♂♀♪♫☼►◄®↕‼§▬↨↑↓→←∟↔▲▼!#$%&'º▪☆□◇♧¬αßΓε°∙·√ⁿ²€Œ⌐©¥⌐¢£€™×÷πüþ✔✓\"'"
    /**
     * Request code sent with the camera capture intent. The camera permission request itself uses
     * cameraPermissionCode.
     */
    val cameraRequestCode=1888
    /**
     * Serves both as the permission request code checked in onRequestPermissionsResult and as the
     * request code of the gallery pick started after a grant.
     */
    val galleryRequestCode=212
    var firstLaunch = true
    lateinit var binding: MainLayoutBinding
    /**
     * Set by onFileSelected and read by the "OnFileItem" branch of ads once the interstitial is
     * dismissed, so it must still hold the tapped item at that point.
     */
    var selectedItem: FileItem? = null
    @JvmField var fileAdapter: ItemAdapter? = null
    var appSettings: PrefHelper? = null
    @JvmField var bgFolder: File? = null
    @JvmField var tempFile: File? = null
    val cameraPermissionCode = 100
    val fileNameFilter = NameInputFilter(0, this@DashboardActivity)
    /**
     * Created on first access, which is the first call to requestInAppReview.
     */
    val reviewManager by lazy { ReviewManagerFactory.create(this@DashboardActivity) }

    /**
     * The four launchers are registered in property initializers, which run while the activity is
     * being constructed. registerForActivityResult must be called before the activity reaches
     * STARTED, so moving these into a later callback would throw. All four use
     * ActivityResultHandler and are told apart by the numbers 0 to 3: two multiple-permission
     * requests and two intent-sender launches.
     */
    @JvmField val mediaPermissionLauncher = registerForActivityResult(RequestMultiplePermissions(), ActivityResultHandler(this@DashboardActivity, 0))
    @JvmField val storagePermissionLauncher = registerForActivityResult(RequestMultiplePermissions(), ActivityResultHandler(this@DashboardActivity, 1))
    @JvmField val cameraLauncher = registerForActivityResult(StartIntentSenderForResult(), ActivityResultHandler(this@DashboardActivity, 2))
    @JvmField val fileLauncher = registerForActivityResult(StartIntentSenderForResult(), ActivityResultHandler(this@DashboardActivity, 3))
    override fun showFileBottomSheet(index: Int, item: FileItem) {

    // Drops a tap that comes within 800 ms of the last accepted one. With lastClickTime at 10000,
    // a tap at 10500 returns at once, while a tap at 10900 goes through and becomes the new
    // reference time.
    if (SystemClock.elapsedRealtime() - lastClickTime < 800) return
    lastClickTime = SystemClock.elapsedRealtime()

    val bottomSheetBinding = FileOptionsSheetBinding.inflate(layoutInflater)

    val bottomSheetDialog = BottomSheetDialog(this@DashboardActivity)
    bottomSheetDialog.setContentView(bottomSheetBinding.root)
    bottomSheetDialog.show()

    // Items whose type is not 0 get their rename, share and delete rows greyed. Only the look
    // changes here; the click listeners below are attached for every item.
    if (item.type != 0) {
        setupBottomSheetOption(bottomSheetBinding.sheetRenameIcon, bottomSheetBinding.sheetRenameText, R.drawable.ic_edit_disabled)
        setupBottomSheetOption(bottomSheetBinding.sheetShareIcon, bottomSheetBinding.sheetShareText, R.drawable.ic_share_disabled)
        setupBottomSheetOption(bottomSheetBinding.sheetDeleteIcon, bottomSheetBinding.sheetDeleteText, R.drawable.ic_delete_disabled)
    }

    // ActionClickListener mode 2 handles share. RecentItemListener gets the item, its index and
    // the sheet, with mode 0 for delete and mode 1 for rename.
    bottomSheetBinding.sheetShare.setOnClickListener(ActionClickListener(item, this, bottomSheetDialog, 2))

    bottomSheetBinding.sheetDelete.setOnClickListener(RecentItemListener(item, this@DashboardActivity, index, bottomSheetDialog, 0))

    bottomSheetBinding.sheetRename.setOnClickListener(RecentItemListener(item, this@DashboardActivity, index, bottomSheetDialog, 1))

    }
    /**
     * Greys one sheet row by swapping its icon for the given drawable and turning its label gray.
     * The work runs in lifecycleScope on the main dispatcher, so it happens on the UI thread and
     * is cancelled if the activity is destroyed first.
     */
    fun setupBottomSheetOption(icon: ImageView, text: TextView, iconRes: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            icon.setImageResource(iconRes)
            text.setTextColor(Color.GRAY)
        }
    }

    /**
     * Does not open the file directly. It stores the item and shows an interstitial tagged
     * "OnFileItem"; the viewer is started from ads after the ad is dismissed.
     */
    override fun onFileSelected(file: FileItem) {
        selectedItem = file
        showAd("OnFileItem")
    }
    /**
     * Companion fields are static, so they keep their values across recreations of this activity
     * for as long as the process lives.
     */
    companion object {
        var fileItems: ArrayList<FileItem>? = null
        @JvmField var currentTag: String = ""
        /**
         * Once set by the first onCreate in the process it stays true, so the interstitial preload
         * in onCreate runs once per process rather than on each recreation.
         */
        var prefsInitialized = false
        /**
         * Reset to false at the start of onCreate and set to true whenever this activity opens the
         * gallery picker sheet.
         */
        @JvmField var isPickerSheetShown = false
    }

    /**
     * Completes the round trip started by showAd: the returned value goes to ads, whose branches
     * match the tag strings that callers pass in.
     */
    override fun onDismissed(value: String) {
        ads(value)
    }
    @JvmField var lastClickTime: Long = 0
    @JvmField var selectedIndex = -1
    @JvmField var openPickerOnGrant = false

    // Looks up the MediaStore id of the file stored at the given path; 0 when not found.
    fun getMediaIdByPath(context: Context, path: String): Long {
        val contentResolver = context.contentResolver
        val contentUri = MediaStore.Files.getContentUri("external")
        // Queries the shared external Files collection for rows whose _data column equals the path
        // exactly, asking only for the _id column.
        val cursor = contentResolver.query(contentUri, arrayOf("_id"), "_data=?", arrayOf(path), null)
        var id = 0L
        if (cursor != null) {
            // When several rows match, each pass overwrites id, so the last row's id is returned.
            // With no rows or a null cursor, id stays 0.
            while (cursor.moveToNext()) {
                val idString = cursor.getString(cursor.getColumnIndex("_id"))
                id = idString.toLong()
            }
            cursor.close()
        }
        return id
    }

    /**
     * Sends a mail intent pre-filled with the address, a greeting and a subject built from
     * app_name. setPackage restricts it to one mail app. If that app is absent, startActivity
     * throws and the catch shows a toast instead of crashing.
     */
    fun sendFeedbackEmail() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "message/rfc822"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@studio.example"))
            intent.putExtra(Intent.EXTRA_TEXT, "Dear Developers,")
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback For " + getString(R.string.app_name))
            intent.setPackage("com.google.android.gm")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Sorry, the requested application could not be launched.", Toast.LENGTH_SHORT).show()
        }
    }

    fun requestInAppReview() {
        // The review request runs asynchronously. ReviewResultListener receives the finished task
        // whether the request succeeded or failed.
        reviewManager.requestReviewFlow().addOnCompleteListener(ReviewResultListener(this@DashboardActivity))
    }

    /**
     * Passes primaryPanel as the ad layout, this activity as the dismiss callback, and the tag
     * string. Navigation linked to the tag happens later, in onDismissed.
     */
    fun showAd(value: String) {
        val adLayout = binding.primaryPanel as RelativeLayout
        InterstitialAdLoader.showInterstitialAd(this@DashboardActivity, adLayout, this@DashboardActivity, value)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied right after super.onCreate so the views and strings inflated below use the saved
        // language.
        LocaleHelper.applySavedLanguage(this)

        // Its Nothing return type lets it stand on the right of ?:. Each lookup below is therefore
        // non-null, or onCreate aborts with a NullPointerException naming the resource: for
        // example, "Missing required view with ID: " followed by db_pickImage's full resource
        // name.
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Inflated with a null parent and not attached to anything; setContentView below attaches
        // it.
        val root = layoutInflater.inflate(R.layout.activity_main, null, false)
        val adLayout: RelativeLayout = u3_2.b(root, R.id.AdLayout) ?: missingView(root, R.id.AdLayout)
        val pickImage: AppCompatButton = u3_2.b(root, R.id.db_pickImage) ?: missingView(root, R.id.db_pickImage)
        val pickImageLayout: RelativeLayout = u3_2.b(root, R.id.db_pickImage1) ?: missingView(root, R.id.db_pickImage1)
        val recentLayout: RelativeLayout = u3_2.b(root, R.id.db_recentTV) ?: missingView(root, R.id.db_recentTV)
        val sampleList: RecyclerView = u3_2.b(root, R.id.db_sample_recyclerView) ?: missingView(root, R.id.db_sample_recyclerView)
        val mainLayout: RelativeLayout = u3_2.b(root, R.id.mainLayout) ?: missingView(root, R.id.mainLayout)
        val nativeAdBottom: ConstraintLayout = u3_2.b(root, R.id.nativeAdBottom) ?: missingView(root, R.id.nativeAdBottom)
        val nativeBottom: View = u3_2.b(root, R.id.nativeBottom) ?: missingView(root, R.id.nativeBottom)
        val nativeBinding = NativeBottomBinding.bind(nativeBottom)
        val recentFileBtn: ImageView = u3_2.b(root, R.id.recentFileBtn) ?: missingView(root, R.id.recentFileBtn)
        val toolbarRoot: View = u3_2.b(root, R.id.toolbar_include) ?: missingView(root, R.id.toolbar_include)
        // These three are looked up inside the included toolbar root, not the whole layout.
        val appName: TextView = u3_2.b(toolbarRoot, R.id.db_appName) ?: missingView(toolbarRoot, R.id.db_appName)
        val toolbarMenu: ImageView = u3_2.b(toolbarRoot, R.id.db_toolbar_menu) ?: missingView(toolbarRoot, R.id.db_toolbar_menu)
        val toolbarPrem: ImageView = u3_2.b(toolbarRoot, R.id.db_toolbar_prem) ?: missingView(toolbarRoot, R.id.db_toolbar_prem)
        val toolbarBinding = ToolbarBinding(toolbarRoot as RelativeLayout, appName, toolbarMenu, toolbarPrem)
        // Binding assembled by hand from the views found above. Later code reads them back through
        // its fields with casts.
        this.binding = MainLayoutBinding(root as RelativeLayout, adLayout, pickImage, pickImageLayout, recentLayout,
                sampleList, nativeAdBottom, nativeBinding, recentFileBtn, toolbarBinding)
        setContentView(root)
        isPickerSheetShown = false

        appSettings=PrefHelper(this)
        // Runs once per process: the value stored under setCounterInterstitial in BG_PREFS is
        // passed to loadInterstitialAd.
        if (!prefsInitialized) {
            prefsInitialized = true
            val prefs = getSharedPreferences("BG_PREFS", 0)
            prefs?.edit()

            val adUnit = prefs!!.getString("setCounterInterstitial", "")
            adUnit?.let { InterstitialAdLoader.loadInterstitialAd(this, it) }
        }
        AnalyticsHelper.logEvent(this, "dashboard")
        // The rating prompt appears only for users marked neither rated nor premium. The stored
        // getRatingDialog value picks the layout: 1 gives the thumbs dialog, 2 the five-star
        // dialog, and any other value shows nothing.
        if (appSettings?.isRated()==false) {
            if (appSettings?.isPremium()==false) {
                val prefs = getSharedPreferences("BG_PREFS", 0)
                prefs?.edit()
                val ratingDialog = prefs!!.getInt("getRatingDialog", 0)
                if (ratingDialog == 1) {
                    val dialog = Dialog(this@DashboardActivity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Not cancelable, so only the dialog's own buttons can close it.
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.rate_us_dialog1)
                    val window = dialog.window
                    if (window != null) {
                        val displayMetrics = DisplayMetrics()
                        windowManager.defaultDisplay.getMetrics(displayMetrics)
                        // Width is the screen width minus 110 px, so a 1080 px wide screen gives
                        // 970 px; the height wraps the content.
                        val width = displayMetrics.widthPixels - 110
                        val height = ViewGroup.LayoutParams.WRAP_CONTENT
                        window.setLayout(width, height)
                    }
                    window?.setGravity(Gravity.CENTER)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val cancelBtn = dialog.findViewById<ImageView>(R.id.cancelBtn)

                    val thumbsUp = dialog.findViewById<ImageView>(R.id.thumbsUp)
                    val thumbsDown = dialog.findViewById<ImageView>(R.id.thumbsDown)
                    dialog.show()

                    // RatingDialogClickListener mode 0 handles thumbs up and mode 1 thumbs down.
                    // DismissDialogListener mode 0 closes the dialog.
                    thumbsUp.setOnClickListener(RatingDialogClickListener(this@DashboardActivity,dialog, 0))
                    thumbsDown.setOnClickListener(RatingDialogClickListener(this@DashboardActivity,dialog, 1))
                    cancelBtn.setOnClickListener(DismissDialogListener(dialog,0))
                } else if (ratingDialog == 2) {
                    val dialog = Dialog(this@DashboardActivity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.rate_us_dialog2)
                    val window = dialog.window
                    if (window != null) {
                        val displayMetrics = DisplayMetrics()
                        windowManager.defaultDisplay.getMetrics(displayMetrics)
                        val width = displayMetrics.widthPixels - 110
                        val height = WindowManager.LayoutParams.WRAP_CONTENT
                        window.setLayout(width, height)
                    }
                    window?.setGravity(Gravity.CENTER)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // A single mutable int shared by every star listener and the rate button, so
                    // the button reads whatever the star listeners last stored. Modes 5 to 9 set
                    // these listeners apart from the exit dialog's 0 to 4.
                    val rate = Ref.IntRef()
                    val rateBtn = dialog.findViewById<RelativeLayout>(R.id.exit_rateBtn)

                    val cancelBtn = dialog.findViewById<ImageView>(R.id.cancelBtn)
                    val emoji = dialog.findViewById<ImageView>(R.id.exit_emoji)
                    val star1 = dialog.findViewById<ImageView>(R.id.exit_star1)
                    val star2 = dialog.findViewById<ImageView>(R.id.exit_star2)
                    val star3 = dialog.findViewById<ImageView>(R.id.exit_star3)
                    val star4 = dialog.findViewById<ImageView>(R.id.exit_star4)
                    val star5 = dialog.findViewById<ImageView>(R.id.exit_star5)
                    val exitText2 = dialog.findViewById<TextView>(R.id.exit_text2)
                    dialog.show()
                    star1.setOnClickListener(RateStarsListener(rate,star1,this@DashboardActivity,star3,star2,star4, star5,rateBtn,exitText2,emoji,5))
                    star2.setOnClickListener(RateStarsListener(rate,star3,this@DashboardActivity,star4,star5,star1, star2,rateBtn,exitText2,emoji,6))
                    star3.setOnClickListener(RateStarsListener(rate,star4,this@DashboardActivity,star5,star3,star2, star1,rateBtn,exitText2,emoji,7))
                    star4.setOnClickListener(RateStarsListener(rate,star5,this@DashboardActivity,star2,star3,star4, star1,rateBtn,exitText2,emoji,8))

                    star5.setOnClickListener(RateStarsListener(rate,star2,this@DashboardActivity,star3,star4,star5, star1,rateBtn,exitText2,emoji,9))

                    // Mode 1 here, where the exit dialog's rate button uses mode 0 with the same
                    // listener class.
                    rateBtn.setOnClickListener(ActionClickListener(rate, this@DashboardActivity, dialog, 1))
                    cancelBtn.setOnClickListener(DismissDialogListener(dialog,1))

                }
            }
        }
        appSettings?.let {
            // Writes setUserFirst = true on every creation. apply queues the write without
            // blocking the UI thread.
            val editor: SharedPreferences.Editor = it.prefs!!.edit()
            editor.putBoolean("setUserFirst", true).apply()
        }

        // Premium users do not see the premium toolbar icon or its caption.
        if (appSettings!!.isPremium()) {
            val proIcon = (binding.pager as ToolbarBinding).dbToolbarPrem as ImageView
            proIcon.visibility = View.GONE
            findViewById<View>(R.id.db_toolbar_prem_caption).visibility = View.GONE
        }
        // Static image state from other screens is cleared each time the dashboard is created, so
        // the next editing flow starts without a bitmap, uri or key left over from an earlier one.
        AddBackgroundActivity.pendingBitmap = null
        AddBackgroundActivity.pendingUri = null

        Firebase.analytics
        AddBackgroundActivity.pendingUri = null
        BitmapHolder.bitmapA=null
        BitmapHolder.bitmapB=null
        BitmapHolder.bitmapKey=""
        val type = BitmapHolder.galleryType
        // When the gallery type is ACTUAL, the picker sheet opens straight away. The type is set
        // back to null here, as in onResume, so onResume does not open a second sheet.
        if (type == GalleryItemType.ACTUAL) {
            val fragmentManager = supportFragmentManager
            isPickerSheetShown = true
            val bottomSheet = GalleryBottomSheet()
            bottomSheet.U(fragmentManager, bottomSheet.Z)
            BitmapHolder.galleryType = null
        }


        fileItems = ArrayList<FileItem>()
        try {
            // Lists the BG_Remover folder under public Pictures and appends each file's name and
            // path to the shared ItemStore list. If the folder cannot be listed, the exception is
            // caught and the list keeps what it already held.
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .toString() + "/BG_Remover"
            val directory = File(path)
            val files = directory.listFiles()
            // Sorting with FileComparator mode 3 is skipped when there are 0 or 1 files.
            if (files.size > 1) Arrays.sort(files, FileComparator(3))
            for (i in files.indices) {
                ItemStore.getItems().add(FileItem(0, 1, files[i].name, files[i].path))
            }
            Log.i("TAG465", "getFiles: ${ItemStore.getItems().size}")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs after the folder scan, so samples only fill the places that saved files leave
        // empty.
        loadSampleItems()

        try {
            val settings = appSettings
            if (settings != null) {
                // Both the native and the banner containers, with their loading views, go to
                // NativeAdLoader. Any exception is printed, so ad setup cannot stop the screen
                // from opening.
                val nativeContainer = binding.stateHolder.nativeContainer as FrameLayout
                val nativeLoading = binding.stateHolder.nativeLoading
                val bannerContainer = binding.stateHolder.bannerContainer as FrameLayout
                val bannerLoading = binding.stateHolder.bannerLoading

                NativeAdLoader(this@DashboardActivity, nativeContainer, nativeLoading, bannerContainer, bannerLoading,2,settings)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The adapter is given the shared ItemStore list filled above.
        fileAdapter = ItemAdapter(this@DashboardActivity, ItemStore.getItems(), this@DashboardActivity)
        (binding.contentList as RecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (binding.contentList as RecyclerView).adapter = fileAdapter
        // The list scrolls horizontally. Below, the menu icon, pick button, premium icon and logo
        // image each get a DashboardClickListener with its own mode, 0 to 3.
        fileAdapter!!.notifyDataSetChanged()
        ((binding.pager as ToolbarBinding).dbToolbarMenu as ImageView).setOnClickListener(DashboardClickListener(this@DashboardActivity,0))


        (binding.actionControl as AppCompatButton).setOnClickListener(DashboardClickListener(this@DashboardActivity,1))
        ((binding.pager as ToolbarBinding).dbToolbarPrem as ImageView).setOnClickListener(DashboardClickListener(this@DashboardActivity,2))

        (binding.logoImage as ImageView).setOnClickListener(DashboardClickListener(this@DashboardActivity,3))

        // Back presses go to ScreenBackPressCallback mode 1. The callback is tied to this
        // activity's lifecycle, so it is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            ScreenBackPressCallback(this@DashboardActivity, 1)
        )
    }

        /**
         * Only the first result is checked, and an empty array counts as denied, as when a request
         * is interrupted. A grant shows a toast and then starts the camera capture or gallery pick
         * with the matching request code.
         */
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode==cameraPermissionCode){
            if (grantResults.isNotEmpty() && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this@DashboardActivity,getString(R.string.toast_permisionG),Toast.LENGTH_SHORT).show()
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE),cameraRequestCode)
            }else{
                Toast.makeText(this@DashboardActivity,getString(R.string.toast_permisionD),Toast.LENGTH_SHORT).show()
            }
        }

        if (requestCode==galleryRequestCode){
            if (grantResults.isNotEmpty() && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this@DashboardActivity,getString(R.string.toast_permisionG),Toast.LENGTH_SHORT).show()
                startActivityForResult(Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI ),galleryRequestCode)
            }else{
                Toast.makeText(this@DashboardActivity,getString(R.string.toast_permisionD),Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        val type = BitmapHolder.galleryType
        // Repeats onCreate's check, so a type of ACTUAL set while this activity was in the
        // background opens the picker on return. Resetting the type stops the next resume from
        // opening it again.
        if (type == GalleryItemType.ACTUAL) {
            val fragmentManager = supportFragmentManager
            isPickerSheetShown = true
            val bottomSheet = GalleryBottomSheet()
            bottomSheet.U(fragmentManager, bottomSheet.Z)

            BitmapHolder.galleryType = null // Reset flag
        }
        // Both observers use FunctionObserver mode 0. DashboardFlagCallback mode 0 reacts to
        // splashCreated and mode 1 to recentFilesChanged.
        ActivitySplash.splashCreated.observeForever(FunctionObserver(0, DashboardFlagCallback(this, 0)))

        ActivitySplash.recentFilesChanged.observeForever(FunctionObserver(0, DashboardFlagCallback(this, 1)))

    }

    fun ads(value: String) {
        // Dispatch after an ad, keyed by the tag string; an unknown value does nothing.
        when (value) {
            "toolbarInclude" -> startActivity(Intent(this@DashboardActivity, MenuActivity::class.java))
            "onBackPressed" -> {
                // The dialog is held in an ObjectRef, and the exit and rate listeners receive that
                // holder rather than the dialog itself.
                val dialogRef = Ref.ObjectRef<Dialog>()
                val dialog = Dialog(this@DashboardActivity)
                dialogRef.element = dialog
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setContentView(R.layout.item_exit_rateus)
                val window = dialog.window
                window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window.setGravity(Gravity.CENTER)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()

                val currentRating = Ref.IntRef()
                // The shared rating starts at 4 until a star listener changes it. The five star
                // listeners and the rate button all hold this same reference.
                currentRating.element = 4
                val exitBtn = dialog.findViewById<RelativeLayout>(R.id.exit_exitBtn)

                val rateBtn = dialog.findViewById<RelativeLayout>(R.id.exit_rateBtn)

                val relativeStar = dialog.findViewById<RelativeLayout>(R.id.exit_relativeStar)
                val emoji = dialog.findViewById<ImageView>(R.id.exit_emoji)
                val star1 = dialog.findViewById<ImageView>(R.id.exit_star1)
                val star2 = dialog.findViewById<ImageView>(R.id.exit_star2)
                val star3 = dialog.findViewById<ImageView>(R.id.exit_star3)
                val star4 = dialog.findViewById<ImageView>(R.id.exit_star4)
                val star5 = dialog.findViewById<ImageView>(R.id.exit_star5)
                val exitText2 = dialog.findViewById<TextView>(R.id.exit_text2)

                star1.setOnClickListener(RateStarsListener(currentRating,star1,this@DashboardActivity,star3,star2,star4, star5,exitText2,emoji,rateBtn,0))
                star2.setOnClickListener(RateStarsListener(currentRating,star3,this@DashboardActivity,star4,star5,star1, star2,exitText2,emoji,rateBtn,1))
                star3.setOnClickListener(RateStarsListener(currentRating,star4,this@DashboardActivity,star5,star3,star2, star1,rateBtn,exitText2,emoji,2))
                star4.setOnClickListener(RateStarsListener(currentRating,star5,this@DashboardActivity,star2,star3,star4, star1,rateBtn,exitText2,emoji,3))
                star5.setOnClickListener(RateStarsListener(currentRating,star2,this@DashboardActivity,star3,star4,star5, star1,rateBtn,exitText2,emoji,4))

                // ExitDialogListener mode 0 handles exit, and ActionClickListener mode 0 reads the
                // shared rating for the rate button.
                exitBtn.setOnClickListener(ExitDialogListener(dialogRef,this,0))

                rateBtn.setOnClickListener(ActionClickListener(currentRating, this@DashboardActivity, dialogRef, 0))
            }
            "OnFileItem" -> {
                val intent = Intent(this@DashboardActivity, ViewFileActivity::class.java)
                intent.putExtra("fileName", selectedItem?.name)
                val item = selectedItem
                // A type-0 item sends its path as fileUri. Any other item sends its type as text:
                // a sample of type 2 sends "2", and with no selection the string "null" is sent.
                if (item != null && item.type == 0) {
                    intent.putExtra("fileUri", item.path)
                } else {
                    intent.putExtra("fileUri", item?.type.toString())
                }
                startActivity(intent)
            }
            "recentFileBtn" -> startActivity(Intent(this@DashboardActivity, ShowRecentActivity::class.java))
        }
    }

    /**
     * Tops the shared list up toward three entries with bundled samples. An empty list gets
     * samples 1, 2 and 3, and a single entry gets samples 1 and 2. With two entries, the first of
     * samples 1 and 2 that contains() does not find is added, otherwise sample 3. Three or more
     * entries are left as they are. For example, one saved file becomes file, sample 1, sample 2.
     */
    fun loadSampleItems() {
        if (ItemStore.getItems().isEmpty()) {
            ItemStore.getItems().add( FileItem(1, R.drawable.sampleone, getString(R.string.sample), ""))
            ItemStore.getItems().add( FileItem(2, R.drawable.sampletwo, getString(R.string.sample), ""))
            ItemStore.getItems().add( FileItem(3, R.drawable.samplethree, getString(R.string.sample), ""))
        } else if (ItemStore.getItems().size == 1) {
            ItemStore.getItems().add( FileItem(1, R.drawable.sampleone, getString(R.string.sample), ""))
            ItemStore.getItems().add( FileItem(2, R.drawable.sampletwo, getString(R.string.sample), ""))
        } else if (ItemStore.getItems().size == 2) {
            if (!ItemStore.getItems().contains( FileItem(1, R.drawable.sampleone, getString(R.string.sample), ""))) {
                ItemStore.getItems().add( FileItem(1, R.drawable.sampleone, getString(R.string.sample), ""))
            } else if (!ItemStore.getItems().contains(FileItem(2, R.drawable.sampletwo, getString(R.string.sample),""))
            ) {
                ItemStore.getItems().add( FileItem(2, R.drawable.sampletwo, getString(R.string.sample), ""))
            } else {
                ItemStore.getItems().add( FileItem(3, R.drawable.samplethree, getString(R.string.sample), ""))
            }
        }
    }
}
