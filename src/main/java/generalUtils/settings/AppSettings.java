package generalUtils.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import english.study.ui.home.tab.ActivityHomeTab;

import generalUtils.Constants;
import generalUtils.core.SharedPrefs;

public class AppSettings {

    /**
     * SharedPreferences.Editor.apply() exists from API 9.
     */
    public static boolean canApply() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    /**
     * True keeps downloaded audio on external storage.
     */
    public static boolean isHasMenu() {
        return SharedPrefs.getBoolean(Constants.hasMenuKey, false);
    }

    /**
     * Dialog screens are not closed by a touch outside them.
     */
    public static boolean isFinishOnTouchOutside() {
        return false;
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Starts the app again from its home tabs, in a new task.
     */
    public static void restartApp(Activity activity) {
        Intent intent = new Intent(activity, ActivityHomeTab.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Notification action buttons exist from API 16.
     */
    public static boolean supportsNotificationActions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
