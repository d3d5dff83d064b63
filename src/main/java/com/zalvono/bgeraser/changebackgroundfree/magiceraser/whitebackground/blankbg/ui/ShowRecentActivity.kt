/*
 * Fills a three-column grid from ItemStore. A tap on an entry opens ViewFileActivity, and the
 * entry's options open a sheet. The sheet's listeners record the entry in the file and position
 * fields before they launch a MediaStore request. The results return to ShowRecentResultListener,
 * which tells rename from delete by its code. Both the back icon and system back can lead through
 * the counted interstitial; the screen closes only when onDismissed gets "backPress".
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.text.InputFilter
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.ActionClickListener
import app.dashboard.NameInputFilter
import app.tasks.RecentItemListener
import app.tasks.ShowRecentClickListener
import app.tasks.ShowRecentResultListener
import app.ui.items.ItemAdapter
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.databinding.FileOptionsSheetBinding
import common.LocaleHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.DismissCallback
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.InterstitialAdLoader
import common.BaseActivity
import common.PrefHelper
import files.FileActionListener
import files.FileItem
import p1.FileListAdapter
import store.ItemStore
import java.io.File

/**
 * Every entry of the recent list (ItemStore) in a grid, each with the options sheet of the
 * dashboard: share, rename and delete. The rename and delete MediaStore requests come back through
 * ShowRecentResultListener; file and position name the entry they act on.
 */
class ShowRecentActivity : BaseActivity(), FileActionListener, DismissCallback {

    companion object {
        @JvmField var DEFAULT_INDEX = 0
    }

    @JvmField val symbolSet = ".~##/|$%&*!+-_[]{}<>!@#$%^&*()_+=-`,|;()?:@¿§!&¡⟪⟫\\»«¶☺☻♥♦《》☐♡✰✩✰✩♤♠⚫●⬤₩◻⬜口◾ㅁㄍ巜♣♠■«»º▄▀¤•◘△○♂♀♪♫☼►◄®↕‼§▬↨↑↓→←∟↔▲▼!#$%&'º▪☆□◇♧¬αßΓε°∙·√ⁿ²€Œ⌐©¥⌐¢£€™×÷πüþ✔✓\"'"
    @JvmField val fileNameFilter: InputFilter = NameInputFilter(2, this)
    @JvmField var prefHelper: PrefHelper? = null
    @JvmField var adapter: FileListAdapter? = null
    /**
     * Starts at -1, before any entry has been picked.
     */
    @JvmField var position = -1
    @JvmField var file: File? = null
    @JvmField var originalFile: File? = null
    /**
     * Registered as a field, at construction, which the Activity Result API requires before the
     * activity starts. Codes 0 and 1 tell the shared listener whether a write or a delete request
     * came back.
     */
    @JvmField val writeRequestLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ShowRecentResultListener(this, 0))
    @JvmField val deleteRequestLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ShowRecentResultListener(this, 1))
    /**
     * Time of the last sheet opening, for the tap debounce below.
     */
    private var lastClickTime = 0L
    lateinit var adLayout: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(this)
        setContentView(R.layout.activity_show_recent)
        prefHelper = PrefHelper(this)
        adLayout = findViewById(R.id.AdLayout)

        val list = findViewById<RecyclerView>(R.id.recentRecyclerView)
        list.layoutManager = GridLayoutManager(this, 3)
        // The activity is also the adapter's listener for taps and sheet requests.
        adapter = ItemAdapter(this, ItemStore.getItems(), this)
        list.adapter = adapter

        findViewById<ImageView>(R.id.recentBack).setOnClickListener(ShowRecentClickListener(this, 0))
        findViewById<ImageView>(R.id.recentPremium).setOnClickListener(ShowRecentClickListener(this, 1))
        // System back takes the same route, with "backPress" as its value.
        onBackPressedDispatcher.addCallback(this) { onBackAction("backPress") }
    }

    /** Leaves through the counted interstitial; onDismissed closes the screen. */
    fun onBackAction(value: String) {
        // The value given here comes back in onDismissed.
        InterstitialAdLoader.showAdWithCounter(this, adLayout, this, value)
    }

    override fun onDismissed(value: String) {
        // Other values leave the screen open.
        if (value == "backPress") finish()
    }

    override fun showFileBottomSheet(index: Int, item: FileItem) {
        // A second tap within 800 ms opens no second sheet.
        if (SystemClock.elapsedRealtime() - lastClickTime < 800) return
        lastClickTime = SystemClock.elapsedRealtime()
        val sheetBinding = FileOptionsSheetBinding.inflate(layoutInflater)
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(sheetBinding.root)
        sheet.show()
        // Samples (type 1 to 3) get the options greyed out; their listeners do nothing for them.
        if (item.type != 0) {
            sheetBinding.sheetRenameIcon.setImageResource(R.drawable.ic_edit_disabled)
            sheetBinding.sheetShareIcon.setImageResource(R.drawable.ic_share_disabled)
            sheetBinding.sheetDeleteIcon.setImageResource(R.drawable.ic_delete_disabled)
            for (label in arrayOf(sheetBinding.sheetRenameText, sheetBinding.sheetShareText, sheetBinding.sheetDeleteText)) label.setTextColor(Color.GRAY)
        }
        sheetBinding.sheetShare.setOnClickListener(ActionClickListener(item, this, sheet, 7))
        // Delete and rename use two RecentItemListener constructors; the argument order selects
        // which one.
        sheetBinding.sheetDelete.setOnClickListener(RecentItemListener(item, this, index, sheet))
        sheetBinding.sheetRename.setOnClickListener(RecentItemListener(this, index, item, sheet))
    }

    override fun onFileSelected(file: FileItem) {
        val intent = Intent(this, ViewFileActivity::class.java)
        intent.putExtra("fileName", file.name)
        // A saved file (type 0) passes its path. A sample passes its type as text, "1" to "3",
        // which ViewFileActivity maps to its drawables.
        intent.putExtra("fileUri", if (file.type == 0) file.path else file.type.toString())
        startActivity(intent)
    }

    // Looks up the MediaStore id of the file stored at the given path; 0 when not found.
    fun getMediaIdByPath(context: Context, path: String): Long {
        var id = 0L
        // Matches the file path in the "_data" column. The loop keeps the last matching row; no
        // row or no cursor leaves 0.
        context.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_id"), "_data=?", arrayOf(path), null)?.use { cursor ->
            while (cursor.moveToNext()) id = cursor.getLong(0)
        }
        return id
    }

    fun scanMediaFile(file: File) {
        // Asks the media scanner to read the file again, so MediaStore matches it.
        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
    }
}
