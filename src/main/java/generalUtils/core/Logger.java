/*
 * Sends debug and error messages to the Android log, all under one fixed tag.
 */
package generalUtils.core;

import android.util.Log;

public class Logger {
    private static String TAG = "aa";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
