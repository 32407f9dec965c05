/*
 * Creates a self-refreshing StartApp banner view, forwards its receive and failure events to an
 * optional callback, and through the app handler makes it the container's only child. The banner
 * spans the full screen width and is 50 dp high. The other methods pass resume, pause and destroy
 * on to the view's refresh control and accept null.
 */
package generalUtils.ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.startapp.android.publish.banner.BannerListener;

import generalUtils.ads.AdCallback;
import generalUtils.core.Logger;
import generalUtils.core.UiUtils;
import generalUtils.ui.MyApplication;

public class StartAppBannerManager {
    /**
     * group must be a FrameLayout, or the cast throws a ClassCastException. refreshListener goes
     * to the view, which calls it 45 seconds after each ad it receives.
     */
    public static View createStartAppBanner(final Activity activity, final ViewGroup group, final AdCallback callback, StartAppBannerView.RefreshListener refreshListener) {
        final FrameLayout layout = (FrameLayout) group;
        final StartAppBannerView startAppBannerView = new StartAppBannerView(activity, refreshListener);
        // StartAppBannerView stores this listener as a delegate instead of replacing the relay set
        // up in its constructor, so its refresh timer keeps working.
        startAppBannerView.setBannerListener(new BannerListener() {
            public void onReceiveAd(View banner) {
                if (callback != null) {
                    callback.onLoaded();
                }
            }

            public void onFailedToReceiveAd(View banner) {
                Logger.debug("Startapp: onFailedToReceiveAd banner");
                if (callback != null) {
                    callback.onFailed();
                }
            }

            public void onClick(View banner) {
            }
        });
        MyApplication.getHandler().post(new Runnable() {
            public void run() {
                BannerAdsManager.destroyAd(layout.getChildAt(0));
                layout.removeAllViews();
                // The width is the display width in pixels. The height is 50 dp converted to
                // pixels by UiUtils.dpToPx.
                int height = UiUtils.dpToPx(50.0F);
                layout.addView(startAppBannerView, new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, height));
            }
        });
        return startAppBannerView;
    }

    public static void resumeStartAppBanner(StartAppBannerView startAppBannerView) {
        if (startAppBannerView != null) {
            startAppBannerView.resumeRefresh();
        }
    }

    public static void pauseStartAppBanner(StartAppBannerView startAppBannerView) {
        if (startAppBannerView != null) {
            startAppBannerView.pauseRefresh();
        }
    }

    /**
     * Release only cancels the pending refresh and drops the refresh listener. It does not remove
     * the view from its parent.
     */
    public static void destroyStartAppBanner(StartAppBannerView startAppBannerView) {
        if (startAppBannerView != null) {
            startAppBannerView.release();
        }
    }
}
