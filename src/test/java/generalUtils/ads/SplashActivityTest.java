/*
 * Checks the splash that ActivityGramarPracticeMenu opens over itself while its start ad loads.
 * splashOver reads the home's next started intent, checks that it targets SplashActivity, and
 * builds the splash from that same intent. The first test only creates the home, and the ad's
 * answer closes the splash. The second test fully sets up the home first, so the answer comes
 * before the splash is up and the splash falls back to its timeout.
 */
package generalUtils.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import english.study.nguPhap.ActivityGramarPracticeMenu;

import generalUtils.core.SharedPrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The home's start asks for the start ad and opens the splash over itself. */
    private static SplashActivity splashOver(ActivityController<ActivityGramarPracticeMenu> home) {
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, next).setup().get();
    }

    @Test
    public void theStartAdClosesTheSplashWhenItAnswers() {
        SplashActivity splash = splashOver(Robolectric.buildActivity(ActivityGramarPracticeMenu.class).create());

        assertTrue(splash.isFinishing());
        // Showing the ad records the time, so a positive LAST_TIME_SHOW_ADS proves the ad was
        // shown.
        assertTrue(SharedPrefs.getLong("LAST_TIME_SHOW_ADS", 0) > 0);
    }

    @Test
    public void withoutAnAnswerTheSplashClosesAfterThreeSeconds() {
        // The ad answers before this splash is up, so it is not shown and the splash waits.
        SplashActivity splash = splashOver(Robolectric.buildActivity(ActivityGramarPracticeMenu.class).setup());
        // A back press alone does not close the splash. At 2900 ms it is still open, and 100 ms
        // later, at 3000 ms, it finishes.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        // No ad was shown, so the stamp keeps its default of 0.
        assertEquals(0L, (long) SharedPrefs.getLong("LAST_TIME_SHOW_ADS", 0));
    }
}
