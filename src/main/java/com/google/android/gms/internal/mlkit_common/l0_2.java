package com.google.android.gms.internal.mlkit_common;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's analytics logger: one Firebase event per screen or action. */
public final class l0_2 {
    private l0_2() {
    }

    public static void a(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
    }
}
