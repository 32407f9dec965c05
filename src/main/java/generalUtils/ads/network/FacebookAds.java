/*
 * Wraps Facebook Audience Network interstitials in two independent slots: startAd for the launch
 * ad shown over SplashActivity, and fullScreenAd for the cached center ad. startAd is destroyed
 * after dismissal, after an error, or when it loads after the splash closed. fullScreenAd is
 * destroyed when replaced or on error. The cooldown timestamp is written when an ad is displayed.
 * AdsManager drives loadFullScreenAd and showIfLoaded and learns of failures through AdCallback.
 */
package generalUtils.ads.network;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import generalUtils.core.Logger;
import generalUtils.core.SharedPrefs;
import generalUtils.ads.AdCallback;
import generalUtils.ads.SplashActivity;
import generalUtils.ui.MyApplication;

public class FacebookAds {
    private InterstitialAd fullScreenAd;
    private InterstitialAd startAd;

    public void showStartAd() {
        Logger.debug("Show Facebook start");

        // The listener reads the startAd field, so it acts on whichever start ad was assigned
        // last.
        startAd = new InterstitialAd(MyApplication.getAppContext(), "YOUR_FACEBOOK_PLACEMENT_ID");
        startAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // The cooldown starts when the ad is actually displayed.
                SharedPrefs.putLong("LAST_TIME_SHOW_ADS", System.currentTimeMillis()); // use this as cooldown
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                startAd.destroy();
                startAd = null;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (SplashActivity.isShowing()) {
                    SplashActivity.finishSplash();
                }
                Logger.debug("FBManager showStartAds onAdFailedToLoad: " + adError.getErrorMessage());
                startAd.destroy();
                startAd = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.debug("FBManager showStartAds loaded");
                // Shown only while the splash is still up; otherwise the ad is released unused.
                if (SplashActivity.isShowing()) {
                    SplashActivity.finishSplash();
                    startAd.show();
                } else {
                    startAd.destroy();
                    startAd = null;
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        startAd.loadAd();
    }

    public void loadFullScreenAd(final AdCallback callback) {
        // Replaces the previous center ad, destroying any loaded ad that was not shown.
        if (fullScreenAd != null)
            fullScreenAd.destroy();
        fullScreenAd = new InterstitialAd(MyApplication.getAppContext(), "YOUR_FACEBOOK_PLACEMENT_ID");
        fullScreenAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                SharedPrefs.putLong("LAST_TIME_SHOW_ADS", System.currentTimeMillis()); // use this as cooldown
            }

            // The shown ad is kept until the next loadFullScreenAd destroys it.
            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.debug("FacebookAdsManagerFullScreen: onError");
                // Posted to the application handler, so the callback and any retry it starts run
                // there. The failed ad is destroyed and dropped before a retry loads the next one.
                MyApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (fullScreenAd != null) {
                            fullScreenAd.destroy();
                            fullScreenAd = null;
                        }
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                });

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Success is not passed to the callback; AdsManager finds out by calling
                // showIfLoaded.
                Logger.debug("FacebookAdsManagerFullScreen: onAdsLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        fullScreenAd.loadAd();
    }

    public boolean showIfLoaded() {
        boolean isShown = false;
        // fullScreenAd is null before the first load and after an error, so this returns false in
        // those cases.
        if (fullScreenAd != null && fullScreenAd.isAdLoaded()) {
            fullScreenAd.show();
            isShown = true;
        }

        return isShown;
    }
}
