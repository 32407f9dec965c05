package generalUtils.ui.dialogs;

import static english.study.Screens.settle;
import static english.study.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import english.ngu.phap.practivce.R;

import generalUtils.tasks.BackgroundCallback;
import generalUtils.tasks.BackgroundTask;
import generalUtils.tasks.TaskStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogLoadingTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    @Test
    public void aBackgroundTaskShowsItWithAnAdUntilItsWorkIsDone() {
        final CountDownLatch working = new CountDownLatch(1);
        new BackgroundTask(activity, new BackgroundCallback() {
            public boolean doInBackground(BackgroundTask task) throws Exception {
                working.await();
                return true;
            }

            public void onFinished(boolean success, TaskStatus status) {
                calls.add("finished " + success);
            }
        }, true).start(TaskStatus.DEFAULT);
        shadowOf(Looper.getMainLooper()).idle();
        DialogLoading dialog = (DialogLoading) activity.getSupportFragmentManager().findFragmentByTag("loading");
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(texts(dialog.adsContainer).contains("Ad"));

        working.countDown();
        for (int i = 0; i < 20 && calls.isEmpty(); i++) {
            settle();
        }
        assertEquals("[finished true]", calls.toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading"));
    }

    @Test
    public void itsCompleteButtonClosesIt() {
        DialogLoading dialog = new DialogLoading();
        dialog.setMessage("50%");
        dialog.show(activity.getSupportFragmentManager(), "loading");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(dialog.getView()).contains("50%"));

        dialog.getView().findViewById(R.id.btnComplete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading"));
    }
}
