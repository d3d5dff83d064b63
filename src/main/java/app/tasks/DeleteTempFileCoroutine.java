/*
 * Coroutine body that deletes the file whose path is held in DashboardActivity.currentTag and then
 * clears that tag. invoke builds a fresh instance through create and runs invokeSuspend on it
 * straight away, since the body has no suspension point.
 */
package app.tasks;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import kotlin.ResultKt;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteTempFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * arity is passed to SuspendLambda; create always uses 2, matching the two arguments of
     * invoke.
     */
    public DeleteTempFileCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation){
        Continuation newContinuation = new DeleteTempFileCoroutine(2, continuation);
        return newContinuation;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Continuation continuation = (Continuation) value2;
        DeleteTempFileCoroutine coro = (DeleteTempFileCoroutine) create((CoroutineScope) value1, continuation);
        Unit unit = Unit.INSTANCE;
        coro.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result){
        ResultKt.throwOnFailure(result);
        try {
            // A null tag becomes the path "null" through String.valueOf.
            File tempFile = new File(String.valueOf(DashboardActivity.currentTag));
            if (tempFile.exists()) {
                tempFile.delete();
                // The tag is cleared whenever the file existed, whatever delete returns; errors
                // are swallowed and the coroutine still completes with Unit.
                DashboardActivity.currentTag = "";
            }
        } catch (Exception e) {
            // suppressed
        }
        return Unit.INSTANCE;
    }
}
