/*
 * Robolectric test of the vocabulary home. The summary gives two lesson tabs, and the test checks
 * their titles and the part rows of the second tab. After closing and starting the screen again,
 * the pager must reopen on the tab that was selected before.
 */
package english.study.tuVung;

import static english.study.LessonScreens.list;
import static english.study.LessonScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import english.ngu.phap.practivce.R;
import english.study.LessonScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityTuvungMenuTest {

    @After
    public void close() {
        LessonScreens.closeAll();
    }

    @Test
    public void aTabPerLessonOfTheSummaryWithItsPartsAndTheTabIsKept() {
        ActivityTuvungMenu home = LessonScreens.start(ActivityTuvungMenu.class, null);
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabs);
        // The summary data gives exactly two lessons, in this order.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Trái cây và màu sắc", tabs.getTabAt(0).getText().toString());
        assertEquals("Động vật", tabs.getTabAt(1).getText().toString());

        ViewPager pager = (ViewPager) home.findViewById(R.id.viewPager);
        // Selecting tab 1 is also the choice that must be kept across the restart below.
        pager.setCurrentItem(1);
        // The page's fragment is fetched through the adapter, so its list can be searched
        // directly.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertNotNull(row(list(page.getView()), "Vật nuôi"));
        assertNotNull(row(list(page.getView()), "Động vật hoang dã"));

        // Closes the first instance before starting a new one, so the kept tab has to come from
        // storage and not from the old instance.
        LessonScreens.closeAll();
        home = LessonScreens.start(ActivityTuvungMenu.class, null);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
