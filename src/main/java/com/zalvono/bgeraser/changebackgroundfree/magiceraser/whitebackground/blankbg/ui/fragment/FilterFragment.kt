/*
 * Shows the cutout from BitmapHolder over the background chosen in AddBackgroundActivity's static
 * fields and lets the user pick one of nine colour filters from a horizontal list. onViewCreated
 * finds the views and builds the filter entries and adapter. onResume applies the image or colour
 * background. onFilterSelected, reached through FilterListener, copies the tapped thumbnail's
 * colour filter onto the preview. After a colour background is applied or a filter is tapped, the
 * parent layout is drawn into AddBackgroundActivity.cachedBitmap on its next pre-draw pass.
 * onFilterSelected uses adapter, so onViewCreated must have set it first.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.FilterBackgroundTarget
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity
import com.bumptech.glide.Glide
import androidx.core.view.drawToBitmap
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import y2.FilterItem
import y2.FilterListener
import y2.FilterViewHolder
import holder.BitmapHolder
import app.ui.items.ItemAdapter

class FilterFragment : Fragment(),
    FilterListener {

    var  filterRecyclerView: RecyclerView? = null
    @JvmField var  backgroundImageView: ImageView? = null
    var photo2: ImageView? = null
    @JvmField var  parentLayout: RelativeLayout? = null
    lateinit var  adapter: ItemAdapter
    var  filterItems: ArrayList<FilterItem>? = null

    override fun onResume() {
        super.onResume()
        // An image background takes precedence; the stored colour and type are reset once the
        // image request is made.
        if (AddBackgroundActivity.isImageBackground) {
            var img_url: String
            img_url = AddBackgroundActivity.backgroundImageUrl
            // An empty URL just clears the background image view.
            if (img_url.isEmpty()) {
                backgroundImageView?.setImageBitmap(null)
            } else {
                val uri = Uri.parse(img_url)
                val activity = requireActivity()
                // Glide decodes the URI to a bitmap, caching on disk, and hands it to
                // FilterBackgroundTarget with this fragment; this branch does not capture
                // cachedBitmap itself.
                val requestBuilder = Glide.with(activity).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(uri)
                requestBuilder.into(FilterBackgroundTarget(this));
            }
            AddBackgroundActivity.backgroundColor = null
            AddBackgroundActivity.backgroundType = ""
        } else {
            backgroundImageView?.setImageBitmap(null)
            // A null colour leaves the backgrounds as they are, apart from the image cleared
            // above.
            if (AddBackgroundActivity.backgroundColor != null) {
                // An empty type paints the parent layout opaque white (-1 as an ARGB int), "no_bg"
                // makes the image view transparent (0), and any other type puts the stored colour
                // on the image view.
                if (AddBackgroundActivity.backgroundType == "") {
                    parentLayout!!.setBackgroundColor(-1)
                } else {
                    if (AddBackgroundActivity.backgroundType == "no_bg") {
                        backgroundImageView?.setBackgroundColor(0)
                    } else {
                        backgroundImageView?.setBackgroundColor(AddBackgroundActivity.backgroundColor!!)
                    }
                }
            }
            // What the preview shows is what Done saves.
            parentLayout?.doOnPreDraw { AddBackgroundActivity.cachedBitmap = it.drawToBitmap() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Obtain the FirebaseAnalytics instance.
        Firebase.analytics
        //findViewById
        filterItems = ArrayList()
        filterRecyclerView = view.findViewById(R.id.filterRecyclerView2)
        backgroundImageView = view.findViewById(R.id.backgroundImageView)
        parentLayout = view.findViewById(R.id.parent)
        photo2 = view.findViewById(R.id.photo2)
        val pbar: RelativeLayout? = view.findViewById(R.id.pBar)

        try {

            // A null BitmapHolder.bitmap throws here and is caught below, leaving the list empty
            // and adapter unset.
            var originalImage: Bitmap = BitmapHolder.bitmap!!
            // All nine entries share the same cutout and differ only in label; "Original" starts
            // selected.
            filterItems!!.add(FilterItem(originalImage, "Original", true))
            filterItems!!.add(FilterItem(originalImage, "Purple", false))
            filterItems?.add(FilterItem(originalImage, "Green", false))
            filterItems?.add(FilterItem(originalImage, "Cyan", false))
            filterItems?.add(FilterItem(originalImage, "Black & White", false))
            filterItems?.add(FilterItem(originalImage, "Old Times", false))
            filterItems?.add(FilterItem(originalImage, "Cold Life", false))
            filterItems?.add(FilterItem(originalImage, "Septum", false))
            filterItems?.add(FilterItem(originalImage, "Milk", false))

            photo2?.setImageBitmap(null)
            photo2?.setImageBitmap(BitmapHolder.bitmap)
            val context = requireActivity()
            // The adapter receives this fragment as its FilterListener, so taps come back to
            // onFilterSelected.
            adapter = ItemAdapter(context, filterItems!!, this)
            filterRecyclerView?.let {
                val ctx = requireContext()
                it.layoutManager =
                    LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
            }
            filterRecyclerView?.adapter = adapter

        } catch (e: NullPointerException) {
            e.printStackTrace()

        }


    }

    /**
     * Marks the tapped filter, gives the preview the same colour matrix as its thumbnail (none for
     * "Original"), and keeps a picture of the preview for saving.
     */
    override fun onFilterSelected(position: Int) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // preview's colour filter is then cleared.
        val row = filterRecyclerView?.findViewHolderForAdapterPosition(position) as FilterViewHolder?
        photo2?.colorFilter = row?.image?.colorFilter
        // Only the tapped item stays selected; tapping position 2 unmarks "Original" and marks
        // "Green".
        filterItems?.forEachIndexed { index, item -> item.selected = index == position }
        // Every row is rebound so the selection mark moves.
        adapter.notifyDataSetChanged()
        // Captured on the next pre-draw, so the picture includes the new colour filter.
        parentLayout?.doOnPreDraw { AddBackgroundActivity.cachedBitmap = it.drawToBitmap() }
    }

}
