package generalUtils.ui;

import android.os.Bundle;

/**
 * A back-toolbar screen that loads its data off the UI thread and then shows it.
 */
public abstract class GeneralActvivityBackLoadDataBg extends GeneralActvivityBackWithToolbar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getScreenTitle());
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadLessons();
                MyApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        verifyLoadedData();
                    }
                });
            }
        }).start();
    }

    /**
     * Runs on a worker thread.
     */
    protected abstract void loadLessons();

    /**
     * Runs on the UI thread once loadLessons has returned.
     */
    protected abstract void verifyLoadedData();

    public abstract String getScreenTitle();
}
