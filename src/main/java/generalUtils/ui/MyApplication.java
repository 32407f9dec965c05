/*
 * Application subclass whose onCreate stores itself, a Handler on the main looper, an initialised
 * ImageLoader and one LifecycleHelper in static fields, so any class can reach them through the
 * static getters. BackgroundTask and FgBaseRecyclerLoadBg post their results back to the UI thread
 * through getHandler.
 */
package generalUtils.ui;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: one instance, a main-thread Handler, the image loader and the lifecycle helper
 * that the home screens report to.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private static Handler handler;
    private static LifecycleHelper lifecycleHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static getters return null until this runs, so they are usable only once the
        // application has been created.
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        // The ImageLoader has to be initialised here before loadImage can display anything.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        lifecycleHelper = new LifecycleHelper();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    public static String getResString(int id) {
        return instance.getString(id);
    }

    public static LifecycleHelper getLifecycleHelper() {
        return lifecycleHelper;
    }

    /**
     * Called by screens as they open; may show the cached interstitial.
     */
    public void onScreenOpened() {
        lifecycleHelper.adsManager.showCenterAd();
    }

    public void loadImage(String url, ImageView imageView) {
        getImageLoader().displayImage(url, imageView);
    }
}
