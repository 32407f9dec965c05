/*
 * Robolectric test of the route from the tabbed home into the vocabulary screen. It taps the "Từ
 * vựng tiếng Anh" tile on home page 0. It then checks that the started activity is ActivityTuvung
 * with that title, that it has the same two lesson tabs, and that it shows a "Màu sắc" part.
 */
package english.study.tuVung;

import static english.study.LessonScreens.list;
import static english.study.LessonScreens.next;
import static english.study.LessonScreens.row;
import static english.study.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import english.ngu.phap.practivce.R;
import english.study.LessonScreens;
import english.study.ui.home.tab.ActivityHomeTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityTuvungTest {

    @After
    public void close() {
        LessonScreens.closeAll();
    }

    /**
     * Builds the fragment of a pager position, or fetches it if it already exists, without having
     * to select it first.
     */
    private static Fragment page(Activity activity, int position) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    @Test
    public void theHomeGridsVocabularyTileShowsTheVocabularyLessons() throws Exception {
        // The tile grid sits in the first page of the home pager.
        ActivityHomeTab home = LessonScreens.start(ActivityHomeTab.class, null);
        row(list(page(home, 0).getView()), "Từ vựng tiếng Anh").performClick();
        Activity vocabulary = next(home);
        // An exact class check, so a subclass or a different vocabulary screen fails the test.
        assertEquals(ActivityTuvung.class, vocabulary.getClass());
        // The title is one of the toolbar's texts, not necessarily the first one.
        assertTrue(texts(vocabulary.findViewById(R.id.toolbar)).contains("Từ vựng tiếng Anh"));
        TabLayout tabs = (TabLayout) vocabulary.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Động vật", tabs.getTabAt(1).getText().toString());
        // Page 0 is the first lesson, whose parts include this row.
        assertNotNull(row(list(page(vocabulary, 0).getView()), "Màu sắc"));
    }
}
