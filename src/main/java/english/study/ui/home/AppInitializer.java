package english.study.ui.home;

import android.app.Activity;

import generalUtils.AudioStorage;
import generalUtils.core.ResultCallback;
import generalUtils.ui.MyApplication;

/**
 * The start-up work of a home screen: prepares the audio folder off the UI thread, then calls
 * back on the UI thread.
 */
public class AppInitializer {

    public static void init(Activity activity, final ResultCallback<String> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AudioStorage.createAudioFolder();
                MyApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(null);
                    }
                });
            }
        }).start();
    }
}
