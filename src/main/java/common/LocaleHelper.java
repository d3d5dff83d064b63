/*
 * Reads the saved language code and, when one exists, makes it the process default and pushes it
 * into the activity's resources.
 */
package common;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Makes the screen's resources use the language saved by LocalizeActivity ("setLanguage" in
 * BG_PREFS), if any. BaseActivity.onCreate runs it for every screen; the calls the screens make
 * themselves right after super.onCreate apply the same language again.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    @SuppressWarnings("deprecation")
    public static void applySavedLanguage(Activity activity) {
        String code = new PrefHelper(activity).preferences.getString("setLanguage", "");
        // With nothing saved, or an empty code, the device language stays in place.
        if (code == null || code.isEmpty()) {
            return;
        }
        Locale locale = new Locale(code);
        // Changes the default for the whole process, not just this screen.
        Locale.setDefault(locale);
        // A copy, so the live configuration changes only through updateConfiguration.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }
}
