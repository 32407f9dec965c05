/*
 * Robolectric tests of the grammar home, which shows one tab per lesson of the nguphap summary.
 * start and openPart are package-private so ActivityBaiGiangWithPageTest can reach a lecture
 * through them. The tests check the tab titles, that the chosen tab survives a restart, the intent
 * that a part row starts, and that finishing before loading ends leaves the pager without an
 * adapter.
 */
package english.study.nguPhap;

import static english.study.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.FgListPartDetail;
import english.study.commons.ActivityContainerWithLuyenNoiControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The grammar home (nguphap/summary) and what a part of its lessons opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityNguPhapMenuTest {

    /**
     * Builds and resumes the home, then settles the looper so the lesson tabs are in place.
     */
    static ActivityController<ActivityNguPhapMenu> start() {
        ActivityController<ActivityNguPhapMenu> controller = Robolectric.buildActivity(ActivityNguPhapMenu.class).setup();
        settle();
        return controller;
    }

    /**
     * Taps the part row at index row of the lesson tab at index tab and returns what it starts.
     */
    static Intent openPart(ActivityNguPhapMenu home, int tab, int row) {
        // Selecting and settling first lets the page for that tab be created and laid out, so its
        // list has attached children to click.
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        settle();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getChildAt(row).performClick();
        // The intent the click handed to startActivity, or null if it started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void showsATabPerLessonAndKeepsTheTab() {
        ActivityController<ActivityNguPhapMenu> controller = start();
        TabLayout tabs = (TabLayout) controller.get().findViewById(R.id.tabs);
        // The summary data gives exactly two lessons, in this order.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Thì hiện tại", tabs.getTabAt(0).getText().toString());
        assertEquals("Thì quá khứ", tabs.getTabAt(1).getText().toString());

        ((ViewPager) controller.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        // The new instance from start() must come back on tab 1, so the selection is kept across
        // instances.
        controller.pause().stop().destroy();
        assertEquals(1, ((ViewPager) start().get().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void aPartWithAnotherPartCountOpensThePartList() {
        // Tab 1, row 2 is a part that opens a part list instead of a lecture.
        Intent started = openPart(start().get(), 1, 2);
        assertEquals(ActivityContainerWithLuyenNoiControl.class.getName(), started.getComponent().getClassName());
        // The container activity learns which fragment to show from CLAZZ, its title from TITLE,
        // and the fragment arguments from the DATA bundle.
        assertEquals(FgListPartDetail.class, started.getSerializableExtra("CLAZZ"));
        assertEquals("Động từ bất quy tắc", started.getStringExtra("TITLE"));
        Bundle args = started.getBundleExtra("DATA");
        // The data path "nguphap/2/" and index 2 identify the lesson and the part being opened.
        assertEquals("nguphap/2/", args.getString("ID"));
        assertEquals(2, args.getInt("ID1"));
    }

    @Test
    public void leavingWhileTheLessonsLoadBuildsNoTabs() {
        // create() alone, then finish() before the loader's work runs. The settle that follows
        // must not build the tabs.
        ActivityController<ActivityNguPhapMenu> controller = Robolectric.buildActivity(ActivityNguPhapMenu.class).create();
        controller.get().finish();
        settle();
        // No adapter means the loaded lessons were dropped once the activity was finishing.
        assertNull(((ViewPager) controller.get().findViewById(R.id.viewPager)).getAdapter());
        controller.destroy();
    }
}
