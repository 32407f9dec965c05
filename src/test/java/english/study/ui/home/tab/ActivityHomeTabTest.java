/*
 * Checks the tabbed home screen. The first page's grid of ten categories opens a lesson list, the
 * vocabulary screen or a store page for a companion app. Pinning a lesson list makes it a second
 * tab once the app restarts. page() fetches a pager page's fragment through the adapter, so tests
 * can read its view without swiping.
 */
package english.study.ui.home.tab;

import static english.study.LessonScreens.confirm;
import static english.study.LessonScreens.list;
import static english.study.LessonScreens.next;
import static english.study.LessonScreens.nextIntent;
import static english.study.LessonScreens.row;
import static english.study.Screens.settle;
import static english.study.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import english.ngu.phap.practivce.R;
import english.study.LessonScreens;
import english.study.tuVung.ActivityTuvung;
import english.study.ui.baihoc.ActivityListBaiHocFull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityHomeTabTest {

    @After
    public void close() {
        LessonScreens.closeAll();
    }

    private static ActivityHomeTab start() {
        return LessonScreens.start(ActivityHomeTab.class, null);
    }

    private static Fragment page(Activity home, int position) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewPager);
        // instantiateItem hands back the fragment for the position, which gives direct access to a
        // page that may not be on screen.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    @Test
    public void aCategoryOpensItsLessonsTheVocabularyOrTheCompanionApp() throws Exception {
        ActivityHomeTab home = start();
        RecyclerView grid = list(page(home, 0).getView());
        assertEquals(10, grid.getAdapter().getItemCount());

        row(grid, "Kỹ năng đọc").performClick();
        Activity lessons = next(home);
        assertEquals(ActivityListBaiHocFull.class, lessons.getClass());
        // the skill lessons and their parts are in b1/
        row(list(lessons.getWindow().getDecorView()), "Đi mua sắm").performClick();
        Activity parts = next(lessons);
        row(list(parts.getWindow().getDecorView()), "Bài đọc: Ở cửa hàng").performClick();
        Activity content = next(parts);
        assertNotNull(row(list(content.getWindow().getDecorView()), "Anna buys a red dress. It costs twenty dollars."));

        row(grid, "Từ vựng tiếng Anh").performClick();
        // The vocabulary screen is checked only through the component of the intent it would
        // start.
        assertEquals(ActivityTuvung.class.getName(), nextIntent(home).getComponent().getClassName());

        row(grid, "Luyện thi TOEIC").performClick();
        // The companion app needs a confirmation dialog first; confirming it sends a market:
        // intent for the app's store page.
        confirm();
        assertEquals("market://details?id=english.funny.toeic.tienganh.hoc.tieng.anh", nextIntent(home).getDataString());
    }

    @Test
    public void aPinnedLessonListIsATabAfterTheRestart() throws Exception {
        ActivityHomeTab home = start();
        row(list(page(home, 0).getView()), "Kỹ năng đọc").performClick();
        Activity lessons = next(home);
        RecyclerView rows = list(lessons.getWindow().getDecorView());
        // Pinning relabels the row "Xóa khỏi trang chủ", and confirm() accepts the restart prompt
        // that follows.
        row(rows, "Thêm vào trang chủ").performClick();
        settle();
        assertTrue(texts(rows).contains("Xóa khỏi trang chủ"));
        confirm();
        // "Khởi động ngay" opens the home tabs in a new task, whichever home the app was started from
        Intent restart = nextIntent(lessons);
        // Masking with the flag checks that FLAG_ACTIVITY_CLEAR_TASK is set, whatever other flags
        // the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals(ActivityHomeTab.class.getName(), restart.getComponent().getClassName());
        // Starting the home screen with the restart intent gives two tabs, with the pinned list
        // selected at index 1 and showing its lessons.
        home = LessonScreens.start(ActivityHomeTab.class, restart);
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("Kỹ năng đọc", tabs.getTabAt(1).getText().toString());
        assertTrue(texts(page(home, 1).getView()).contains("Đi mua sắm"));
    }
}
