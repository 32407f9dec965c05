package generalUtils.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import english.study.mainOtherApp.ActivityCoban1Menu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FacebookHelperTest {

    @After
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void aRequestWaitsForTheLoginAndACancelledLoginDropsIt() {
        ActivityCoban1Menu home = Robolectric.buildActivity(ActivityCoban1Menu.class).setup().get();
        FacebookHelper helper = new FacebookHelper();
        helper.init(home, null);
        final List<AccessToken> answers = new ArrayList<>();
        ResultCallback<AccessToken> callback = new ResultCallback<AccessToken>() {
            public void onResult(AccessToken token) {
                answers.add(token);
            }
        };

        helper.requestMyInfo(callback);
        helper.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertTrue(answers.isEmpty());
        assertEquals("Đã hủy", shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        helper.requestMyInfo(callback);
        AccessToken token = new AccessToken(Collections.singleton("public_profile"));
        AccessToken.setCurrentAccessToken(token);
        helper.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_OK, null);
        assertEquals(Collections.singletonList(token), answers);
    }
}
