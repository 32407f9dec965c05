/*
 * Wraps the StartApp SDK. init sets it up with the app ids and an age preference of 18. showSplash
 * shows the SDK's own splash. onResume and onPause forward lifecycle events to startAppAd when it
 * is set.
 */
package generalUtils.ads.network;

import android.app.Activity;
import android.os.Bundle;

import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import generalUtils.core.SharedPrefs;

public class StartAppAds {
    private StartAppAd startAppAd;
    private Activity activity;

    public void init(Activity activity) {
        SDKAdPreferences sdkAdPreferences = new SDKAdPreferences().setAge(18);

        StartAppSDK.init(activity, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", sdkAdPreferences, false);

        this.activity = activity;
    }

    public void onResume() {
        if (startAppAd != null)
            startAppAd.onResume();
    }

    public void onPause() {
        if (startAppAd != null)
            startAppAd.onPause();

    }

    public void showSplash(Activity activity, Bundle savedInstanceState) {
        StartAppAd.showSplash(activity, savedInstanceState);
        // Unlike the other networks, the cooldown starts when the splash is requested, not when it
        // is displayed.
        SharedPrefs.putLong("LAST_TIME_SHOW_ADS", System.currentTimeMillis()); // use this as cooldown
    }
}
