// Stand-in for the StartApp SDK (not available here): initialising does nothing.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {
    public static void init(Activity activity, String devId, String appId, SDKAdPreferences preferences,
            boolean returnAds) {
    }
}
