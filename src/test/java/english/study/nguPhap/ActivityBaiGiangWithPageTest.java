/*
 * End-to-end test of a grammar lecture opened from the grammar home. The intent is taken from
 * ActivityNguPhapMenuTest.openPart, so this test depends on that home screen and its first tab.
 * The lecture keeps a ViewPager and a heading Spinner in step in both directions. A toolbar action
 * then starts the practice screen, where one correct answer is scored through ScoreStore.
 */
package english.study.nguPhap;

import static english.study.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import english.ngu.phap.practivce.R;
import english.study.Screens;
import english.study.luyenTap.ActivityLuyenTap;
import english.study.luyenTap.utils.ScoreStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A two-part grammar lesson: its lecture a page per item, the heading spinner, and its practice.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityBaiGiangWithPageTest {

    /**
     * Checks that the intent targets the expected class before starting it, so a wrong target
     * fails with both class names instead of a cast error later.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Screens.start(screen, intent);
    }

    /**
     * instantiateItem hands back the fragment for that index, creating it if needed. The method
     * then reads the HTML last loaded into the fragment's WebView through its shadow.
     */
    private static String page(ViewPager pager, int index) {
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return shadowOf((WebView) page.getView().findViewById(R.id.webContent)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Reads the text of the selected spinner row's tvHuongDan label, which is what the user sees
     * as the current heading.
     */
    private static String heading(Spinner spinner) {
        return ((TextView) spinner.getSelectedView().findViewById(R.id.tvHuongDan)).getText().toString();
    }

    @Test
    public void pagesTheLectureByHeadingAndPractises() {
        // Tab 0, row 0 of a freshly started grammar home gives the intent for this lecture.
        ActivityBaiGiangWithPage lecture = start(ActivityBaiGiangWithPage.class,
                ActivityNguPhapMenuTest.openPart(ActivityNguPhapMenuTest.start().get(), 0, 0));
        ViewPager pager = (ViewPager) lecture.findViewById(R.id.viewPager);
        Spinner spinner = (Spinner) lecture.findViewById(R.id.spinnerNav);
        // One page per heading, so three pages and three spinner entries.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1. Cách dùng", heading(spinner));
        String first = page(pager, 0);
        // The indexes enforce order: the heading must come before the phrase within the page.
        assertTrue(first, first.indexOf("I. Cách dùng") < first.indexOf("thói quen"));

        // Selecting spinner entry 2 must move the pager to page 2. settle runs the posted work so
        // the listener has fired before the assert.
        spinner.setSelection(2);
        settle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(page(pager, 2).contains("III. Dấu hiệu nhận biết"));
        // The reverse direction: paging to index 1 must update the spinner to the second heading.
        pager.setCurrentItem(1);
        settle();
        assertEquals("2. Cấu trúc", heading(spinner));

        // Gives every media source a 1000 ms duration and no preparation delay, so audio on the
        // practice screen can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(lecture).clickMenuItem(R.id.actionRight);
        ActivityLuyenTap practice = start(ActivityLuyenTap.class, shadowOf(lecture).getNextStartedActivity());
        // "goes" is picked by the label suffix, for example "b) goes", so the letter in front of
        // it does not matter.
        option(practice.findViewById(R.id.layoutContent), "goes").performClick();
        // One right answer out of three questions shows as 33%.
        assertEquals("33%", ((TextView) practice.findViewById(R.id.tvComplete)).getText().toString());
        // The practice keeps one point out of a possible three under the "nguphap/1/" key and item
        // 1.
        assertEquals(1, ScoreStore.getScore("nguphap/1/", 1));
        assertEquals(3, ScoreStore.getTotalScore("nguphap/1/", 1));
    }

    /**
     * Depth-first search for the RadioButton whose text ends in ") " plus the answer. It returns
     * null when none matches, and the click in the test then fails with a NullPointerException.
     */
    private static RadioButton option(View view, String answer) {
        if (view instanceof RadioButton && ((RadioButton) view).getText().toString().endsWith(") " + answer)) {
            return (RadioButton) view;
        }
        // The instanceof test in the loop condition means a leaf that is not a match ends the
        // search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RadioButton found = option(((ViewGroup) view).getChildAt(i), answer);
            if (found != null) return found;
        }
        return null;
    }
}
