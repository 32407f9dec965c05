/*
 * Exercises the speaking panel on its own, attached to a plain Activity: result handling, a device
 * with no recogniser, the language requested and stopping a recording when the panel closes.
 */
package english.study.ui.luyentap.luyenNoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import english.ngu.phap.practivce.R;
import english.study.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VLuyenNoiTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final VLuyenNoi panel = new VLuyenNoi(activity);

    @Test
    public void aCancelledOrForeignResultShowsNothing() {
        panel.setContent("How are you?", null);
        // Request code 100 is accepted even when cancelled, and code 1 is refused; neither case
        // opens a result screen.
        assertTrue(panel.handleActivityResult(100, Activity.RESULT_CANCELED, null));
        assertFalse(panel.handleActivityResult(1, Activity.RESULT_OK, new Intent()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutARecogniserItSaysSo() {
        // checkActivities(true) makes Robolectric refuse intents that no activity resolves, so the
        // speech request finds no recogniser and the panel shows its message dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        panel.findViewById(R.id.btnSpeak).performClick();
        assertTrue(Screens.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).toString()
                .contains("Thiết bị không hỗ trợ nhận dạng giọng nói"));
    }

    @Test
    public void theRecogniserIsAskedForUsEnglish() {
        panel.findViewById(R.id.btnSpeak).performClick();
        // The recogniser intent asks for US English through EXTRA_LANGUAGE.
        assertEquals("en-US", shadowOf(activity).getNextStartedActivity().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }

    @Test
    public void closingThePanelStopsTheRecording() {
        panel.setContent("How are you?", null);
        panel.findViewById(R.id.btnRecord).performClick();
        // Closing the panel mid-recording returns the record label to the Ghi_am string.
        panel.close();
        assertEquals(activity.getString(R.string.Ghi_am), ((TextView) panel.findViewById(R.id.tvRecord)).getText().toString());
    }
}
