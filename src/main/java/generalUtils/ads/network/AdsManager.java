/*
 * Coordinates start and center interstitials across the network wrappers. showStart picks a
 * network by weight and pairs AdMob or Facebook loads with SplashActivity. Center ads follow a
 * cache-then-show cycle: cacheCenterAd picks and loads a network, and a failure triggers one retry
 * through cacheAfterFailure. showCenterAd then shows the cached ad once the cooldown has passed
 * and immediately caches the next one. currentAdType is the state these steps share.
 */
package generalUtils.ads.network;

import android.app.Activity;
import android.os.Bundle;

import generalUtils.core.Downloader;
import generalUtils.core.Logger;
import generalUtils.core.SharedPrefs;
import generalUtils.ads.AdCallback;
import generalUtils.ads.AdSelector;
import generalUtils.ads.SplashActivity;

public class AdsManager {

    /**
     * -1 means no center ad is cached or loading: before the first request, without network, or
     * after the retry failed. Otherwise it holds the network whose ad is cached or loading.
     */
    private int currentAdType = -1;
    private int pendingType = -1;
    public StartAppAds startAppAds = new StartAppAds();
    public AdmobManager admobAds = new AdmobManager();
    public FacebookAds facebookAds = new FacebookAds();


    public void showStart(Activity activity, Bundle savedInstanceState) {
        try {
            // Without network, neither a start ad nor a splash is shown.
            if (Downloader.isNetworkAvailable()) {
                switch (AdSelector.getStartAdType()) {
                    case AdSelector.TYPE_ADMOB:
                        admobAds.showStartAd();
                        // The load is asynchronous, so the splash starts right after the request
                        // and stays up until the ad listener or its 3-second timer closes it.
                        SplashActivity.start(activity);
                        break;
                    case AdSelector.TYPE_FACEBOOK:
                        facebookAds.showStartAd();
                        SplashActivity.start(activity);
                        break;
                    case AdSelector.TYPE_START_APP:
                        // StartApp shows its own splash, so SplashActivity is not started.
                        startAppAds.showSplash(activity, savedInstanceState);
                        break;
                    default:
                        // TYPE_Inmobi and any other code fall back to AdMob.
                        admobAds.showStartAd();
                        SplashActivity.start(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void cacheCenterAd() {
        try {
            // Stays -1 without network, so the next showCenterAd tries to load again.
            currentAdType = -1;
            if (Downloader.isNetworkAvailable()) {
                // Set before loading so that the failure callback and showCenterAd know which
                // network holds the ad.
                this.currentAdType = AdSelector.getCenterAdType();
                AdCallback callback = new AdCallback() {

                    @Override
                    public void onFailed() {
                        Logger.debug("cacheAdsCenter: loadfail type = " + currentAdType);
                        // Reads the field at failure time and retries with that network excluded.
                        switch (currentAdType) {
                            case AdSelector.TYPE_ADMOB:
                                Logger.debug("cacheAdsCenter: loadfail TYPE_ADMOB");
                                cacheAfterFailure(AdSelector.TYPE_ADMOB);
                                break;
                            case AdSelector.TYPE_FACEBOOK:
                                Logger.debug("cacheAdsCenter: loadfail Adflex");
                                cacheAfterFailure(AdSelector.TYPE_FACEBOOK);
                                break;
                            case AdSelector.TYPE_START_APP:
                                Logger.debug("cacheAdsCenter: loadfail TYPE_START_APP");
                                cacheAfterFailure(AdSelector.TYPE_START_APP);
                                break;
                            case AdSelector.TYPE_Inmobi:
                                Logger.debug("cacheAdsCenter: loadfail Inmobi");
                                cacheAfterFailure(AdSelector.TYPE_Inmobi);
                                break;
                        }
                    }
                };
                Logger.debug("cacheAdsCenter: type = " + currentAdType);
                // Only TYPE_ADMOB loads through AdMob. The Facebook wrapper loads for every other
                // code, including TYPE_START_APP and TYPE_Inmobi, and showCenterAd routes the same
                // way.
                switch (currentAdType) {
                    case AdSelector.TYPE_ADMOB:
                        admobAds.loadCenterAd(callback);
                        break;
                    default:
                        facebookAds.loadFullScreenAd(callback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single retry that excludes the failed network. A second failure is not retried here; it
     * resets currentAdType to -1, so the next showCenterAd loads again.
     */
    public void cacheAfterFailure(int type) {
        try {
            currentAdType = -1;
            if (Downloader.isNetworkAvailable()) {
                // Example: with weights 50/30/10/10 and AdMob failed, a draw of 20 skips the AdMob
                // range and yields TYPE_FACEBOOK.
                currentAdType = AdSelector.getFallbackAdType(type);
                AdCallback callback = new AdCallback() {
                    @Override
                    public void onFailed() {
                        // Only resets the state; no further retry is chained, so repeated failures
                        // cannot loop.
                        currentAdType = -1;
                    }
                };

                Logger.debug("cache center because before fail. new type = " + currentAdType);
                switch (currentAdType) {
                    case AdSelector.TYPE_ADMOB:
                        admobAds.loadCenterAd(callback);
                        break;
                    default:
                        facebookAds.loadFullScreenAd(callback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when an ad was actually shown on this call.
     */
    public boolean showCenterAd() {
        boolean isShown = false;
        try {
            if (isCooldownOver()) {
                if (currentAdType == -1) {  //  not yet load --> load
                    // This call shows nothing; the first center ad can appear on a later call once
                    // the load finishes.
                    cacheCenterAd();
                } else {
                    // If the cached ad is still loading, showIfLoaded returns false without a new
                    // request, so the next call checks it again.
                    switch (currentAdType) {
                        case AdSelector.TYPE_ADMOB:
                            isShown = admobAds.showIfLoaded();
                            break;
                        default:
                            isShown = facebookAds.showIfLoaded();
                    }

                    if (isShown) {
                        // Preloads the next ad right away; the timestamp written when this one
                        // opened keeps it hidden until the cooldown passes.
                        cacheCenterAd();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isShown;
    }


    public void release() {

    }

    /**
     * Exceptions are printed and Errors are swallowed, so neither leaves the lifecycle callback.
     */
    public void onResume() {
        try {
            startAppAds.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {

        }
    }

    public void onPause() {
        try {
            startAppAds.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {

        }
    }


    public static boolean isCooldownOver() {
        // Every show path writes this key. With no value stored, the default 0 makes the first
        // check pass. Example: last show at T gives true from T+600001 ms on.
        long lastShown = SharedPrefs.getLong("LAST_TIME_SHOW_ADS", 0);
        // 10 minutes between ads
        return System.currentTimeMillis() - lastShown > 600000L;
    }
}
