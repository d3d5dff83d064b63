/*
 * Coroutine body that sends one seek-bar progress value to the activity's menu view model as an
 * OFFSET selection. The seek-bar listener launches it on the main dispatcher. create copies the
 * activity and progress into a fresh instance for each run. invoke builds that instance and runs
 * its body once, and the body dispatches without ever suspending.
 */
package app.erase.ui;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity;
import kotlin.ResultKt;

import app.erase.model.ControlType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Sets a single offset value through the activity's menu view model. progress is fixed at construction,
 * so every seek-bar event carries its own value.
 */
public final class OffsetUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int progress;
    public final RemoveBackgroundActivity activity;

    public OffsetUpdateCoroutine(RemoveBackgroundActivity activity, int progress, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, continuation);
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OffsetUpdateCoroutine(activity, progress, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope is cast but create ignores it; only the continuation reaches the new instance.
        OffsetUpdateCoroutine coroutine = (OffsetUpdateCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        // The body's result is dropped and Unit is returned instead, which is what the body
        // returns anyway since it never suspends.
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, so nothing is dispatched in that case.
        ResultKt.throwOnFailure(result);
        int flag = RemoveBackgroundActivity.DEFAULT_FLAG;
        // progress is passed unchanged, with no scaling or range check here.
        activity.getMenuViewModel().dispatchSelection(ControlType.OFFSET, progress);
        return Unit.INSTANCE;
    }
}
