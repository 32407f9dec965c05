package generalUtils.ads.nativeads;

import android.app.Activity;
import android.view.ViewGroup;

import generalUtils.ads.banner.BannerAdsManager;
import generalUtils.core.Downloader;

/**
 * Native ad slots: prepared once at start, then shown in the containers the screens hand in.
 */
public class NativeAdLoader {
    private static boolean prepared;

    public static void prepare() {
        prepared = true;
    }

    public static boolean hasLoadedAd() {
        return prepared && Downloader.isNetworkAvailable();
    }

    /**
     * small gives a banner, otherwise a medium rectangle.
     */
    public static void showAd(Activity activity, ViewGroup container, boolean small, boolean showClose) {
        if (hasLoadedAd()) {
            BannerAdsManager.showBanner(activity, container, !small);
        }
    }
}
