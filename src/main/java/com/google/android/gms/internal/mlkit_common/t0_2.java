package com.google.android.gms.internal.mlkit_common;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** e = kotlinx launch (mask bit 0: no context given), j = Result.throwOnFailure. */
public final class t0_2 {
    private t0_2() {
    }

    @SuppressWarnings("unchecked")
    public static Job e(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext ctx = ((mask & 1) != 0 || context == null) ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }

    public static void j(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
