/*
 * Coroutine body that first deletes the temporary file named by DashboardActivity.currentTag, then
 * schedules the result screen on the main thread. It picks AddBackgroundActivity.cachedBitmap when
 * set, otherwise BitmapHolder.bitmap, and passes the choice to BitmapDisplayTask as mode 0 or 1
 * with the stored path. invoke runs the body at once on a fresh instance made by create.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import holder.BitmapHolder;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity;
import kotlin.ResultKt;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PrepareBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AddBackgroundActivity activity;
    public final String path;

    public PrepareBitmapCoroutine(AddBackgroundActivity activity, String path, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PrepareBitmapCoroutine(activity, path, continuation);
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Continuation continuation = (Continuation) value2;
        PrepareBitmapCoroutine coro = (PrepareBitmapCoroutine) create((CoroutineScope) value1, continuation);
        Unit unit = Unit.INSTANCE;
        coro.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // Same deletion as DeleteTempFileCoroutine: a null tag becomes the path "null", and
            // the tag is cleared whenever the file existed. Errors are swallowed, so the display
            // step still runs.
            File tempFile = new File(String.valueOf(DashboardActivity.currentTag));
            if (tempFile.exists()) {
                tempFile.delete();
                DashboardActivity.currentTag = "";
            }
        } catch (Exception e) {
            // suppressed
        }

        // Show the cached bitmap if there is one, otherwise the shared one, on the main thread
        String savedPath = AddBackgroundActivity.savedPath;
        AddBackgroundActivity addBgAct;
        String path;
        // The choice is made now, but BitmapDisplayTask reads the static again when it runs, so it
        // works on whatever the field holds at that time.
        if (AddBackgroundActivity.cachedBitmap != null) {
            addBgAct = activity;
            path = this.path;
            Looper mainLooper0 = Looper.getMainLooper();
            // A Handler on the main looper runs the task on the UI thread no earlier than 100 ms
            // from now.
            new Handler(mainLooper0).postDelayed(new BitmapDisplayTask(addBgAct, path, 0), 100L);
        } else {
            addBgAct = activity;
            path = this.path;
            Looper mainLooper1 = Looper.getMainLooper();
            new Handler(mainLooper1).postDelayed(new BitmapDisplayTask(addBgAct, path, 1), 100L);
        }
        // The state is reset here, on the coroutine's thread, before the posted task has run.
        BitmapHolder.state = 0;
        return Unit.INSTANCE;
    }
}
