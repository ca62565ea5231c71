/*
 * Keeps the app's settings as string and boolean entries in named SharedPreferences files, reached
 * through one shared instance. Each call reopens its group in private mode on the application
 * context. Writes use apply, so they are saved in the background while later reads already see the
 * new value.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, as SettingsFragment writes them and the screens read them. Each group is a
 * SharedPreferences file; "telec_samsung" holds "vibe" ("1" = vibrate on key press), "wifi"
 * ("Manu" = search at a typed IP instead of automatically), "ip" and the infrared mode.
 */
public class PreferenceStore {
	public static final String GROUP = "telec_samsung";
	private static final String KEY_INFRARED = "infrared";

	private static PreferenceStore instance;
	private final Context context;

	private PreferenceStore(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized PreferenceStore getInstance(Context context) {
		// A different application context replaces the instance, so the stored context is always
		// the one the caller's context resolves to.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new PreferenceStore(context);
		}
		return instance;
	}

	private SharedPreferences group(String group) {
		return context.getSharedPreferences(group, Context.MODE_PRIVATE);
	}

	/** The stored text, or "" when nothing was stored. */
	public String getValue(String group, String key) {
		return group(group).getString(key, "");
	}

	public void setValue(String group, String key, String value) {
		group(group).edit().putString(key, value).apply();
	}

	/** Infrared mode: the TV is picked from the brand list and driven through the IR emitter. */
	public boolean shouldSelectDevice() {
		// Defaults to false, so a fresh install starts outside infrared mode.
		return group(GROUP).getBoolean(KEY_INFRARED, false);
	}

	public void setSelectDevice(boolean infrared) {
		group(GROUP).edit().putBoolean(KEY_INFRARED, infrared).apply();
	}
}
