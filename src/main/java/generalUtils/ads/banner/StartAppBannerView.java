/*
 * Extends the StartApp Banner so that each received ad schedules a refresh task 45 seconds later
 * on the app handler, and that task asks a RefreshListener to rebuild the banner. Pausing does not
 * cancel the timer. A refresh that falls due while paused is remembered and fires on resume.
 * release is called directly or when the view leaves the window; it cancels the pending task and
 * drops the listener, and after that no refresh fires.
 */
package generalUtils.ads.banner;

import android.content.Context;
import android.view.View;

import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.banner.BannerListener;

import generalUtils.core.Logger;
import generalUtils.ui.MyApplication;

public class StartAppBannerView extends Banner {
    /**
     * The caller's listener, set through the overridden setBannerListener. The base banner's
     * events are relayed to it.
     */
    private BannerListener bannerListener;
    /**
     * False between pauseRefresh and resumeRefresh; the refresh task checks it before calling the
     * listener.
     */
    private boolean canRefresh = true;
    /**
     * Set when the task fires while paused. resumeRefresh clears it before calling the listener,
     * so each deferred refresh runs once.
     */
    private boolean refreshDeferred = false;
    private RefreshListener refreshListener;
    private Runnable refreshTask;

    public interface RefreshListener {
        void onRefresh();
    }

    public StartAppBannerView(Context context, RefreshListener refreshListener) {
        super(context);
        this.refreshListener = refreshListener;
        // After release the listener is null, and the task then does nothing.
        this.refreshTask = new Runnable() {
            public void run() {
                Logger.debug("Startapp banner call refresh");
                if (StartAppBannerView.this.refreshListener != null) {
                    if (StartAppBannerView.this.canRefresh) {
                        StartAppBannerView.this.refreshListener.onRefresh();
                        return;
                    }
                    // Paused: refresh once refreshing is resumed
                    StartAppBannerView.this.refreshDeferred = true;
                }
            }
        };
        // The relay is registered with the base class only here. The override below never calls
        // super, so the relay and its refresh scheduling stay in place.
        super.setBannerListener(new BannerListener() {
            public void onReceiveAd(View banner) {
                if (StartAppBannerView.this.bannerListener != null) {
                    StartAppBannerView.this.bannerListener.onReceiveAd(banner);
                }
                // 45000 ms is 45 seconds, and each received ad schedules one more run.
                MyApplication.getHandler().postDelayed(StartAppBannerView.this.refreshTask, 45000);
            }

            public void onFailedToReceiveAd(View banner) {
                if (StartAppBannerView.this.bannerListener != null) {
                    StartAppBannerView.this.bannerListener.onFailedToReceiveAd(banner);
                }
            }

            public void onClick(View banner) {
                if (StartAppBannerView.this.bannerListener != null) {
                    StartAppBannerView.this.bannerListener.onClick(banner);
                }
            }
        });
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public void resumeRefresh() {
        this.canRefresh = true;
        if (this.refreshDeferred && this.refreshListener != null) {
            this.refreshDeferred = false;
            this.refreshListener.onRefresh();
        }
    }

    public void pauseRefresh() {
        this.canRefresh = false;
    }

    
    /**
     * When the view leaves the window, for example because the group's views were removed, it is
     * released so that no refresh fires for a banner that is no longer shown.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    public void release() {
        Logger.debug("Startapp banner call destroy");
        MyApplication.getHandler().removeCallbacks(this.refreshTask);
        this.refreshTask = null;
        this.refreshListener = null;
    }
}
