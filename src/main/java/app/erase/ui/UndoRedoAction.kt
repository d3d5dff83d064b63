/*
 * Steps the eraser's history on the activity's hover view, backward for flag 0 and forward for any
 * other flag. The view keeps undoStack (one mask pixel snapshot per step), undoFlags (true where
 * the step also transformed the picture) and undoLabels (that transform's name), all indexed by
 * step, and historyIndex points at the current step. A move first shifts historyIndex. For a
 * flagged step it then redraws currentBitmap through a flip or rotation matrix and copies its
 * pixels into originalPixels. Next it writes that step's mask into EraserView.maskBitmap, and both
 * directions finish by sending the remaining undo and redo counts to the activity.
 */
package app.erase.ui

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity
import app.eraser.EraserView

class UndoRedoAction(val activity: RemoveBackgroundActivity, val flag: Int) :
    () -> Unit {
    override fun invoke() {
        when(flag){
            // undo
            0 -> {
                var result: Bitmap
                var index: Int
                val mIH = activity.hoverView
                // The shared erase and repair paths are cleared on every call, even when there is
                // no step to move to.
                EraserView.erasePath.reset()
                EraserView.repairPath.reset()
                // takeSnapshot runs before the bounds check below, so it also runs when nothing
                // can be undone.
                mIH!!.takeSnapshot()
                if (mIH.undoStack != null && mIH.undoStack.size > 0) {
                    // Index 0 is the oldest step and cannot be undone; with four entries and
                    // historyIndex 3, undo moves to 2.
                    if (mIH.historyIndex > 0) {
                        --mIH.historyIndex
                        // After the decrement, historyIndex + 1 is the step being left, so its
                        // flag and label decide whether the picture is transformed back.
                        if (mIH.undoFlags[mIH.historyIndex + 1] as Boolean) {
                            val matrix = Matrix()
                            // A label not listed here keeps the identity matrix, so createBitmap
                            // returns an unchanged copy.
                            when (mIH.undoLabels[mIH.historyIndex + 1] as String) {
                                "mirror" -> {
                                    matrix.preScale(-1f, 1f)
                                }

                                "vertical" -> {
                                    // A 180° turn followed by a horizontal flip amounts to a
                                    // vertical flip.
                                    matrix.setRotate(180f)
                                    matrix.preScale(-1f, 1f)
                                }

                                "erase" -> {
                                    matrix.preScale(-1f, 1f)
                                }

                                "clockwise" -> {
                                    // preScale(-1, -1) adds a half turn, so the net is 270°, that
                                    // is 90° counter-clockwise, the reverse of the plain 90° turn
                                    // redo applies for this label.
                                    matrix.setRotate(90f)
                                    matrix.preScale(-1f, -1f)
                                }

                                "anticlock" -> {
                                    // Scaling by 1 leaves a plain 90° clockwise turn, the reverse
                                    // of the 270° turn redo applies for "anticlock".
                                    matrix.setRotate(90f)
                                    matrix.preScale(1f, 1f)
                                }
                            }
                            // For the quarter-turn cases the new bitmap has width and height
                            // swapped; filtering is on.
                            result = Bitmap.createBitmap(
                                mIH.currentBitmap,
                                0,
                                0,
                                mIH.currentBitmap.width,
                                mIH.currentBitmap.height,
                                matrix,
                                true
                            )
                            mIH.currentBitmap = result
                            // currentBitmap already is result here, so the stride and size both
                            // come from the new bitmap; originalPixels must hold at least width ×
                            // height ints.
                            result.getPixels(
                                mIH.originalPixels,
                                0,
                                result.width,
                                0,
                                0,
                                mIH.currentBitmap.width,
                                mIH.currentBitmap.height
                            )
                        }
                        try {
                            index = mIH.historyIndex
                            // The mask for the step now current is restored from its snapshot; an
                            // index out of range or a snapshot shorter than imageWidth ×
                            // imageHeight throws, is printed, and skips the invalidate.
                            val i: IntArray = mIH.undoStack[index]
                            if (mIH.imageWidth == 0 && mIH.imageHeight == 0) {
                                mIH.imageWidth = 0
                                mIH.imageHeight = 0
                            }
                            EraserView.maskBitmap
                                .setPixels(i, 0, mIH.imageWidth, 0, 0, mIH.imageWidth, mIH.imageHeight)
                            mIH.invalidate()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // The view's context must be a RemoveBackgroundActivity, or this cast throws.
                val ctx = mIH.ownerContext as RemoveBackgroundActivity
                // Counts are sent even when nothing moved: with five entries and historyIndex 3,
                // the redo count is 5 - 1 - 3 = 1 and the undo count is 3.
                index = mIH.undoStack.size - 1 - mIH.historyIndex
                ctx.updateRedoState(index)
                ctx.updateUndoState(mIH.historyIndex)
                val tag = mIH.logTag
                Log.d(tag, "addToStack: undo " + (mIH.undoStack.size - mIH.historyIndex))
                Log.d(tag, "addToStack:size " + mIH.undoStack.size)
                Log.d(tag, "addToStack:redo " + (mIH.undoStack.size - 1 - mIH.historyIndex))
            }
            // redo
            else ->{
                var result: Bitmap
                val mIH = activity.hoverView
                EraserView.erasePath.reset()
                EraserView.repairPath.reset()
                // Redo needs a later step: historyIndex must be below size - 1, for example below
                // 4 with five entries.
                if (mIH!!.undoStack != null && mIH.undoStack.size > 0 && mIH.historyIndex < mIH.undoStack.size - 1) {
                    ++mIH.historyIndex
                    // Here the step being entered, at the new historyIndex, decides the transform,
                    // and the matrix repeats that step's flip or turn.
                    if (mIH.undoFlags[mIH.historyIndex] as Boolean) {
                        val matrix = Matrix()
                        when (mIH.undoLabels[mIH.historyIndex] as String) {
                            "mirror" -> {
                                matrix.preScale(-1f, 1f)
                            }

                            "vertical" -> {
                                matrix.setRotate(180f)
                                matrix.preScale(-1f, 1f)
                            }

                            "erase" -> {
                                matrix.preScale(-1f, 1f)
                            }

                            "clockwise" -> {
                                // A plain 90° clockwise turn.
                                matrix.setRotate(90f)
                                matrix.preScale(1f, 1f)
                            }

                            "anticlock" -> {
                                // 90° plus the half turn from preScale(-1, -1) gives 270°, that is
                                // 90° counter-clockwise.
                                matrix.setRotate(90f)
                                matrix.preScale(-1f, -1f)
                            }
                        }
                        result = Bitmap.createBitmap(
                            mIH.currentBitmap,
                            0,
                            0,
                            mIH.currentBitmap.width,
                            mIH.currentBitmap.height,
                            matrix,
                            true
                        )
                        mIH.currentBitmap = result
                        result.getPixels(
                            mIH.originalPixels,
                            0,
                            result.width,
                            0,
                            0,
                            mIH.currentBitmap.width,
                            mIH.currentBitmap.height
                        )
                    }
                    try {
                        // Writes the entered step's snapshot into the shared mask; a failure is
                        // printed and the view is then not invalidated.
                        val i: IntArray = mIH.undoStack[mIH.historyIndex]
                        EraserView.maskBitmap
                            .setPixels(i, 0, mIH.imageWidth, 0, 0, mIH.imageWidth, mIH.imageHeight)
                        mIH.invalidate()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val tag = mIH.logTag
                Log.d(tag, "redo: " + mIH.historyIndex)
                val ctx = mIH.ownerContext as RemoveBackgroundActivity
                // For example, after redoing to historyIndex 4 of five entries, redo count 0 and
                // undo count 4 are sent.
                val index = mIH.undoStack.size - 1 - mIH.historyIndex
                ctx.updateRedoState(index)
                ctx.updateUndoState(mIH.historyIndex)
                Log.d(tag, "addToStack: undo " + (mIH.undoStack.size - mIH.historyIndex))
                Log.d(tag, "addToStack:size " + mIH.undoStack.size)
                Log.d(tag, "addToStack:redo " + (mIH.undoStack.size - 1 - mIH.historyIndex))
            }
        }
    }
}

// EraserView's and the activity's members under the names this action calls them by.
private var EraserView.currentBitmap: Bitmap
    get() = baseBitmap
    set(value) { baseBitmap = value }
/**
 * imageWidth and imageHeight read and write EraserView's width and height, which give both the row
 * stride and the area of the mask writes above.
 */
private var EraserView.imageWidth: Int
    get() = width
    set(value) { width = value }
private var EraserView.imageHeight: Int
    get() = height
    set(value) { height = value }
private val EraserView.ownerContext get() = context
/**
 * The redo and undo counts reach the activity through updateRedoCount and updateUndoCount.
 */
private fun RemoveBackgroundActivity.updateRedoState(count: Int) = updateRedoCount(count)
private fun RemoveBackgroundActivity.updateUndoState(count: Int) = updateUndoCount(count)
