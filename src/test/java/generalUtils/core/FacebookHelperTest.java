/*
 * Checks that FacebookHelper.getAllVideos reports exactly one failure when the login it waits on
 * succeeds without the video permission. The request is made before any login result, and the
 * result then arrives through onActivityResult with LoginManager.REQUEST_CODE and RESULT_OK.
 * CallbackManager answers that with onSuccess and a LoginResult. The failure is counted without
 * idling the main looper.
 */
package generalUtils.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookHelperTest {

    @Test
    public void aLoginWithoutTheVideoPermissionFailsTheVideoRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FacebookHelper helper = new FacebookHelper();
        helper.init(activity, null);
        // Collects onFailure arguments. onResult is left empty, so only failures are counted, and
        // a second report would fail the test.
        final List<Object> failures = new ArrayList<>();
        helper.getAllVideos(new ResultCallback<String>() {
            @Override
            public void onFailure(Object result) {
                failures.add(result);
            }

            @Override
            public void onResult(String result) {
            }
        });
        // the login succeeds, but the token it leaves holds no user_videos
        helper.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_OK, null);
        assertEquals(1, failures.size());
    }
}
