/*
 * Chooses an ad network for a banner slot, builds the banner in the given container and, if that
 * network fails to load, tries one other network once. resumeAd, pauseAd and destroyAd pick a
 * network manager from the view's runtime type. Callers can therefore pass the container's first
 * child without knowing which network filled it. With no network connection showBanner does
 * nothing and leaves the current child in place.
 */
package generalUtils.ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import generalUtils.ads.AdCallback;
import generalUtils.ads.AdSelector;
import generalUtils.core.Downloader;
import generalUtils.core.Logger;

public class BannerAdsManager {
    /**
     * Uses the standard banner size, meaning medium is false.
     */
    public static void showBanner(final Activity activity, final ViewGroup group) {
        showBanner(activity, group, false);
    }

    /**
     * The old ad in the slot is destroyed here, before the new banner is created, and each creator
     * also clears the group in its own posted task. Fallback order: AdMob falls back to Facebook,
     * and Facebook, StartApp and InMobi fall back to AdMob.
     */
    public static void showBanner(final Activity activity, final ViewGroup group, final boolean medium) {
        if (Downloader.isNetworkAvailable()) {
            destroyAd(group.getChildAt(0));
            // A refresh rebuilds the slot from the start through showBanner, so the ad type is
            // read again for each refresh.
            StartAppBannerView.RefreshListener refreshListener = new StartAppBannerView.RefreshListener() {
                public void onRefresh() {
                    BannerAdsManager.showBanner(activity, group);
                }
            };
            // adType is captured once so that the fallback matches the network that was actually
            // tried. For example, with TYPE_Inmobi the default branch below creates a StartApp
            // banner, and if that banner fails, onFailed creates an AdMob banner with no callback.
            final int adType =  AdSelector.getDefaultAdType();
            // On failure, fall back to another ad network
            AdCallback callback = new AdCallback() {
                // Fallback creators get a null callback, so a second failure stops there and never
                // bounces between networks. Types other than AdSelector's four get no fallback.
                public void onFailed() {
                    Logger.debug("BannerAdsManager: loadfail type = " + adType);
                    switch (adType) {
                        case AdSelector.TYPE_ADMOB:
                            Logger.debug("BannerAdsManager: loadfail TYPE_ADMOB");
                            FbBannerAdsManager.createFbBanner(activity, group, null, medium);
                            break;
                        case AdSelector.TYPE_FACEBOOK:
                            Logger.debug("BannerAdsManager: loadfail facebook");
                            AdMobBanners.createBanner(activity, group, null, medium);
                            break;
                        case AdSelector.TYPE_START_APP:
                            Logger.debug("BannerAdsManager: loadfail TYPE_START_APP");
                            AdMobBanners.createBanner(activity, group, null, medium);
                            break;
                        case AdSelector.TYPE_Inmobi:
                            Logger.debug("BannerAdsManager: loadfail TYPE_INMOBI");
                            AdMobBanners.createBanner(activity, group, null, medium);
                            break;
                        default:
                            Logger.debug("BannerAdsManager: loadfail default: " + adType);
                            break;
                    }
                }
            };
            switch (adType) {
                case AdSelector.TYPE_ADMOB:
                    AdMobBanners.createBanner(activity, group, callback, medium);
                    break;
                case AdSelector.TYPE_FACEBOOK:
                    FbBannerAdsManager.createFbBanner(activity, group, callback, medium);
                    break;
                // Every type other than AdMob and Facebook uses StartApp, and only StartApp gets the
                // refresh listener.
                default:
                    StartAppBannerManager.createStartAppBanner(activity, group, callback, refreshListener);
                    break;
            }
        }
    }

    /**
     * A null view, or a view of any other type, is ignored because instanceof is false for it.
     * Only AdMob and StartApp views react here.
     */
    public static void resumeAd(View view) {
        if (view instanceof AdView) {
            AdMobBanners.resumeBanner((AdView) view);
        } else if (view instanceof StartAppBannerView) {
            StartAppBannerManager.resumeStartAppBanner((StartAppBannerView) view);
        }
    }

    public static void pauseAd(View view) {
        if (view instanceof AdView) {
            AdMobBanners.pauseBanner((AdView) view);
        } else if (view instanceof StartAppBannerView) {
            StartAppBannerManager.pauseStartAppBanner((StartAppBannerView) view);
        }
    }

    /**
     * Covers the views of all three networks. For StartApp this cancels the pending refresh, and
     * for Facebook it also detaches the view from its parent.
     */
    public static void destroyAd(View view) {
        if (view instanceof AdView) {
            AdMobBanners.destroyBanner((AdView) view);
        } else if (view instanceof StartAppBannerView) {
            StartAppBannerManager.destroyStartAppBanner((StartAppBannerView) view);
        } else if (view instanceof com.facebook.ads.AdView) {
            FbBannerAdsManager.destroyFbBanner((com.facebook.ads.AdView) view);
        }
    }
}
