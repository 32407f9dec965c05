/*
 * Builds an AdMob banner, reports its load result to an optional AdCallback and swaps it into a
 * container through the app's main handler. The other methods pass lifecycle calls to an AdView
 * that may be null. createBanner returns the view before it is attached or loading, because
 * attaching it and calling loadAd happen later in a posted task.
 */
package generalUtils.ads.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import generalUtils.ads.AdCallback;
import generalUtils.ui.MyApplication;

public class AdMobBanners {
    /**
     * medium selects the fixed medium-rectangle size; otherwise the smart banner size is used,
     * which follows the screen width. With a null callback, load results are ignored, and
     * BannerAdsManager relies on this for its one-step fallbacks.
     */
    public static AdView createBanner(final Activity activity, final ViewGroup group, final AdCallback callback, boolean medium) {
        final AdView adView = new AdView(activity);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        if (medium) {
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        } else {
            adView.setAdSize(AdSize.SMART_BANNER);
        }
        adView.setAdListener(new AdListener() {
            public void onAdFailedToLoad(int errorCode) {
                if (callback != null) {
                    callback.onFailed();
                }
            }

            public void onAdLoaded() {
                if (callback != null) {
                    callback.onLoaded();
                }
            }
        });
        // The view changes run on the handler's thread. The old first child is destroyed before it
        // is removed so that its ad and any refresh timer are released, and loading starts only
        // once the new view is in the group.
        MyApplication.getHandler().post(new Runnable() {
            public void run() {
                BannerAdsManager.destroyAd(group.getChildAt(0));
                group.removeAllViews();
                group.addView(adView);
                adView.loadAd(new AdRequest.Builder().addTestDevice("358508FA626A8992ACBD40429CEA3CF3").addTestDevice("C9042B531088BB4F30B64D210D8EFED9").addTestDevice("4C503F320CA8014CC65B010FBF25E035").addTestDevice("E8AF0B7A3764A109A2657E176ED412A0").addTestDevice("766077A8DEF6AE6147D8E6F33C7F641F").build());
            }
        });
        return adView;
    }

    public static void resumeBanner(AdView adView) {
        if (adView != null) {
            adView.resume();
        }
    }

    public static void pauseBanner(AdView adView) {
        if (adView != null) {
            adView.pause();
        }
    }

    public static void destroyBanner(AdView adView) {
        if (adView != null) {
            adView.destroy();
        }
    }
}
