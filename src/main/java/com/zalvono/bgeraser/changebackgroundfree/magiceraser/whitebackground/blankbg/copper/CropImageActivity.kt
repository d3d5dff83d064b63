/*
 * Decodes the picture named in the launching intent's bundle, small enough to draw and turned
 * upright, and shows it in CropImageView with the bundle's crop options. The options must be read
 * before setImageBitmap, because the view takes its first frame padding and minimum size from
 * them. If the picture can't be loaded, the screen closes before any listener or ad is set up. On
 * Done, the view's cut-out is compressed into a new cache file, and the next screen receives that
 * file's uri.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.copper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.nativead.NativeAdLoader
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity
import common.BaseActivity
import common.PrefHelper
import crop.CropOptions
import java.io.File
import java.io.FileOutputStream

/**
 * The crop screen. GalleryBottomSheet sends the picture's uri and the CropOptions inside the
 * "CROP_IMAGE_EXTRA_BUNDLE" extra. Done writes the framed part to a file and opens the background
 * remover with that file's uri as the intent data; back returns to the dashboard.
 */
class CropImageActivity : BaseActivity() {

    lateinit var cropImageView: CropImageView
    /**
     * Default options, kept when the bundle carries none.
     */
    var options = CropOptions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_image)
        cropImageView = findViewById(R.id.cropImageView)

        val bundle = intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")
        // The options are the app's own Parcelable inside a nested bundle: it needs the app's loader.
        bundle?.classLoader = CropOptions::class.java.classLoader
        bundle?.getParcelable<CropOptions>("CROP_IMAGE_EXTRA_OPTIONS")?.let { options = it }
        // Null when the bundle, its uri or the decode is missing; each case ends in the toast
        // below.
        val bitmap = bundle?.getParcelable<Uri>("CROP_IMAGE_EXTRA_SOURCE")?.let { loadBitmap(it) }
        if (bitmap == null) {
            Toast.makeText(this, "Invalid Image", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // If the view has no size yet, its layout waits for onSizeChanged.
        cropImageView.setImageBitmap(bitmap, options)

        findViewById<View>(R.id.cropBack).setOnClickListener { finish() }
        findViewById<View>(R.id.cropDone).setOnClickListener { saveAndContinue() }

        NativeAdLoader(
            this,
            findViewById<FrameLayout>(R.id.NativeContainer),
            findViewById<RelativeLayout>(R.id.NativeLoading),
            findViewById<FrameLayout>(R.id.banner),
            findViewById<RelativeLayout>(R.id.bannerLoading),
            3,
            PrefHelper(this)
        )
    }

    /**
     * Decodes the picture, scaled down by powers of two to at most 2048 pixels a side and turned
     * upright as its EXIF orientation says (camera pictures); null on failure.
     */
    fun loadBitmap(uri: Uri): Bitmap? {
        return try {
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            // First pass reads only the size. If no stream opens, the decode below finds none too
            // and null is returned.
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sampleSize = 1
            // Integer division, doubling each turn. For example, 5000x3000 gives 5000 > 2048, so
            // 2; then 2500 > 2048, so 4; then 1250 and 750 both fit, so the decode is about
            // 1250x750.
            while (bounds.outWidth / sampleSize > 2048 || bounds.outHeight / sampleSize > 2048) sampleSize *= 2
            val decode = BitmapFactory.Options()
            decode.inSampleSize = sampleSize
            val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, decode) } ?: return null
            // A fresh stream each time, since every decode uses up its own. No stream or no
            // orientation tag gives 0 degrees.
            val degrees = contentResolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
            TransformationUtils.rotateImage(bitmap, degrees)
        } catch (e: Exception) {
            // Any failure, such as an unreadable uri, becomes null, and onCreate then closes the
            // screen.
            null
        }
    }

    /** Writes the framed part to the cache folder and hands its uri to the background remover. */
    fun saveAndContinue() {
        // Done does nothing when the view has no picture or an empty frame.
        val cropped = cropImageView.getCroppedImage() ?: return
        // Every format other than JPEG gets the png extension.
        val extension = if (options.outputCompressFormat == Bitmap.CompressFormat.JPEG) "jpg" else "png"
        // The timestamp gives every Done its own file.
        val file = File(cacheDir, "cropped_${System.currentTimeMillis()}.$extension")
        FileOutputStream(file).use { cropped.compress(options.outputCompressFormat, options.outputCompressQuality, it) }
        val intent = Intent(this, RemoveBackgroundActivity::class.java)
        intent.data = Uri.fromFile(file)
        startActivity(intent)
        // Closed, so back from the remover does not return here.
        finish()
    }
}
