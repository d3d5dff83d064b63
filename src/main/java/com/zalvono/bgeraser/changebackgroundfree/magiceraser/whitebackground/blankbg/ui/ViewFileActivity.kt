/*
 * Fills the name and picture from the launching extras. Both the back icon and system back run
 * ViewFileClickListener with code 0, and onDismissed closes the screen when that path reports
 * "backPress". A native ad block at the bottom loads last; any failure there is only printed, and
 * the screen stays usable.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.addCallback
import app.tasks.ViewFileClickListener
import common.LocaleHelper
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.DismissCallback
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.nativead.NativeAdLoader
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.databinding.ActivityViewFileBinding
import common.BaseActivity
import common.PrefHelper
import holder.BitmapHolder

/**
 * Shows one picture with its name. "fileUri" is a saved file's path, "1" to "3" for a sample, or
 * "4" for the picture the add-background screen left in BitmapHolder.bitmap.
 */
class ViewFileActivity : BaseActivity(), DismissCallback {

    companion object {
        @JvmField var defaultValue = 0
    }

    lateinit var binding: ActivityViewFileBinding
    @JvmField var prefs: PrefHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(this)
        binding = ActivityViewFileBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        prefs = PrefHelper(this)

        binding.viewFileName.text = intent.getStringExtra("fileName")
        // A missing fileUri leaves the picture empty. A file that can't be decoded gives a null
        // bitmap, which also shows nothing.
        when (val fileUri = intent.getStringExtra("fileUri")) {
            "1" -> binding.viewImage.setImageResource(R.drawable.sampleone)
            "2" -> binding.viewImage.setImageResource(R.drawable.sampletwo)
            "3" -> binding.viewImage.setImageResource(R.drawable.samplethree)
            "4" -> binding.viewImage.setImageBitmap(BitmapHolder.bitmap)
            else -> if (fileUri != null) binding.viewImage.setImageBitmap(BitmapFactory.decodeFile(fileUri))
        }

        binding.viewBack.setOnClickListener(ViewFileClickListener(this, 0))
        binding.viewPremium.setOnClickListener(ViewFileClickListener(this, 1))
        // System back performs the same click as the back icon.
        onBackPressedDispatcher.addCallback(this) { ViewFileClickListener(this@ViewFileActivity, 0).onClick(binding.viewBack) }

        try {
            val native = binding.nativeBottom
            // The included containers must be FrameLayouts; a failed cast lands in the catch
            // below. prefs was set above, so the !! holds.
            NativeAdLoader(this, native.nativeContainer as FrameLayout, native.nativeLoading,
                native.bannerContainer as FrameLayout, native.bannerLoading, 8, prefs!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismissed(value: String) {
        if (value == "backPress") finish()
    }
}
