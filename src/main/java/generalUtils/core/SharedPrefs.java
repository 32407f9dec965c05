/*
 * Static helpers over the app's default SharedPreferences, looked up afresh on every call from
 * MyApplication's context. The plain put methods choose apply or commit through
 * AppSettings.canApply, while the Sync variants always commit. Reads return the given default when
 * a key is absent; getString(tag) returns null and getInt(tag) returns 0 in that case.
 */
package generalUtils.core;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import generalUtils.settings.AppSettings;
import generalUtils.ui.MyApplication;

@SuppressLint("NewApi")
public class SharedPrefs {

	public static void putBoolean(String tag, boolean val) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit();
		editor.putBoolean(tag, val);
		// apply updates memory at once and writes to disk in the background, while commit writes
		// synchronously and blocks. Either way, a later get sees the new value.
		if (AppSettings.canApply())
			editor.apply();
		else
			editor.commit();
	}

	public static boolean getBoolean(String tag, boolean defVal) {
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).getBoolean(tag, defVal);
	}

	public static void putBooleanSync(String tag, boolean val) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit();
		editor.putBoolean(tag, val);
		// Always commits, for callers that need the value on disk before they continue.
		editor.commit();
	}

	public static void putString(String tag, String val) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit();
		editor.putString(tag, val);
		if (AppSettings.canApply())
			editor.apply();
		else
			editor.commit();
	}

	public static void putStringSync(String tag, String val) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit();
		editor.putString(tag, val);
		editor.commit();
	}

	public static String getString(String tag, String defVal) {
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).getString(tag, defVal);
	}

	public static String getString(String tag) {
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).getString(tag, null);
	}

	/**
	 * There is no Sync variant for longs, so the cooldown timestamps follow the canApply choice.
	 */
	public static void putLong(String tag, long val) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit();
		editor.putLong(tag, val);
		if (AppSettings.canApply())
			editor.apply();
		else
			editor.commit();
	}

	/**
	 * Returns a boxed Long that is never null: either the stored value or defVal.
	 */
	public static Long getLong(String tag, long defVal) {
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).getLong(tag, defVal);
	}

	public static void putInt(String tag, int val) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit();
		editor.putInt(tag, val);
		if (AppSettings.canApply())
			editor.apply();
		else
			editor.commit();
	}

	public static void putIntSync(String tag, int val) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit();
		editor.putInt(tag, val);
		editor.commit();
	}

	public static int getInt(String tag, int defVal) {
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).getInt(tag, defVal);
	}

	public static int getInt(String tag) {
		return PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).getInt(tag, 0);
	}
}
