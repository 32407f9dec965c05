/*
 * Checks the rate-app prompt on home starts. restart stops and starts the home, runs posted work,
 * and returns the newest AlertDialog, or null if none has been made. After setup, fifteen restarts
 * show nothing, and the next one shows the prompt. Pressing positive opens the app's market page
 * and sets HAS_VOTE_APP. After that vote, a higher PLAY_COUNT brings no new prompt.
 */
package generalUtils.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import english.study.nguPhap.ActivityGramarPracticeMenu;

import generalUtils.core.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    private static AlertDialog restart(ActivityController<ActivityGramarPracticeMenu> home) {
        home.stop().start();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theRatePromptShowsOnceFifteenStartsAreCountedAndNotAfterAVote() {
        ActivityController<ActivityGramarPracticeMenu> home =
                Robolectric.buildActivity(ActivityGramarPracticeMenu.class).setup();
        for (int i = 0; i < 15; i++) {
            // Null rather than an old dialog, since no AlertDialog exists yet in this test.
            assertNull(restart(home));
        }
        AlertDialog rate = restart(home);
        assertEquals("Đánh giá ứng dụng", shadowOf(rate).getTitle().toString());
        // Empties the started-intent queue so the intent read after the click is the market one.
        while (shadowOf(home.get()).getNextStartedActivity() != null) {
            // the splash asked for by the start ad
        }
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(home.get()).getNextStartedActivity();
        // The market URI carries the app's own package name.
        assertEquals("market://details?id=english.ngu.phap.practivce", market.getDataString());
        assertTrue(SharedPrefs.getBoolean("HAS_VOTE_APP", false));

        // Raising PLAY_COUNT past the count that prompted before shows that the vote alone stops
        // the prompt. assertSame means no new dialog was built.
        SharedPrefs.putInt("PLAY_COUNT", 30);
        assertSame(rate, restart(home));
    }
}
