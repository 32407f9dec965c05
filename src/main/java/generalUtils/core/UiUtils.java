/*
 * Small UI and Play Store helpers: long toasts through the application context, dp-to-pixel
 * conversion, soft keyboard control, and opening apps or store pages. openOrInstallApp ties
 * several of them together: it launches an installed app, or shows a dialog whose action records a
 * SharedPrefs flag and opens the store listing.
 */
package generalUtils.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import english.ngu.phap.practivce.R;

import generalUtils.ui.MyApplication;
import generalUtils.ui.dialogs.DialogHelper;

public class UiUtils {
    public static void showToast(String message) {
        // Uses the application context, so it can be called without an activity; every toast here
        // is LENGTH_LONG.
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    public static void showToastResource(int id) {
        Toast.makeText(MyApplication.getInstance(), MyApplication.getInstance().getString(id), Toast.LENGTH_LONG).show();
    }

    /**
     * Makes the same call as showToastResource.
     */
    public static void showLongToast(int id) {
        Toast.makeText(MyApplication.getInstance(), MyApplication.getInstance().getString(id), Toast.LENGTH_LONG).show();
    }

    public static int dpToPx(float dp) {
        Resources resources = MyApplication.getInstance().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi over 160 gives the pixels per dp, so 10 dp at 480 dpi gives 10 × 3 = 30 px,
        // and the cast drops any fraction.
        return (int) (dp * (metrics.densityDpi / 160f));
    }

    public static void hideKeyboard(Context context, EditText editor) {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editor.getWindowToken(), 0);
    }

    public static void toggleKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly; toggling closes it if
        // it is already open.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void toggleKeyboardCompat(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Makes the same call as toggleKeyboard.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static boolean isPackageInstalled(String packagename) {
        PackageManager pm = MyApplication.getInstance().getPackageManager();
        // A package counts only if it has a launch intent, so an installed app without a launcher
        // entry reads as absent.
        return pm.getLaunchIntentForPackage(packagename) != null;
    }

    public static void openInMarket(Activity activity, String packagename) {
        try {
            try {
                // The market scheme opens the store app; if no activity handles it, the web
                // listing opens instead, and any other failure shows its message as a toast.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packagename)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public static void openDeveloperPage(Activity activity) {
        try {
            // The publisher name comes from a string resource and fills a pub: search, with the
            // same market-then-web fallback as openInMarket.
            String pub = MyApplication.getResString(R.string.pub);
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:"+pub)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/search?q=pub:"+pub)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public static void openOrInstallApp(final Activity activity, final String packageName) {
        if (isPackageInstalled(packageName)) {
            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            // The launch intent is the one isPackageInstalled has just found to be non-null.
            activity.startActivity(launchIntent);
        } else {
            DialogHelper.showTwoButtonDialog(activity, R.string.need_extend_module, R.string.cai_dat,
                    R.string.later, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Before the store opens, true is stored in SharedPrefs under the
                            // package name.
                            SharedPrefs.putBoolean(packageName, true);
                            UiUtils.openInMarket(activity, packageName);
                        }
                    });

        }

    }
}
