/*
 * Runs the background-removal editor. It decodes the picture named by the intent's data URI at
 * reduced size, scales it to fit the screen above the bottom bar, and places an EraserView for it
 * inside mainLayout. The menu view model's observers, the seek-bar listeners and the undo/redo
 * actions are all handed this activity, so onCreate must build hoverView before wiring them. Undo
 * and redo icons are tinted from hoverView's undoStack and historyIndex after each action. Saving
 * starts only when the interstitial flow reports "saveAndGoNext" through onDismissed, and is
 * skipped while EraserView.isProcessing is set.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground

import app.erase.ui.ActionHandler
import app.erase.ui.DialogCancelClickListener
import app.erase.ui.EraseMenuUpdater
import app.erase.ui.saveImageCoroutine2
import app.erase.ui.SeekBarListener
import app.erase.ui.UndoRedoAction
import app.eraser.EraseMenuAdapter
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import listeners.ScreenBackPressCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.BaseActivity
import common.PrefHelper
import holder.BitmapHolder
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.DismissCallback
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.InterstitialAdLoader
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.nativead.NativeAdLoader
import common.AnalyticsHelper
import androidx.core.content.ContextCompat
import app.signals.ActivityRemoveBackgroundBinding
import app.signals.NativeContainer
import app.signals.NativeLoading
import app.signals.banner
import app.eraser.EraserView
import app.eraser.MenuViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dashboard.ExitDialogListener
import app.dashboard.FunctionObserver
import app.erase.model.MenuType
import util.FileUtils
import viewbinding.DialogOptionsBinding

class RemoveBackgroundActivity : BaseActivity(), View.OnClickListener, DismissCallback {

    /**
     * Read from the system resources when the activity object is constructed, so it reflects the
     * whole display rather than this activity's configuration; it is passed to each new
     * EraserView.
     */
    val displayWidth:Int = Resources.getSystem().displayMetrics.widthPixels

    lateinit var binding: ActivityRemoveBackgroundBinding
    lateinit var mBitmap: Bitmap
    val menuViewModel: MenuViewModel by viewModels()
    lateinit var menusAdapter: EraseMenuAdapter
    lateinit var hoverView: EraserView

    /**
     * setupHoverView fills these five: the container is the screen area left for the editor,
     * aspectRatio is its height over width, and the bitmap sizes are the picture after fitting.
     */
    var containerWidth = 0
    var containerHeight = 0
    var aspectRatio = 0.0
    var bitmapWidth = 0
    var bitmapHeight = 0

    lateinit var prefHelper: PrefHelper

    /**
     * 1 means the bgtile drawable is shown behind the picture and 0 (MODE_NONE) means plain black,
     * as toggled by colorButton in onClick.
     */
    var backgroundMode = 1

    val logTag = "1234"
    lateinit var currentMenuType: MenuType

    /**
     * pointerDistance, eraseOffset and threshold are pushed into hoverView in onCreate and
     * restoreBitmap; sizeDefault evaluates to 25 and offsetDefault to 50.
     */
    var pointerDistance: Int = 25
    var eraseOffset: Int = 37
    var sizeValue: Int = 25
    var threshold: Int = 25
    var sizeDefault: Int = 50 / 2
    var offsetDefault: Int = 100 / 2

    // The menu updater reads the six values above per tool: eraser/repair, auto, magic.
    var primarySize: Int by this::pointerDistance
    var primaryOffset: Int by this::eraseOffset
    var secondarySize: Int by this::sizeValue
    var secondaryOffset: Int by this::threshold
    var extendedSize: Int by this::sizeDefault
    var extendedOffset: Int by this::offsetDefault

    /**
     * Elapsed-realtime stamp of the last accepted save request, used by onDismissed to drop
     * repeats.
     */
    var lastClickTime: Long = 0
    var bottomBarHeight: Int = 0
    var densityPx: Int = 0

    companion object {
        const val MODE_NONE = 0
        const val DEFAULT_FLAG = 0
    }

    /**
     * The badge hides for zero or negative counts, but its text is updated either way so it is
     * current when shown again.
     */
    fun updateRedoCount(count: Int) {
        if (count > 0) {
            binding.textViewRedo.visibility = View.VISIBLE
        } else {
            binding.textViewRedo.visibility = View.GONE
        }
        binding.textViewRedo.text = count.toString()
    }

    fun updateUndoCount(count: Int) {
        if (count > 0) {
            binding.textViewUndo.visibility = View.VISIBLE
        } else {
            binding.textViewUndo.visibility = View.GONE
        }
        binding.textViewUndo.text = count.toString()
    }

    /**
     * Redo is active while the history index sits below the last stack entry: with 3 entries,
     * index 1 is active and index 2 is not. The size check also guarantees undoStack is non-null
     * before the !! is reached.
     */
    fun updateRedoColor() {
        if ((hoverView.undoStack?.size ?: 0) > 0 && hoverView.historyIndex < hoverView.undoStack!!.size - 1)
            binding.activityRemoveBackgroundRedo.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.colorUndoRedoActive));
        else
            binding.activityRemoveBackgroundRedo.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.colorUndoRedoUnActive));
    }

    /**
     * Undo is active once the history index has moved past the first entry, so index 0 always
     * shows the inactive tint.
     */
    fun updateUndoColor() {
        if ((hoverView.undoStack?.size ?: 0) > 0 && hoverView.historyIndex > 0)
            binding.activityRemoveBackgroundUndo.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.colorUndoRedoActive));
        else
            binding.activityRemoveBackgroundUndo.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.colorUndoRedoUnActive));
    }

    /**
     * Receives the key given to InterstitialAdLoader. A second "saveAndGoNext" within 800 ms
     * returns early: a first call at 10000 ms and a second at 10500 ms leave only the first in
     * effect. The stamp is renewed even when processing blocks the save. Keys other than the two
     * handled here are ignored.
     */
    override fun onDismissed(value: String) {
        if (value == "saveAndGoNext") {
            val currentClickTime = SystemClock.elapsedRealtime()
            if ((currentClickTime - lastClickTime) < 800) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()

            Log.d(logTag, "saveAndGoNext: ${EraserView.isProcessing}")

            if (!EraserView.isProcessing) {
                // The progress layout is shown before the coroutine is launched, so it is visible
                // while saveImageCoroutine2 runs on the main dispatcher.
                binding.activityRemoveBackgroundProgressLayout.visibility = View.VISIBLE
                lifecycleScope.launch(Dispatchers.Main) { saveImageCoroutine2(this@RemoveBackgroundActivity) }
            }
        } else if (value == "backPress") {
            finish()
        }
    }

    /**
     * Undo builds UndoRedoAction with 0 and redo with 1. Either action is skipped while
     * EraserView.isProcessing is set, and both icons are recoloured afterwards because one step
     * changes both states. The next button does not save directly; it goes through the ad loader,
     * which reports back to onDismissed.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.activityRemoveBackgroundUndo, R.id.textViewUndo -> {
                val function = UndoRedoAction(this, 0)
                if (!EraserView.isProcessing) {
                    function.invoke()
                    updateUndoColor()
                    updateRedoColor()
                }
            }

            R.id.activityRemoveBackgroundRedo, R.id.textViewRedo -> {
                val function = UndoRedoAction(this, 1)
                if (!EraserView.isProcessing) {
                    function.invoke()
                    updateUndoColor()
                    updateRedoColor()
                }
            }

            R.id.activityRemoveBackgroundCloseButton -> {
                showExitDialog()
            }

            R.id.activityRemoveBackgroundNextButton -> {
                InterstitialAdLoader.showAdWithCounter(this, binding.AdLayout, this, "saveAndGoNext")
            }

            R.id.colorButton -> {
                // From 0, the tile background and tiledark icon are shown and the mode becomes 1;
                // from any other value, the background turns black with the tilelight icon and the
                // mode becomes 0.
                backgroundMode = if (backgroundMode == MODE_NONE) {
                    binding.mainLayout.setBackgroundResource(R.drawable.bgtile)
                    binding.colorButton.setImageResource(R.drawable.tiledark)
                    1
                } else {
                    binding.colorButton.setImageResource(R.drawable.tilelight)
                    binding.mainLayout.setBackgroundColor(Color.BLACK)
                    0
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoveBackgroundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefHelper = PrefHelper(this)
        // Clears the saved bitmap left in the shared holder by an earlier session before a new
        // picture is loaded.
        BitmapHolder.savedBitmap = null
        DashboardActivity.isPickerSheetShown = false
        AnalyticsHelper.logEvent(this, "Remove_background")
        try {
            BitmapHolder.bitmap = loadBitmapFromIntent()

            // When loading returns null, hoverView is never initialised, so the next line throws
            // and the catch below shows "Invalid Image" and finishes.
            if (BitmapHolder.bitmap != null)
                setupHoverView(BitmapHolder.bitmap!!)
            hoverView.setThreshHold(threshold)

            binding.activityEraseExtendedMenusLayout.visibility = View.GONE

            hoverView.setEraseOffset(eraseOffset)
            hoverView.setPointerDistance(pointerDistance)
            hoverView.aiSetup()

            // The editor opens on the AI tool, set the same way in the view model, the activity
            // and the view so all three agree.
            menuViewModel.selectedMenu = MenuType.AI
            currentMenuType = MenuType.AI
            hoverView.mode = MenuType.AI
            menuViewModel.selectMenu(0, menuViewModel.selectedMenu!!)


            val menuRecyclerView = findViewById<RecyclerView>(R.id.activityEraserRecyclerView)
            menusAdapter = EraseMenuAdapter(ActionHandler(0,this))
            // With no item animator, the menu items are redrawn in place when the selection
            // changes.
            menuRecyclerView.itemAnimator = null
            menuRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            menuRecyclerView.adapter = menusAdapter

            // One updater handles menu state and the other one-off effects; both are tied to this
            // activity's lifecycle.
            menuViewModel.menuState.observe(this, FunctionObserver(1, EraseMenuUpdater(this, 0)))
            menuViewModel.effects.observe(this, FunctionObserver(1, EraseMenuUpdater(this, 1)))

            binding.activityEraseOFfSetSeekBar.setOnSeekBarChangeListener(SeekBarListener(this, 0))
            binding.activityEraseSIzeSeekBar.setOnSeekBarChangeListener(SeekBarListener(this, 1))

            binding.activityRemoveBackgroundUndo.setOnClickListener(this)
            binding.activityRemoveBackgroundRedo.setOnClickListener(this)
            binding.activityRemoveBackgroundCloseButton.setOnClickListener(this)
            binding.activityRemoveBackgroundNextButton.setOnClickListener(this)
            binding.colorButton.setOnClickListener(this)
            updateUndoColor()
            updateRedoColor()
        }
        catch (e: Exception) {
            Toast.makeText(this,"Invalid Image", Toast.LENGTH_SHORT).show()
            BitmapHolder.sourceImage = null
            BitmapHolder.bitmap = null
            finish()
        }

        NativeAdLoader(this, binding.nativeBottom.NativeContainer,binding.nativeBottom.NativeLoading, binding.nativeBottom.banner,binding.nativeBottom.bannerLoading, 5,prefHelper)

        onBackPressedDispatcher.addCallback(this, ScreenBackPressCallback(this, 3))
    }

    /**
     * Removes any earlier EraserView first, so restoreBitmap replaces the view rather than
     * stacking a second one. Example at density 3 on a 1080x2340 screen: the bar is 330 px,
     * densityPx is 3, the container is 1080x2007 and the ratio is about 1.86. A 600x800 bitmap
     * (ratio 1.33) becomes 1080x1440. An 800x2000 bitmap (ratio 2.5) becomes 802x2007.
     */
    fun setupHoverView(bitmap2: Bitmap) {

        binding.mainLayout.removeAllViews()
        val density = resources.displayMetrics.density.toDouble()
        bottomBarHeight = (110 * density).toInt()
        // Truncates the density, so 2.75 gives 2 pixels.
        densityPx = density.toInt()

        containerWidth = resources.displayMetrics.widthPixels
        containerHeight = resources.displayMetrics.heightPixels - bottomBarHeight - densityPx


        aspectRatio = containerHeight.toDouble() / containerWidth

        val bitmapAspectRatio = bitmap2.height.toDouble() / bitmap2.width

        // Fit the bitmap inside the container while keeping its aspect ratio
        if (bitmapAspectRatio < aspectRatio) {
            bitmapWidth = containerWidth
            bitmapHeight = (bitmap2.height.toDouble() / bitmap2.width * bitmapWidth).toInt()
        } else {
            bitmapHeight = containerHeight
            bitmapWidth = (bitmap2.width.toDouble() / bitmap2.height * bitmapHeight).toInt()
        }

        // Filtering is off, so scaling picks the nearest pixels without smoothing.
        this.mBitmap = Bitmap.createScaledBitmap(bitmap2, bitmapWidth, bitmapHeight, false)

        hoverView = EraserView(this, mBitmap, bitmapWidth, bitmapHeight, containerWidth, containerHeight,displayWidth, binding.activityRemoveBackgroundProgressLayout)


        // The view spans the whole container even when the fitted bitmap is smaller in one
        // direction.
        hoverView.layoutParams = ViewGroup.LayoutParams(containerWidth, containerHeight)
        binding.mainLayout.addView(hoverView)

    }

    /** A tool change applies the sliders to the new tool: they are off where the tool has none. */
    fun refreshSeekBars() {
        // AI and MOVING have no size or offset; every other tool enables both sliders.
        val hasSliders = currentMenuType != MenuType.AI && currentMenuType != MenuType.MOVING
        binding.sizeSeekBar.isEnabled = hasSliders
        binding.offsetSeekBar.isEnabled = hasSliders
    }

    /** A tool change drops a stroke the previous tool left unfinished. */
    fun refreshEraseControls() {
        // Both paths live on EraserView itself rather than on hoverView, so they are cleared for
        // the class as a whole.
        EraserView.erasePath.reset()
        EraserView.repairPath.reset()
        hoverView.invalidate()
    }

    /** Starts the eraser again on the given picture, with the current tool and slider values. */
    fun restoreBitmap(bitmap: Bitmap) {
        setupHoverView(bitmap)
        // The new EraserView starts without the earlier settings, so threshold, offset, pointer
        // distance and tool are applied again; aiSetup is not called here, unlike in onCreate.
        hoverView.setThreshHold(threshold)
        hoverView.setEraseOffset(eraseOffset)
        hoverView.setPointerDistance(pointerDistance)
        hoverView.mode = currentMenuType
        updateUndoColor()
        updateRedoColor()
    }

    /**
     * The confirm button gets ExitDialogListener with this activity, and cancel gets
     * DialogCancelClickListener; the sheet can also be dismissed by back or an outside tap.
     */
    fun showExitDialog() {
        val dialog = DialogOptionsBinding.inflate(this.layoutInflater)
        val dialogC = BottomSheetDialog(this)
        dialogC.setCancelable(true)
        dialogC.setContentView(dialog.root)
        dialog.confirmButton.setOnClickListener(ExitDialogListener(dialogC, this,1))
        dialog.cancelButton.setOnClickListener(DialogCancelClickListener(dialogC,0))
        dialogC.show()
    }

    fun loadBitmapFromIntent(): Bitmap? {
        try {
            val uri = Uri.parse("${intent.data}")

            // First pass reads only the image bounds to pick a sample size
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true

            // The stream is opened twice because the bounds pass consumes the first one.
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            val imageWidth = options.outWidth
            val imageHeight = options.outHeight
            val requiredSize = 600
            // Example: a 4000x3000 image gives 6 and 5, so 5. BitmapFactory rounds that down to 4
            // and decodes 1000x750. If either side is under 600, the result is 0, which the
            // decoder treats as 1 and decodes at full size.
            val sampleSizeX = imageWidth / requiredSize
            val sampleSizeY = imageHeight / requiredSize
            var sampleSize = minOf(sampleSizeX, sampleSizeY)

            options.inJustDecodeBounds = false
            options.inSampleSize = sampleSize

            // Any failure here, including a null decode reaching the !! below, is caught and turns
            // into a null return.
            val bmp = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            val file = FileUtils.getFile(uri)
            return BitmapHolder.prepareBitmap(file, bmp!!)

        } catch (e: Exception) {
        }
        return null
    }

}
