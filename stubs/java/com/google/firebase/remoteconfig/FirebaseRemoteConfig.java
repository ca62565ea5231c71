// Stand-in for Firebase Remote Config (not served). setDefaultsAsync parses the app's XML defaults map
// (<defaultsMap><entry><key/><value/></entry>...); getBoolean/getDouble read the active values, falling
// back to the defaults and then to false / 0.0. There is no Remote Config server: fetchAndActivate
// completes at once and keeps the defaults. The only "server" is the setting
// tvremote.remoteconfig.<key> (a Java system property): a key set there is fetched and activated.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Application app;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig(Application app) {
        this.app = app;
    }

    /** One instance per application (as the default FirebaseApp is per process). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Application app = currentApplication();
        // A new Robolectric application gets a fresh instance, dropping its defaults and activated
        // values, unlike the SDK's per-process instance.
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    /** The fetch interval has no server to apply to here. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Parses synchronously, so the returned task is already complete; on a parse failure the
     * earlier defaults stay and the task fails.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = app.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText().trim();
                    else if ("value".equals(tag)) value = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        parsed.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.w("FirebaseRemoteConfig", "defaults not read", e);
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches and activates later on the main thread, as the real fetch completes asynchronously;
     * completes true when some fetched value was activated, false when the defaults stay.
     */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean activated = false;
            synchronized (FirebaseRemoteConfig.this) {
                // Only keys present in the defaults are looked up, so a property set for an
                // undeclared key is never activated.
                for (String key : defaults.keySet()) {
                    String fetched = System.getProperty("tvremote.remoteconfig." + key);
                    if (fetched != null) {
                        active.put(key, fetched);
                        activated = true;
                    }
                }
            }
            result.setResult(activated);
        });
        return result.getTask();
    }

    private synchronized String value(String key) {
        String v = active.get(key);
        return v != null ? v : defaults.get(key);
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        if (v == null) return false;
        switch (v.toLowerCase()) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            case "0": case "false": case "f": case "no": case "n": case "off": case "":
                return false;
            default:
                throw new IllegalArgumentException("[Value: " + v + "] cannot be converted to a boolean.");
        }
    }

    public double getDouble(String key) {
        String v = value(key);
        if (v == null) return 0.0;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + v + "] cannot be converted to a double.", e);
        }
    }
}
