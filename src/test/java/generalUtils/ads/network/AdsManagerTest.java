/*
 * Checks when interstitials are shown as screens open. openScreen reports an opened screen to
 * MyApplication, runs posted work and returns LAST_TIME_SHOW_ADS, which records when an ad was
 * last shown. Each test fixes the clock and calls onContentSettled before any screen opens. The
 * first test shows that a second ad needs a gap longer than ten minutes. The second test shows
 * that a refill tried offline is tried again on a later screen.
 */
package generalUtils.ads.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;

import generalUtils.core.SharedPrefs;
import generalUtils.ui.MyApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "generalUtils.ads")
public class AdsManagerTest {

    private static long openScreen() {
        MyApplication.getInstance().onScreenOpened();
        shadowOf(Looper.getMainLooper()).idle();
        return SharedPrefs.getLong("LAST_TIME_SHOW_ADS", 0);
    }

    @Test
    public void screensShowTheInterstitialAtMostOncePerTenMinutes() {
        SystemClock.setCurrentTimeMillis(1_700_000_000_000L);
        MyApplication.getLifecycleHelper().onContentSettled();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1_700_000_000_000L, openScreen());
        // Exactly ten minutes later (600000 ms), the stamp is unchanged, so no ad was shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(1_700_000_000_000L, openScreen());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // One more millisecond is enough: 1_700_000_000_000 + 600_000 + 1 = 1_700_000_600_001.
        assertEquals(1_700_000_600_001L, openScreen());
    }

    @Test
    public void aRefillThatFoundNoNetworkLoadsAgainOnTheNextScreen() {
        SystemClock.setCurrentTimeMillis(1_700_000_000_000L);
        MyApplication.getLifecycleHelper().onContentSettled();
        shadowOf(Looper.getMainLooper()).idle();
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(manager);
        network.setActiveNetworkInfo(null);
        // The ad loaded earlier still shows while offline and stamps the start time. The refill
        // after it finds no network.
        assertEquals(1_700_000_000_000L, openScreen());

        network.setActiveNetworkInfo(online);
        // With the network back and 11 minutes passed (660000 ms), the next screens load again. By
        // the second one, the stamp is 1_700_000_000_000 + 660_000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        openScreen();
        assertEquals(1_700_000_660_000L, openScreen());
    }
}
