/*
 * Opens the part screen for child files 1 to 4 of coban1/1/ and checks three things: the set of
 * adapter view types each file produces, the extras that row buttons send to the next screen, and
 * how hiding one part changes the row count. open launches the screen from a bare host activity
 * through FgListPartDetail.start and returns whatever LessonScreens.next yields for that host.
 * rows and viewTypes then read the RecyclerView under the screen's decor view. close runs after
 * every test.
 */
package english.study.category.tienganhcoban;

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
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import english.ngu.phap.practivce.R;
import english.study.LessonScreens;
import english.study.category.tienganhcoban.objs.ItemOfPartDetail;
import english.study.model.BaiHocVideo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FgListPartDetailTest {

    /**
     * The part file coban1/1/<childId> in the screen FgListPartDetail.start opens.
     */
    private static Activity open(int childId) throws Exception {
        // A plain Activity with no layout of its own serves only as the launching host; the screen
        // under test is the one next returns.
        Activity parts = Robolectric.buildActivity(Activity.class).setup().get();
        FgListPartDetail.start(parts, "coban1/1/", childId, "Part " + childId);
        return next(parts);
    }

    @After
    public void close() {
        LessonScreens.closeAll();
    }

    private static RecyclerView rows(Activity content) {
        return list(content.getWindow().getDecorView());
    }

    /**
     * Collects the distinct view type of every adapter position, so the comparisons below ignore
     * order and how many rows share a type.
     */
    private static Set<Integer> viewTypes(Activity content) {
        Set<Integer> types = new HashSet<>();
        RecyclerView.Adapter<?> adapter = rows(content).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    @Test
    public void everyKindOfPartShowsItsRowsAndOpensItsScreen() throws Exception {
        // summaries, reading with image, html, audio, text, the hidden part
        Activity content = open(1);
        // Set equality fails if one type is added or missing, but repeated rows of a known type
        // pass.
        assertEquals(new HashSet<>(Arrays.asList(0, 4, 6, 8, 11, 12)), viewTypes(content));
        // the last parts' rows come into view, whatever size of pictures the resource server has
        rows(content).scrollToPosition(rows(content).getAdapter().getItemCount() - 1);
        // Runs the looper after the scroll so the rows near the end are laid out before they are
        // looked up by text.
        settle();
        // The detail button of an html item must send that item's raw HTML, tags included, as the
        // string extra DATA.
        row(rows(content), "Xem thêm: động từ to be").findViewById(R.id.btnActionViewDetail).performClick();
        assertEquals("<p>I <b>am</b>, you <b>are</b>, he <b>is</b>.</p>",
                nextIntent(content).getStringExtra("DATA"));
        row(rows(content), "Tom is my friend. He is ten.").findViewById(R.id.imvIcon).performClick();
        // Here DATA is a parcelable ItemOfPartDetail rather than a string; only its image field is
        // compared.
        assertEquals("reading2.png", ((ItemOfPartDetail) nextIntent(content).getParcelableExtra("DATA")).image);

        // sentences, a paragraph with the teacher's remarks, a form
        content = open(2);
        assertEquals(new HashSet<>(Arrays.asList(0, 8, 9, 10, 7)), viewTypes(content));

        // vocabulary with and without samples, image-only vocabulary, a video
        content = open(3);
        assertEquals(new HashSet<>(Arrays.asList(0, 14, 3, 13, 2)), viewTypes(content));
        row(rows(content), "Video: Chào hỏi").findViewById(R.id.btnPlayVideo).performClick();
        BaiHocVideo video = nextIntent(content).getParcelableExtra("DATA");
        assertEquals("https://www.youtube.com/watch?v=Xk1aB2cD3eF", video.youtubeUrl);
        // The video's sentence list must survive being passed as a parcelable extra, all three
        // entries of it.
        assertEquals(3, video.sentences.size());

        // exercises; the file has no header and a group question, which gets no row
        assertEquals(new HashSet<>(Arrays.asList(1)), viewTypes(open(4)));
    }

    @Test
    public void hidingAPartHidesOnlyItsOwnItems() throws Exception {
        Activity content = open(1);
        // Taken before the click, so the check below is relative: with N rows before hiding,
        // exactly N - 4 must remain.
        int count = rows(content).getAdapter().getItemCount();
        row(rows(content), "Bài đọc").findViewById(R.id.btnShowHide).performClick();
        settle();
        // its two html items and their pictures go, the next part's text stays
        assertEquals(count - 4, rows(content).getAdapter().getItemCount());
        // The toggle row itself stays on screen and its labels now include Hiện, so the header is
        // not removed with its items.
        assertTrue(texts(row(rows(content), "Bài đọc")).contains("Hiện"));
        // Searched over the whole list rather than one row: the next part's text only has to be
        // shown somewhere.
        assertTrue(texts(rows(content)).contains("Hello / Hi: Xin chào. Goodbye: Tạm biệt."));
        assertNotNull(row(rows(content), "Tom is my friend. He is ten."));
    }
}
