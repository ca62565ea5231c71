/*
 * Static checks on the running device, based on its screen-size class, its UI mode and its
 * leanback feature.
 */
package util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * Device type checks that choose the screen orientation.
 */
public abstract class DeviceUtils {
	/** A large or extra-large screen. */
	public static boolean isTablet(Context context) {
		// The mask keeps only the size bits of screenLayout. Both LARGE and XLARGE pass the check,
		// while SMALL, NORMAL and UNDEFINED (0) do not.
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/** A TV: television UI mode or the leanback feature. */
	public static boolean isTelevision(Context context) {
		// The UI mode service may be missing, so a null manager falls through to the leanback
		// feature check.
		UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
		return (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
				|| context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
	}
}
