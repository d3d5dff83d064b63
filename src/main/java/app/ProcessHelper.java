/*
 * Gives each non-main process its own WebView data directory, which must happen before that
 * process uses any WebView.
 */
package app;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

/**
 * Process setup run first in MyApp.onCreate: a secondary process of the app (ads) gets its own
 * WebView data directory, since two processes may not share one.
 */
public final class ProcessHelper {
    private ProcessHelper() {
    }

    public static void setup(Application app) {
        // getProcessName and setDataDirectorySuffix exist only from API 28, so older devices skip
        // this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String process = Application.getProcessName();
            // The main process, whose name equals the package name, keeps the default directory; a
            // null name also skips.
            if (process != null && !app.getPackageName().equals(process)) {
                WebView.setDataDirectorySuffix(process);
            }
        }
    }
}
