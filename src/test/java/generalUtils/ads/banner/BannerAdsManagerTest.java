package generalUtils.ads.banner;

import static english.study.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import english.ngu.phap.practivce.R;
import english.study.mainOtherApp.ActivityCoban1Menu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsManagerTest {

    @Test
    public void aHomeShowsABannerAndFallsBackToAdMobWhenItFails() {
        ActivityCoban1Menu home = Robolectric.buildActivity(ActivityCoban1Menu.class).setup().get();
        FrameLayout layoutAds = (FrameLayout) home.findViewById(R.id.layoutAds);
        for (int i = 0; i < 20 && layoutAds.getChildCount() == 0; i++) {
            settle();
        }
        assertTrue(layoutAds.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals("Ad", ((TextView) layoutAds.getChildAt(0)).getText().toString());

        BannerAdsManager.showBanner(home, layoutAds);
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, layoutAds.getChildCount());
        assertTrue(layoutAds.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void aPausedStartAppBannerRefreshesOnceOnResume() {
        ActivityCoban1Menu home = Robolectric.buildActivity(ActivityCoban1Menu.class).setup().get();
        final List<String> refreshes = new ArrayList<>();
        StartAppBannerView banner = (StartAppBannerView) StartAppBannerManager.createStartAppBanner(home,
                (FrameLayout) home.findViewById(R.id.layoutAds), null, new StartAppBannerView.RefreshListener() {
                    public void onRefresh() {
                        refreshes.add("refresh");
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        BannerAdsManager.pauseAd(banner);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals(0, refreshes.size());

        BannerAdsManager.resumeAd(banner);
        BannerAdsManager.pauseAd(banner);
        BannerAdsManager.resumeAd(banner);
        assertEquals(1, refreshes.size());
    }
}
