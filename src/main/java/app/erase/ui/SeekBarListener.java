/*
 * Listener shared by two seek bars on the remove-background screen, chosen by type: 0 for the
 * offset bar, any other value for the brush-size bar. An offset change runs in a coroutine
 * launched in the activity's lifecycle scope on the main dispatcher, so it is cancelled along with
 * that lifecycle. A size change is dispatched at once. When the user releases the size bar while
 * the AUTO tool is active, the threshold is applied again and recorded in the history.
 */
package app.erase.ui;

import android.widget.SeekBar;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.erase.model.ControlType;
import app.erase.model.MenuType;
import app.eraser.EraserView;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity;

import kotlin.jvm.internal.Intrinsics;



import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;

    public SeekBarListener(RemoveBackgroundActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final RemoveBackgroundActivity activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (type) {
            case 0:
                // Offset seek bar: apply the value from a coroutine
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                // Each progress event launches its own coroutine, which carries its own progress
                // value.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new OffsetUpdateCoroutine(activity, progress, null));
                break;
            default:
                // Brush size seek bar
                int flag = RemoveBackgroundActivity.DEFAULT_FLAG;
                // Runs on the calling thread for every change, whether or not the user made it.
                activity.getMenuViewModel().dispatchSelection(ControlType.SIZE, progress);
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (type) {
            case 0:
                // Nothing to do for the offset seek bar
                break;

            default:
                // Brush size seek bar: re-run the auto erase when that tool is active
                RemoveBackgroundActivity host = activity;
                // The tool must already be chosen when the bar is released; otherwise this throws.
                MenuType menuType = host.currentMenuType;
                if (menuType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentMenuType");
                    throw null;
                }
                if (menuType == MenuType.AUTO) {
                    try {
                        EraserView hoverView = host.hoverView;
                        if (hoverView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("hoverView");
                            throw null;
                        }
                        // Order is apply, record history, then refresh the undo and redo buttons.
                        hoverView.applyThreshold(true);
                        EraserView hoverView2 = host.hoverView;
                        if (hoverView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("hoverView");
                            throw null;
                        }
                        // Records the applied threshold in the history under the label auto, so it
                        // can be undone.
                        hoverView2.pushHistory("auto");
                        host.updateUndoColor();
                        host.updateRedoColor();
                        // Returns once the work succeeds; the break below is reached only after a
                        // caught exception or when a tool other than AUTO is active.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
