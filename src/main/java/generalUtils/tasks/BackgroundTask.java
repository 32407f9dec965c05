/*
 * Runs one BackgroundCallback in two halves. start may show a DialogLoading, then runs
 * doInBackground on a new thread and posts the outcome to MyApplication's main-thread Handler.
 * There the dialog is dismissed and onFinished gets the result, with the status that was passed to
 * start. Each start call makes its own thread and its own dialog.
 */
package generalUtils.tasks;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import generalUtils.ui.MyApplication;
import generalUtils.ui.dialogs.DialogLoading;

/**
 * Runs a callback's work on a worker thread and its finish on the UI thread, with the loading
 * dialog shown meanwhile when asked for.
 */
public class BackgroundTask {
    private final Activity activity;
    private final BackgroundCallback callback;
    private final boolean showLoading;

    public BackgroundTask(Activity activity, BackgroundCallback callback, boolean showLoading) {
        this.activity = activity;
        this.callback = callback;
        this.showLoading = showLoading;
    }

    public void start(final TaskStatus status) {
        final DialogLoading dialog = showLoading ? new DialogLoading() : null;
        if (dialog != null) {
            // The cast needs the activity to be a FragmentActivity whenever showLoading is true.
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "loading");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success;
                try {
                    success = callback.doInBackground(BackgroundTask.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A thrown exception reaches onFinished the same way as a false return.
                    success = false;
                }
                final boolean result = success;
                MyApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // isAdded skips a dialog that is no longer attached; the state-loss
                        // variant still dismisses it after the activity has saved its state.
                        if (dialog != null && dialog.isAdded()) {
                            dialog.dismissAllowingStateLoss();
                        }
                        try {
                            // Exceptions from onFinished are printed and not rethrown, so they do
                            // not escape the posted Runnable on the UI thread.
                            callback.onFinished(result, status);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }
}
