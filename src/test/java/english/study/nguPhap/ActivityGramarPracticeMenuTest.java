/*
 * Robolectric tests of the grammar practice menu. The first test reads the encrypted
 * "gammar_practice/summary" list itself and expects one tab per lesson, in order, with the first
 * tab's part rows matching that lesson's parts. It then checks that the chosen tab survives a full
 * destroy and a fresh start. The second test checks the back key: the first press closes the open
 * drawer, and the second shows an exit dialog with an ad whose positive button finishes the
 * activity.
 */
package english.study.nguPhap;

import static english.study.Screens.settle;
import static english.study.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.Gravity;

import com.google.gson.reflect.TypeToken;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.BaiHocFull;
import english.study.category.tienganhcoban.objs.PartSumary;

import generalUtils.core.FileStorage;
import generalUtils.ui.adapter.BaseRecyclerAdapter;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityGramarPracticeMenuTest {

    /**
     * setup runs create, start and resume. settle then runs the pending looper work, so the tabs
     * and pages exist before any test looks for them.
     */
    private static ActivityController<ActivityGramarPracticeMenu> start() {
        ActivityController<ActivityGramarPracticeMenu> controller =
                Robolectric.buildActivity(ActivityGramarPracticeMenu.class).setup();
        settle();
        return controller;
    }

    @Test
    public void showsATabPerLessonWithItsPartsAndKeepsTheTab() {
        // Expectations are taken from the stored summary instead of fixed strings, so the test
        // follows whatever lessons the data holds.
        ArrayList<BaiHocFull> lessons = FileStorage.loadEncryptedList("gammar_practice/summary",
                new TypeToken<ArrayList<BaiHocFull>>() {
                }.getType());
        ActivityController<ActivityGramarPracticeMenu> controller = start();
        ActivityGramarPracticeMenu activity = controller.get();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(lessons.size(), tabs.getTabCount());
        for (int i = 0; i < lessons.size(); i++) {
            assertEquals(lessons.get(i).title, tabs.getTabAt(i).getText().toString());
        }

        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        // Page 0 is built, or fetched, through the adapter so its view can be searched without
        // scrolling.
        Fragment page = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, 0);
        assertTrue(texts(page.getView()).contains(lessons.get(0).partSumaries.get(0).title));
        // The adapter may hold rows of other types, such as headers. Only PartSumary items are
        // collected, in adapter order.
        BaseRecyclerAdapter<?> rows = (BaseRecyclerAdapter<?>) ((RecyclerView) page.getView()
                .findViewById(R.id.recyclerView)).getAdapter();
        List<String> partTitles = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) {
            if (rows.getItem(i) instanceof PartSumary) {
                partTitles.add(((PartSumary) rows.getItem(i)).title);
            }
        }
        List<String> expected = new ArrayList<>();
        for (PartSumary part : lessons.get(0).partSumaries) {
            expected.add(part.title);
        }
        // The comparison is ordered, so reordered or missing parts fail as well as wrong titles.
        assertEquals(expected, partTitles);

        // The tab index is set, the activity is torn down, and a new instance must reopen on tab
        // 1.
        viewPager.setCurrentItem(1);
        controller.pause().stop().destroy();
        activity = start().get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeLeaving() {
        ActivityGramarPracticeMenu activity = start().get();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawerLayout);
        // Opened without animation, so the drawer is fully open at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        activity.onBackPressed();
        // Closing does animate: 50 steps of 20 ms advance one second of looper time. computeScroll
        // moves the drawer's drag helper forward on each step.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        // The first back press only closes the drawer and does not leave the screen.
        assertFalse(activity.isFinishing());

        // the exit prompt, over a native ad; yes leaves
        activity.onBackPressed();
        // Runs the posted work that builds and shows the exit dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bạn muốn thoát ứng dụng?", shadowOf(dialog).getMessage().toString());
        // The dialog view tree must contain an "Ad" text, which comes from the native ad placed in
        // it.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Ad"));
        assertFalse(activity.isFinishing());
        // Leaving happens only through the positive button, and only after the main looper has run
        // once more.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
