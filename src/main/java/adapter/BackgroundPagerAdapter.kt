/*
 * Supplies ViewPager2 with the two Add Background pages, creating a new fragment each time the
 * pager asks for one. FragmentStateAdapter saves and restores page state through the given manager
 * and lifecycle.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.fragment.BackgroundFragment
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.fragment.FilterFragment

/**
 * The Add Background pages, in the order of the bottom navigation's items: 0 the preview with the
 * filter strip, 1 the background choices.
 */
class BackgroundPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must agree with the positions createFragment handles.
     */
    override fun getItemCount(): Int = 2

    /**
     * Every position other than 0 falls to BackgroundFragment.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) FilterFragment() else BackgroundFragment()
}
