/*
 * Logs a named Firebase Analytics event with an empty parameter bundle; the class is a static
 * holder that cannot be instantiated.
 */
package common;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's analytics logger: one Firebase event per screen or action. */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    public static void logEvent(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
    }
}
