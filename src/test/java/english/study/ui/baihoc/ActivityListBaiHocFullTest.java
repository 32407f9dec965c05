/*
 * Covers the lesson list for type 9 ("Tiếng Anh cơ bản 1"). The first test checks that a practice
 * score climbs back through the content, part and lesson screens. The second checks that the "not
 * passed" filter hides a lesson with a full score. start() launches the list with its TITLE and
 * TYPE extras, and list() takes the RecyclerView from a screen's decor view.
 */
package english.study.ui.baihoc;

import static english.study.LessonScreens.next;
import static english.study.LessonScreens.row;
import static english.study.Screens.settle;
import static english.study.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import english.ngu.phap.practivce.R;
import english.study.LessonScreens;
import english.study.category.tienganhcoban.objs.BaiHocFull;
import english.study.category.tienganhcoban.objs.PartDetail;
import english.study.luyenTap.ActivityLuyenTap;
import english.study.luyenTap.utils.ScoreStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityListBaiHocFullTest {

    @After
    public void close() {
        LessonScreens.closeAll();
    }

    private static Activity start(int type) {
        return LessonScreens.start(ActivityListBaiHocFull.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityListBaiHocFull.class).putExtra("TITLE", "Tiếng Anh cơ bản 1").putExtra("TYPE", type));
    }

    private static RecyclerView list(Activity activity) {
        return LessonScreens.list(activity.getWindow().getDecorView());
    }

    @Test
    public void aPractisedPartShowsItsScoreOnThePartsAndTheLessonList() throws Exception {
        Activity lessons = start(9);
        row(list(lessons), "Chào hỏi và giới thiệu").performClick();
        Activity parts = next(lessons);
        row(list(parts), "Bài tập").performClick();
        Activity content = next(parts);
        // Before any practice has been done, the exercise part reads 0 of 3.
        assertTrue(texts(row(list(parts), "Bài tập")).contains("Score: 0 / 3"));

        row(list(content), "Chọn lời chào đúng").findViewById(R.id.btnStart).performClick();
        Activity practice = next(content);
        // Two right answers, as the practice screen stores them, then back to the part.
        ((PartDetail) practice.getIntent().getParcelableExtra("DATA")).setProgress(2);
        // Finishing the practice and settling lets the content and part screens refresh from the
        // stored progress, so the exercise shows 2 and its part 2 of 3.
        practice.finish();
        settle();
        assertTrue(texts(row(list(content), "Chọn lời chào đúng")).contains("Điểm hiện tại: 2"));
        assertTrue(texts(row(list(parts), "Bài tập")).contains("Score: 2 / 3"));
        // the four parts not yet opened count one point each
        assertTrue(texts(row(list(lessons), "Chào hỏi và giới thiệu")).contains("Hoàn thành: 2 / 7"));

        // A one-part practice opens the practice screen, which saves under the part file.
        row(list(parts), "Luyện tập nhanh").performClick();
        practice = next(parts);
        // The practice screen receives the lesson's folder path, "coban1/1/", rather than a single
        // part file.
        assertEquals("coban1/1/", practice.getIntent().getStringExtra("FILE_PATH"));
        ((ActivityLuyenTap) practice).onResult(null);
        settle();
        assertTrue(texts(row(list(parts), "Luyện tập nhanh")).contains("Score: 0 / 3"));
        assertTrue(texts(row(list(lessons), "Chào hỏi và giới thiệu")).contains("Hoàn thành: 2 / 9"));
    }

    @Test
    public void notPassedLeavesOutTheLessonsWithAFullScore() {
        BaiHocFull lesson = new BaiHocFull();
        lesson.type = 9;
        lesson.id = "1";
        // Storing 3 of 3 for lesson "1" of type 9 before the list opens makes the lesson show as
        // complete.
        ScoreStore.setLessonScore(lesson, 3, 3);
        Activity lessons = start(9);
        assertTrue(texts(row(list(lessons), "Chào hỏi và giới thiệu")).contains("Hoàn thành: 3 / 3"));

        // The toolbar's only checkbox found is the "not passed" filter. Toggling it drops the
        // completed lesson, while other lessons such as "Gia đình" stay in the list.
        findCheckBox(lessons.findViewById(R.id.toolbar)).performClick();
        settle();
        assertNull(row(list(lessons), "Chào hỏi và giới thiệu"));
        assertTrue(texts(list(lessons)).contains("Gia đình"));
    }

    /**
     * Depth-first search that returns the first CheckBox in child order, or null when the tree has
     * none.
     */
    private static CheckBox findCheckBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CheckBox box = findCheckBox(((ViewGroup) view).getChildAt(i));
            if (box != null) {
                return box;
            }
        }
        return null;
    }
}
