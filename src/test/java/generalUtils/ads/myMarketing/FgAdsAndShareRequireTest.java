/*
 * Checks that the earn-gold screen ActivityKiemVang rewards only a completed share. Its fragment
 * in layoutContent shows the share description, and the share result comes back through
 * onActivityResult with ShareDialog.REQUEST_CODE. CallbackManager turns RESULT_CANCELED into
 * onCancel and RESULT_OK into onSuccess, so only the second delivery finishes the screen and adds
 * gold.
 */
package generalUtils.ads.myMarketing;

import static english.study.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.facebook.share.widget.ShareDialog;

import english.ngu.phap.practivce.R;

import generalUtils.ads.nativeads.ActivityKiemVang;
import generalUtils.core.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FgAdsAndShareRequireTest {

    @Test
    public void onlyACompletedShareClosesTheEarnGoldScreenAndEarnsTheGoldOfADownload() {
        // Starting from 10 makes the reward visible: 10 becomes 30, a gain of 20 for one completed
        // share.
        SharedPrefs.putInt("GOLD", 10);
        ActivityKiemVang screen = Robolectric.buildActivity(ActivityKiemVang.class).setup().get();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.layoutContent);
        assertTrue(texts(fragment.getView()).contains(screen.getString(R.string.share_descriptio)));

        fragment.getView().findViewById(R.id.btnShare).performClick();
        // the share dialog's result reaches the screen that started it
        shadowOf(screen).callOnActivityResult(ShareDialog.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());
        // The default of 200 matches neither expected value, so a missing GOLD key would fail
        // rather than pass.
        assertEquals(10, SharedPrefs.getInt("GOLD", 200));

        shadowOf(screen).callOnActivityResult(ShareDialog.REQUEST_CODE, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        // 10 + 20 = 30. The cancelled share before this added nothing.
        assertEquals(30, SharedPrefs.getInt("GOLD", 200));
    }
}
