/*
 * Keeps the set of home tab ids as one string in SharedPrefs, each id followed by ";", such as
 * "15;5;". addHomeTab removes any existing copy and puts the id in front, so there are no
 * duplicates and the newest is first. Checks and removals match whole ids by prefixing ";".
 */
package english.study.utils;

import android.text.TextUtils;

import generalUtils.core.SharedPrefs;

import java.util.ArrayList;

public class HomeTabStore {

    public static ArrayList<Integer> getHomeTabs() {
        String[] array = SharedPrefs.getString("HOME_KEY_TAB_SAVE", "").split(";");
        ArrayList<Integer> tabs = new ArrayList<Integer>();
        for (String tab : array) {
            if (!TextUtils.isEmpty(tab))
                tabs.add(Integer.parseInt(tab));
        }
        return tabs;
    }

    public static void addHomeTab(int tab) {
        String chars = SharedPrefs.getString("HOME_KEY_TAB_SAVE", "");
        String item = tab + ";";
        // For example, "5;15;" plus tab 15 becomes "15;" + "5;" = "15;5;".
        SharedPrefs.putStringSync("HOME_KEY_TAB_SAVE", item + without(chars, item));
    }

    public static void removeHomeTab(int tab) {
        String chars = SharedPrefs.getString("HOME_KEY_TAB_SAVE", "");
        String item = tab + ";";
        chars = without(chars, item);
        SharedPrefs.putString("HOME_KEY_TAB_SAVE", chars);
    }

    public static boolean isHomeTabSaved(int tab) {
        String chars = SharedPrefs.getString("HOME_KEY_TAB_SAVE", "");
        String item = tab + ";";
        // The leading ";" stops "5;" from matching inside "15;".
        return (";" + chars).contains(";" + item);
    }

    /**
     * Drops the whole id only: "15;5;" without "5;" is "15;".
     */
    private static String without(String chars, String item) {
        return (";" + chars).replace(";" + item, ";").substring(1);
    }
}
