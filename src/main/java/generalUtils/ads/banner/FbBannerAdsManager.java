/*
 * Creates a Facebook Audience Network banner, reports its load result to an optional callback and,
 * through the app handler, makes it the container's only child. The posted task only removes
 * existing views. Destroying the previous ad is left to callers such as
 * BannerAdsManager.showBanner. destroyFbBanner detaches such a view and then destroys it.
 */
package generalUtils.ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import generalUtils.ads.AdCallback;
import generalUtils.core.Logger;
import generalUtils.ui.MyApplication;

public class FbBannerAdsManager {
    public static View createFbBanner(final Activity activity, final ViewGroup group, final AdCallback callback, boolean isRect) {
        // isRect selects the 250-dp-high rectangle; otherwise the 50-dp-high banner is used.
        AdSize size = isRect ? AdSize.RECTANGLE_HEIGHT_250 : AdSize.BANNER_HEIGHT_50;
        final AdView adView = new com.facebook.ads.AdView(activity, "YOUR_PLACEMENT_ID", size);
        adView.setAdListener(new AdListener() {
            public void onError(Ad ad, AdError error) {
                Logger.debug("FbBannerAdsManager: onError: " + error.getErrorMessage());
                if (callback != null) {
                    callback.onFailed();
                }
            }

            public void onAdLoaded(Ad ad) {
                if (callback != null) {
                    callback.onLoaded();
                }
            }

            // Clicks and impressions need no handling. The empty bodies only satisfy the listener
            // interface.
            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        MyApplication.getHandler().post(new Runnable() {
            public void run() {
                group.removeAllViews();
                group.addView(adView);
                adView.loadAd();
            }
        });
        return adView;
    }

    /**
     * view must not be null. All of the parent's children are removed, not only this view. An
     * exception while detaching is printed and ignored, so destroy still runs.
     */
    public static void destroyFbBanner(com.facebook.ads.AdView view) {
        try {
            if (view.getParent() != null && (view.getParent() instanceof ViewGroup)) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        view.destroy();
    }
}
