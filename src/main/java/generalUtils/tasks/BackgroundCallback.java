package generalUtils.tasks;

/**
 * The two steps of a BackgroundTask.
 */
public abstract class BackgroundCallback {
    /**
     * Runs on a worker thread; false or an exception counts as failed.
     */
    public abstract boolean doInBackground(BackgroundTask task) throws Exception;

    /**
     * Runs on the UI thread afterwards.
     */
    public abstract void onFinished(boolean success, TaskStatus status) throws Exception;
}
