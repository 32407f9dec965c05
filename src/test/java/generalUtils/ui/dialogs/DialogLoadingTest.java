/*
 * Checks that DialogLoading shows the message set before show, and that its btnComplete removes it
 * from the fragment manager under its tag.
 */
package generalUtils.ui.dialogs;

import static english.study.Screens.texts;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import english.ngu.phap.practivce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogLoadingTest {
    /**
     * JUnit creates a new test instance per test method, so each test gets its own activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void itsCompleteButtonClosesIt() {
        DialogLoading dialog = new DialogLoading();
        dialog.setMessage("50%");
        dialog.show(activity.getSupportFragmentManager(), "loading");
        // show commits a fragment transaction that runs on the main looper. Idling runs it, so
        // getView is not null afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(dialog.getView()).contains("50%"));

        dialog.getView().findViewById(R.id.btnComplete).performClick();
        // The dismissal is also a transaction, so the tag lookup returns null only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading"));
    }
}
