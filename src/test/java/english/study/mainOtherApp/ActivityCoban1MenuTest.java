/*
 * Robolectric test of the basic course menu screen. It starts the screen with no intent and checks
 * the title, the drawer and the ad slot. It then taps a lesson row and checks the parts screen
 * that the tap starts. LessonScreens supplies the start, list, row and next helpers, and closeAll
 * runs after each test.
 */
package english.study.mainOtherApp;

import static english.study.LessonScreens.list;
import static english.study.LessonScreens.next;
import static english.study.LessonScreens.row;
import static english.study.Screens.texts;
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
public class ActivityCoban1MenuTest {

    /**
     * Runs after every test, including a failed one, so screens started here do not carry into the
     * next test.
     */
    @After
    public void close() {
        LessonScreens.closeAll();
    }

    @Test
    public void showsTheBasicCourseAndOpensALesson() throws Exception {
        // A null intent starts the menu the way a launcher tap would, with no extras.
        ActivityCoban1Menu menu = LessonScreens.start(ActivityCoban1Menu.class, null);
        assertEquals("Tiếng Anh cơ bản 1", menu.getSupportActionBar().getTitle().toString());
        assertNotNull(menu.getDrawerLayout());
        // The ad slot must hold exactly one child; an empty slot or a stacked second ad both fail.
        assertEquals(1, ((ViewGroup) menu.findViewById(R.id.layoutAds)).getChildCount());

        row(list(menu.findViewById(R.id.layoutContent)), "Gia đình").performClick();
        // next returns the screen that the click just started, so the click has to come first.
        Activity parts = next(menu);
        assertEquals("Gia đình", texts(parts.findViewById(R.id.toolbar)).get(0));
        // The parts screen lists its part rows in its own layoutContent list.
        assertNotNull(row(list(parts.findViewById(R.id.layoutContent)), "Từ vựng về gia đình"));

    }
}
