// Stand-in for Firebase Remote Config: FirebaseRemoteConfig. There is no server: the config holds
// only the values a test put in with setValueForTest (by default nothing, as on a first offline
// start), and getString answers "" for any other key.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Stored only; fetchAndActivate never applies the minimum fetch interval.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Completes at once; its result tells whether the config holds any value. */
    public Task<Boolean> fetchAndActivate() {
        synchronized (values) {
            // True on every call while values exist; the SDK gives false when nothing new was
            // activated.
            return Tasks.forResult(!values.isEmpty());
        }
    }

    public String getString(String key) {
        synchronized (values) {
            String value = values.get(key);
            return value != null ? value : "";
        }
    }

    /** For tests only: puts a config value, as if the server had sent it. */
    public static void setValueForTest(String key, String value) {
        synchronized (values) {
            values.put(key, value);
        }
    }

    /** For tests only: empties the config again. */
    public static void clearValuesForTest() {
        synchronized (values) {
            values.clear();
        }
    }
}
