/*
 * Static helpers that build and show AlertDialogs: plain message, two-button, titled, checkbox and
 * text-input forms, plus a rate prompt driven by a play counter. The rate prompt and the checkbox
 * dialogs keep state in SharedPrefs. The rate prompt uses PLAY_COUNT and HAS_VOTE_APP; a checkbox
 * dialog uses a key the caller supplies, and once set that key stops the dialog from appearing.
 * The untitled forms request no title bar and pad the message with newlines to give it spacing.
 */
package generalUtils.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;

import english.ngu.phap.practivce.R;

import generalUtils.core.Downloader;
import generalUtils.core.Logger;
import generalUtils.core.SharedPrefs;
import generalUtils.core.UiUtils;

public class DialogHelper {

    /**
     * Reads the counter without changing it. showRateDialog increments only after this check, so
     * the decision uses the count as it stood before the current call. Example: counts 15, 30, 60
     * and 90 show the prompt; 0, 14 and 45 do not. Once HAS_VOTE_APP is true the prompt never
     * shows again.
     */
    private static boolean shouldShowRateDialog(Context context) {
        boolean flagVoted = SharedPrefs.getBoolean("HAS_VOTE_APP", false);
        long count = SharedPrefs.getInt("PLAY_COUNT", 0);
        Logger.debug("Dialog rate, number: " + count);
        // 15 gives one early prompt; after that the prompt comes at every positive multiple of 30.
        boolean flagShow = count == 15 || (count > 0 && (count % 30) == 0);
        return !flagVoted && flagShow;
    }

    /**
     * This is a read-modify-write on an int. After Integer.MAX_VALUE calls the counter wraps to
     * negative, and the count > 0 test above then stops matching.
     */
    private static void incrementPlayCount(Context context) {
        int count = SharedPrefs.getInt("PLAY_COUNT", 0);
        count++;
        SharedPrefs.putInt("PLAY_COUNT", count);
    }

