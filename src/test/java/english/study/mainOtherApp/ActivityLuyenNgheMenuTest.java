/*
 * Robolectric test of the listening menu. It checks the title, the single ad view and a row of the
 * top-level list. It then taps one lesson and checks that the screen it opens lists two listening
 * parts. Screens are reached through the LessonScreens helpers, and closeAll runs after the test.
 */
package english.study.mainOtherApp;

import static english.study.LessonScreens.list;
import static english.study.LessonScreens.next;
import static english.study.LessonScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;

import english.ngu.phap.practivce.R;
import english.study.LessonScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityLuyenNgheMenuTest {

    /**
     * Runs after the test, even a failed one, so no started screen leaks into later tests.
     */
    @After
    public void close() {
        LessonScreens.closeAll();
    }

    @Test
    public void listsTheListeningLessonsAndTheirParts() throws Exception {
        ActivityLuyenNgheMenu menu = LessonScreens.start(ActivityLuyenNgheMenu.class, null);
        assertEquals("Luyện nghe tiếng Anh", menu.getSupportActionBar().getTitle().toString());
        assertEquals(1, ((ViewGroup) menu.findViewById(R.id.layoutAds)).getChildCount());
        // This row is only looked up, not tapped, to show that several topics share the one list.
        assertNotNull(row(list(menu.findViewById(R.id.layoutContent)), "Cuộc sống hằng ngày"));

        // The list is looked up again rather than reused, because row searches whatever the list
        // holds at this point.
        row(list(menu.findViewById(R.id.layoutContent)), "Giới thiệu bản thân").performClick();
        // The activity started by the click above; without that click next has nothing to return.
        Activity parts = next(menu);
        assertNotNull(row(list(parts.findViewById(R.id.layoutContent)), "Nghe: Tôi là Nam"));
        assertNotNull(row(list(parts.findViewById(R.id.layoutContent)), "Nghe: Gia đình của Lan"));
    }
}
