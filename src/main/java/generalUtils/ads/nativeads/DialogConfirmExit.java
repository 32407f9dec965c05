package generalUtils.ads.nativeads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import english.ngu.phap.practivce.R;

/**
 * Asks before a home screen is left, with a native ad slot under the question.
 */
public class DialogConfirmExit {

    /**
     * Returns true when the dialog was shown, so the caller leaves it to the dialog to close.
     */
    public static boolean show(final Activity activity) {
        FrameLayout adLayout = new FrameLayout(activity);
        NativeAdLoader.showAd(activity, adLayout, false, false);
        new AlertDialog.Builder(activity)
                .setMessage(R.string.confirm_exit)
                .setView(adLayout)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
        return true;
    }
}