    /**
     * Meant to be called once per play. It checks, maybe shows the prompt, then always increments.
     * With the counter starting at 0, the 16th call is the first to show the prompt. The
     * remind-me-later button has a null listener, so it only closes the dialog and the counter
     * keeps deciding.
     */
    public static void showRateDialog(final Activity context) {
        if (shouldShowRateDialog(context.getApplicationContext())) {
            Log.d("Dialog rate", "show dialog rate");
            showDialogFromResources(
                    context,
                    R.string.review_title,
                    R.string.review_description,
                    R.string.yes_sure,
                    R.string.remind_me_late, new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    UiUtils.openInMarket(context, context.getPackageName());
                                    // The vote flag is set only when a network is available. An
                                    // offline tap therefore leaves the prompt eligible again at
                                    // the next multiple of 30.
                                    if (Downloader.isNetworkAvailable()) {
                                        SharedPrefs.putBoolean("HAS_VOTE_APP", true);
                                    }
                                }
                            }, null);
        }
        // Runs whether or not the dialog appeared, and before the user answers, because show does
        // not block.
        incrementPlayCount(context.getApplicationContext());
    }

    /**
     * A titleId of 0 means no title. The message and both button ids must be valid string
     * resources, because getString is called on them directly.
     */
    public static void showDialogFromResources(Context context, int titleId, int messageId, int okButtonId,
                                               int cancelButtonId, OnClickListener onClickListener, OnClickListener cancelListener) {
        String okString = context.getString(okButtonId);
        String cancelString = context.getString(cancelButtonId);
        showTwoButtonDialog(context, titleId == 0 ? null : context.getString(titleId), context.getString(messageId),
                okString, cancelString, onClickListener, cancelListener);
    }

    public static void showMessageDialog(Context context,int msgId, boolean cancelable,OnClickListener onClickListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage("\n" + context.getString(msgId) + "\n");
        alertDialog.setPositiveButton("OK", onClickListener);
        AlertDialog dialog = alertDialog.create();
        // requestWindowFeature has to come after create but before show, because the dialog's
        // content is set when it is first shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * Not cancelable: back and outside touches do nothing, so only OK closes it.
     */
    public static void showMessageDialog(Context context, String msg, OnClickListener onClickListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage("\n" + msg + "\n");
        alertDialog.setPositiveButton("OK", onClickListener);
        AlertDialog dialog = alertDialog.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Uses the int overload with cancelable set to true.
     */
    public static void showMessageDialog(Context context, int msgResId, OnClickListener onOkClicked) {
        showMessageDialog(context, msgResId, true, onOkClicked);
    }

    /**
     * A null title skips setTitle. Unlike the other two-button forms, this one keeps the title
     * area and adds no newline padding.
     */
    public static void showTwoButtonDialog(Context context, String title, String message, String okString, String cancelString,
                                           OnClickListener okListener, OnClickListener cancelListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        if (title != null) {
            alertDialog.setTitle(title);
        }
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(okString, okListener);
        alertDialog.setNegativeButton(cancelString, cancelListener);
        alertDialog.setCancelable(true).show();
    }

    public static void showTwoButtonDialog(Context context, String msg, String posButtonTitle, String negButtonTitle,
                                           OnClickListener onOkClicked) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage("\n\n" + msg + "\n");
        alertDialog.setPositiveButton(posButtonTitle, onOkClicked);
        // The negative button has no listener, so it only dismisses the dialog.
        alertDialog.setNegativeButton(negButtonTitle, null);
        AlertDialog dialog = alertDialog.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Same as the String form, except the button labels are passed as resource ids straight to the
     * builder.
     */
    public static void showTwoButtonDialog(Context context, int messageId, int okResId, int cancelResId, OnClickListener onOkClicked) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage("\n\n" + context.getString(messageId) + "\n");
        alertDialog.setPositiveButton(okResId, onOkClicked);
        alertDialog.setNegativeButton(cancelResId, null);
        AlertDialog dialog = alertDialog.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.show();
    }

    public static void showTitledDialog(Context context, String title, String message, OnClickListener callback) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        if (title != null) {
            alertDialog.setTitle(title);
        }
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("OK", callback);
        // The builder's setCancelable(true) is overridden by setCancelable(false) on the shown
        // dialog, so OK is the only way to close it.
        alertDialog.setCancelable(true).show().setCancelable(false);
    }

    /**
     * Shows only while the pref under key is false. Pressing Ok with skip ticked stores true, so
     * later calls return at once. Pressing Ok without ticking it means the dialog appears again
     * next time. The dialog is not cancelable, so Ok is its only exit.
     */
    public static void showCheckboxDialog(Activity context, int title, int message, final String key, final OnClickListener callback) {
        if (!SharedPrefs.getBoolean(key, false)) {
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setCancelable(false);
            LayoutInflater factory = LayoutInflater.from(context);
            final View v = factory.inflate(R.layout.checkbox, null);
            final CheckBox checkBox = (CheckBox) v.findViewById(R.id.skip);
            alert.setView(v);
            alert.setTitle(title);
            alert.setMessage(message);
            alert.setPositiveButton("Ok", new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (checkBox.isChecked()) {
                        SharedPrefs.putBoolean(key, true);
                    }
                    if (callback != null) {
                        callback.onClick(dialogInterface, i);
                    }
                }

            });
            alert.show();
        }
    }

    /**
     * Shows a single-line EditText prefilled with defText, with the cursor placed at its end. OK
     * does not close the dialog: the listener receives the still-open dialog and must dismiss it
     * itself, which allows input to be validated. Cancel closes the dialog and calls onCancelled.
     */
    public static void showInputDialog(Context context, String message, final InputListener inputListener, String defText) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage("\n" + message + "\n");
        final EditText text = new EditText(context);
        if (defText != null) {
            text.setText(defText);
            text.setSelection(defText.length());
        }
        text.requestFocus();
        alertDialog.setView(text);
        text.setLines(1);
        text.setSingleLine();
        alertDialog.setCancelable(false);
        alertDialog.setNegativeButton("Cancel", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (inputListener != null) {
                    inputListener.onCancelled(dialog);
                }
            }
        });
        // Replaced below so that the dialog stays open after OK
        alertDialog.setPositiveButton("OK", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = alertDialog.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog = alertDialog.show();
        final AlertDialog finalDialog = dialog;
        // getButton returns the button only once the dialog is showing, so this must come after
        // show. A View listener set on the button skips the builder's automatic dismiss.
        dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newText = text.getText().toString();
                if (inputListener != null) {
                    inputListener.onTextConfirmed(finalDialog, newText);
                }
            }
        });
    }

    /**
     * Takes a String title and message and has two buttons. A ticked skip box is saved on either
     * button, but the callback runs only for the positive one.
     */
    public static void showCheckboxDialog(Activity context, String title, String message, final String key, final OnClickListener callback) {
        if (!SharedPrefs.getBoolean(key, false)) {
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setCancelable(false);
            LayoutInflater factory = LayoutInflater.from(context);
            final View v = factory.inflate(R.layout.checkbox, null);
            final CheckBox checkBox = (CheckBox) v.findViewById(R.id.skip);
            alert.setView(v);
            alert.setTitle(title);
            alert.setMessage(message);
            alert.setPositiveButton(R.string.taive_ngay, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (checkBox.isChecked()) {
                        SharedPrefs.putBooleanSync(key, true);
                    }
                    if (callback != null) {
                        callback.onClick(dialogInterface, i);
                    }
                }
            });
            alert.setNegativeButton(R.string.later, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (checkBox.isChecked()) {
                        SharedPrefs.putBooleanSync(key, true);
                    }
                }
            });
            alert.show();
        }
    }

    /**
     * Both methods are empty defaults, so a subclass overrides only the events it needs.
     */
    public static abstract class InputListener {
        public void onTextConfirmed(DialogInterface dialog, String text) {
        }

        public void onCancelled(DialogInterface dialog) {
        }
    }
}
