/*
 * Checks the prompt that promotes other apps when a home screen starts. The apps come from the
 * JSON list in EXIT_ADS, and the dialog shows the first app not yet skipped, with name as title
 * and des as message. Ticking skip and pressing negative stores SKIP_PACKAGE followed by the
 * package name. A restart right away shows no new dialog. After fifteen minutes the next app is
 * shown, and pressing positive opens its market page and marks it skipped as well.
 */
package generalUtils.ads.myMarketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.CheckBox;

import english.ngu.phap.practivce.R;
import english.study.nguPhap.ActivityGramarPracticeMenu;

import generalUtils.core.SharedPrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "generalUtils.ads")
public class ExitAdsManagerTest {

    /**
     * Runs posted work on the main looper first, so a dialog that a start posted has been created
     * before the newest one is read.
     */
    private static AlertDialog latest() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aHomePromotesTheFirstAppNotSkippedAtMostEveryFifteenMinutes() {
        // A fixed clock, which idleFor then advances, makes the fifteen-minute gap measurable from
        // a known start.
        SystemClock.setCurrentTimeMillis(1_700_000_000_000L);
        SharedPrefs.putString("EXIT_ADS", "[{\"packageName\":\"app.one\",\"des\":\"First app\",\"name\":\"One\"},"
                + "{\"packageName\":\"app.two\",\"des\":\"Second app\",\"name\":\"Two\"}]");
        ActivityController<ActivityGramarPracticeMenu> home =
                Robolectric.buildActivity(ActivityGramarPracticeMenu.class).setup();
        AlertDialog first = latest();
        assertEquals("One", shadowOf(first).getTitle().toString());
        assertEquals("First app", shadowOf(first).getMessage().toString());
        ((CheckBox) first.findViewById(R.id.skip)).setChecked(true);
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Same instance means the negative press created no further dialog.
        assertSame(first, latest());
        assertTrue(SharedPrefs.getBoolean("SKIP_PACKAGEapp.one", false));

        home.stop().start();
        // A restart within the fifteen minutes produces no new prompt.
        assertSame(first, latest());

        // Advancing exactly fifteen minutes is already enough for the next start to prompt again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        home.stop().start();
        AlertDialog second = latest();
        assertEquals("Two", shadowOf(second).getTitle().toString());
        // Empties the queue of started intents so that the intent read after the click is the
        // market one.
        while (shadowOf(home.get()).getNextStartedActivity() != null) {
            // the splash asked for by the start ad
        }
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        latest();
        Intent market = shadowOf(home.get()).getNextStartedActivity();
        // The market URI is built from the packageName of the app shown.
        assertEquals("market://details?id=app.two", market.getDataString());
        assertTrue(SharedPrefs.getBoolean("SKIP_PACKAGEapp.two", false));
    }
}
