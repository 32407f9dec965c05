/*
 * Checks that a home screen fills layoutAds with a Facebook banner, and that
 * BannerAdsManager.showBanner falls back to an AdMob banner when the Facebook one fails. The
 * Facebook AdView reports onAdLoaded on the main looper, or onError when no network is active.
 * Dropping the network before idling therefore makes the second load fail.
 */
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
        // The banner is added after background work posts back, so settle runs at most 20 times,
        // stopping once a child appears.
        for (int i = 0; i < 20 && layoutAds.getChildCount() == 0; i++) {
            settle();
        }
        assertTrue(layoutAds.getChildAt(0) instanceof com.facebook.ads.AdView);
        // "Ad" is the placeholder text that the Facebook AdView sets on itself.
        assertEquals("Ad", ((TextView) layoutAds.getChildAt(0)).getText().toString());

        BannerAdsManager.showBanner(home, layoutAds);
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idle();
        // One child only: the failed Facebook view is replaced, not kept beside the AdMob view.
        assertEquals(1, layoutAds.getChildCount());
        assertTrue(layoutAds.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }
}
