/*
 * Each choice writes into AddBackgroundActivity's static background fields, which the preview page
 * reads when it resumes. A colour tap comes through onColorSelected, with its position indexing
 * colors. A gallery pick comes through the result launcher. Both then call showPreview, which
 * waits briefly and then turns the pager back to page 0.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.background.BackgroundDelayCoroutine
import app.ui.items.ItemAdapter
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity
import i3.ColorClickListener
import kotlinx.coroutines.launch

/**
 * The background page: a strip of colours (row 0 is "no background") and a picture from the
 * gallery. The choice goes into AddBackgroundActivity's background values, and the pager goes back
 * to the preview page, whose onResume draws it.
 */
class BackgroundFragment : Fragment(), ColorClickListener {

    val colors = intArrayOf(
        Color.TRANSPARENT, Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE,
        Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY
    )

    /**
     * Registered as a field, before the fragment is created, as the Activity Result API requires.
     * A null uri, when nothing is picked, changes nothing.
     */
    private val pictureLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            AddBackgroundActivity.isImageBackground = true
            // backgroundColor and backgroundType keep their last values on this path.
            AddBackgroundActivity.backgroundImageUrl = uri.toString()
            showPreview()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_background, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val colorList: RecyclerView = view.findViewById(R.id.backgroundColorsRecyclerView)
        colorList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        colorList.adapter = ItemAdapter(requireActivity(), colors, this)
        view.findViewById<View>(R.id.backgroundGalleryBtn).setOnClickListener {
            pictureLauncher.launch("image/*")
        }
    }

    override fun onColorSelected(position: Int) {
        AddBackgroundActivity.isImageBackground = false
        // Clears any earlier gallery pick, so it does not show through.
        AddBackgroundActivity.backgroundImageUrl = ""
        AddBackgroundActivity.backgroundColor = colors[position]
        // For example, position 0 (transparent) gives "no_bg", and position 3 gives red with
        // "color".
        AddBackgroundActivity.backgroundType = if (position == 0) "no_bg" else "color"
        showPreview()
    }

    /** After the short pause of BackgroundDelayCoroutine, shows the preview page again. */
    private fun showPreview() {
        // Tied to the view's lifecycle, so the job is cancelled if the view is destroyed during
        // the pause.
        viewLifecycleOwner.lifecycleScope.launch {
            BackgroundDelayCoroutine(this@BackgroundFragment).invoke(this)
            // If the fragment is detached or hosted elsewhere, the pager is left alone.
            val activity = activity as? AddBackgroundActivity ?: return@launch
            (activity.binding.pager as ViewPager2).currentItem = 0
        }
    }
}
