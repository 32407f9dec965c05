package generalUtils.ui;

import android.app.Activity;
import android.os.Bundle;

import generalUtils.ads.network.AdsManager;

/**
 * What the home screens report their lifecycle to: it owns the one AdsManager, starts the start
 * ad on create and caches the center ad once the content has settled.
 */
public class LifecycleHelper {
    final AdsManager adsManager = new AdsManager();

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        adsManager.startAppAds.init(activity);
        adsManager.showStart(activity, savedInstanceState);
    }

    /**
     * The home's content is shown; nothing waits on it yet.
     */
    public void onContentLoaded() {
    }

    /**
     * 5000 ms after onContentLoaded.
     */
    public void onContentSettled() {
        adsManager.cacheCenterAd();
    }

    public void onResume() {
        adsManager.onResume();
    }

    public void onPause() {
        adsManager.onPause();
    }
}
