/*
 * Picks an app to promote from a JSON list stored in shared preferences and shows it in a checkbox
 * dialog. This happens only when online and at most once every 15 minutes. Apps that are installed
 * or marked as skipped are passed over. Choosing the dialog's action opens the app's store page
 * and marks it skipped, so it is not offered again.
 */
package generalUtils.ads.myMarketing;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import generalUtils.core.Downloader;
import generalUtils.core.SharedPrefs;
import generalUtils.core.UiUtils;
import generalUtils.ui.dialogs.DialogHelper;

import java.util.ArrayList;

public class ExitAdsManager {
    public static boolean showExitAd(final Activity activity) {
        final ExitAd ad = findExitAd();
        // 900000 ms is 15 minutes. For example, if the ad was last shown at time t, a call at t +
        // 10 minutes returns false. With the default of 0, the first call always passes this
        // check.
        if (ad == null || !Downloader.isNetworkAvailable() || System.currentTimeMillis() - SharedPrefs.getLong("LAST_TIME_SHOW_MY_ADS", 0L) < 900000) {
            return false;
        }
        // The time is saved before the dialog appears, so a dismissed dialog still counts toward
        // the interval.
        SharedPrefs.putLong("LAST_TIME_SHOW_MY_ADS", System.currentTimeMillis());
        // The checkbox gets the same preference key that isAdEligible reads, the prefix followed
        // by the package name.
        DialogHelper.showCheckboxDialog(activity, ad.appName, ad.description, "SKIP_PACKAGE" + ad.packageName, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UiUtils.openInMarket(activity, ad.packageName);
                ExitAdsManager.skipPackage(ad);
            }
        });
        return true;
    }

    /**
     * Returns the first eligible entry in list order. Returns null when the preference is missing,
     * the JSON is malformed or empty, or no entry is eligible.
     */
    public static ExitAd findExitAd() {
        String value = SharedPrefs.getString("EXIT_ADS", null);
        if (value == null) {
            return null;
        }
        try {
            ArrayList<ExitAd> list = new Gson().fromJson(value, new TypeToken<ArrayList<ExitAd>>() {
            }.getType());
            if (list == null || list.size() == 0) {
                return null;
            }
            for (ExitAd ad : list) {
                if (isAdEligible(ad)) {
                    return ad;
                }
            }
            return null;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void skipPackage(ExitAd ad) {
        SharedPrefs.putBooleanSync("SKIP_PACKAGE" + ad.packageName, true);
    }

    private static boolean isAdEligible(ExitAd ad) {
        return (UiUtils.isPackageInstalled(ad.packageName) || SharedPrefs.getBoolean("SKIP_PACKAGE" + ad.packageName, false)) ? false : true;
    }
}
