/*
 * Applies erase-screen menu and slider events to the activity, keeping its per-mode size and
 * offset fields, the hover view and the seek bars in step. The slider path stores each change in
 * the field group for the menu type's ordinal: primary for 0 and 1, secondary for 2 and extended
 * for 4. The menu path reads those same fields back when the type changes, so a mode's last slider
 * positions return when it is selected again. Ordinal 3 instead restores the bitmap held in
 * BitmapHolder, and ordinals 3 and 5 hide the extended controls.
 */
package app.erase.ui

import android.view.View
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity
import app.erase.model.ControlType
import app.erase.model.MenuType
import kotlin.jvm.internal.Lambda
import holder.BitmapHolder

// kind 0 receives the selected menu type with the menu list, any other kind a slider value change
class EraseMenuUpdater(
    val activity: RemoveBackgroundActivity,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any, Unit> {
    /**
     * How state is read depends only on the kind fixed at construction; a state of the wrong shape
     * or element types fails with ClassCastException at the first casts, before anything on the
     * activity changes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any) {
        when (kind) {
            0 -> {
                val menuState = state as Pair<*, *>
                val menuType = menuState.first as MenuType
                // The list is submitted before the comparison, so it is shown even when the same
                // menu type arrives again.
                activity.menusAdapter.submitList(menuState.second as List<Nothing>)
                // Guarding on change means a repeated menu type leaves the seek bars, value texts
                // and hover offset as they are.
                if (activity.currentMenuType != menuType) {
                    activity.currentMenuType = menuType
                    activity.hoverView.mode = menuType
                    activity.refreshSeekBars()
                    activity.refreshEraseControls()
                    val size = if (menuType == MenuType.AUTO) {
                        "Threshold"
                    } else {
                        "Size"
                    }
                    activity.binding.titleText.text = size
                    // Branching is on the enum ordinal, and ordinals 0 and 1 share the primary
                    // values, so a slider change made under one shows up under the other. Ordinals
                    // 3 and 5 leave the seek bars untouched, so they keep the previous mode's
                    // positions.
                    when (menuType.ordinal) {
                        0, 1 -> {
                            activity.hoverView.setEraseOffset(activity.primaryOffset)
                            activity.binding.sizeValueText.setText(activity.primarySize.toString())
                            activity.binding.offsetValueText.setText(activity.primaryOffset.toString())
                            activity.binding.sizeSeekBar.progress = activity.primarySize
                            activity.binding.offsetSeekBar.progress = activity.primaryOffset
                            activity.binding.activityEraseExtendedMenusLayout.visibility = View.VISIBLE
                        }
                        2 -> {
                            activity.binding.sizeSeekBar.progress = activity.secondarySize
                            activity.binding.offsetSeekBar.progress = activity.secondaryOffset
                            activity.binding.sizeValueText.setText(activity.secondarySize.toString())
                            activity.binding.offsetValueText.setText(activity.secondaryOffset.toString())
                            // Ordinal 2 fixes the hover erase offset at 70 rather than using
                            // secondaryOffset, which the slider path sends to setThreshHold
                            // instead.
                            activity.hoverView.setEraseOffset(70)
                            activity.binding.activityEraseExtendedMenusLayout.visibility = View.VISIBLE
                        }
                        5 -> {
                            activity.binding.activityEraseExtendedMenusLayout.visibility = View.GONE
                        }
                        3 -> {
                            // When no bitmap is held, nothing is restored and only the extended
                            // controls are hidden.
                            val threshold = BitmapHolder.savedBitmap
                            if (threshold != null) {
                                activity.restoreBitmap(threshold)
                                activity.hoverView.aiSetup()
                            }
                            activity.binding.activityEraseExtendedMenusLayout.visibility = View.GONE
                        }
                        4 -> {
                            activity.hoverView.setEraseOffset(activity.extendedOffset)
                            activity.binding.sizeValueText.text = activity.extendedSize.toString()
                            activity.binding.offsetValueText.text = activity.extendedOffset.toString()
                            activity.binding.sizeSeekBar.progress = activity.extendedSize
                            activity.binding.offsetSeekBar.progress = activity.extendedOffset
                            activity.binding.activityEraseExtendedMenusLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                // Only the value is converted loosely: any Number is accepted and toInt drops a
                // fraction, so 12.8f becomes 12.
                val sliderChange = state as Triple<*, *, *>
                val menuType = sliderChange.first as MenuType
                val controlType = sliderChange.second as ControlType
                val value = (sliderChange.third as Number).toInt()
                // Ordinals without a branch here, such as 3 and 5, drop the value without storing
                // it.
                when (menuType.ordinal) {
                    0, 1 -> {
                        when (controlType) {
                            ControlType.SIZE -> {
                                activity.hoverView.setPointerDistance(value)
                                activity.primarySize = value
                                activity.binding.sizeValueText.text = activity.primarySize.toString()
                            }
                            else -> {
                                activity.hoverView.setEraseOffset(value)
                                activity.binding.offsetValueText.text = value.toString()
                                activity.primaryOffset = value
                            }
                        }
                    }
                    2 -> {
                        when (controlType) {
                            ControlType.SIZE -> {
                                activity.hoverView.setPointerDistance(value)
                                activity.secondarySize = value
                                activity.binding.sizeValueText.text = activity.secondarySize.toString()
                            }
                            else -> {
                                activity.secondaryOffset = value
                                // For ordinal 2 the offset bar drives the threshold, which matches
                                // the fixed erase offset set when this mode is selected.
                                activity.hoverView.setThreshHold(value)
                                activity.binding.offsetValueText.text = activity.secondaryOffset.toString()
                            }
                        }
                    }
                    4 -> {
                        when (controlType) {
                            ControlType.SIZE -> {
                                activity.hoverView.setPointerDistance(value)
                                activity.extendedSize = value
                                activity.binding.sizeValueText.text = activity.extendedSize.toString()
                            }
                            else -> {
                                activity.extendedOffset = value
                                activity.binding.offsetValueText.text = activity.extendedOffset.toString()
                                activity.hoverView.setEraseOffset(activity.extendedOffset)
                                // rounded fractions of the offset
                                val offset = activity.extendedOffset.toFloat()
                                // Adding 0.5 before toInt rounds to the nearest whole number for
                                // non-negative offsets. For offset 56, 56 / 5.59995 ≈ 10.0001,
                                // plus 0.5, gives sampleRadius 10, and 56 / 1.59995 ≈ 35.001, plus
                                // 0.5, gives colorTolerance 35. Selecting ordinal 4 from the menu
                                // sets only the erase offset, so these two keep what the last
                                // slider change left.
                                activity.hoverView.sampleRadius = (offset / 5.59995f + 0.5f).toInt()
                                activity.hoverView.colorTolerance = (offset / 1.59995f + 0.5f).toInt()
                            }
                        }
                    }
                }
            }
        }
    }
}
