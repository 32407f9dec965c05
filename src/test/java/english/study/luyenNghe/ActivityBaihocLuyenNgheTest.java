/*
 * Drives the listening lesson screen from the listening home menu: openPart taps the lesson row,
 * then the part row, and hands back both screens. One test checks the part's title, that its audio
 * is not playing on arrival, and the first texts shown in its list. It also checks that ticking
 * the tutorial's skip box keeps the tutorial from appearing for another part. The other test
 * starts a lesson whose file does not exist. MediaPlayer is stubbed before each test and every
 * screen is closed after it.
 */
package english.study.luyenNghe;

import static english.study.LessonScreens.confirm;
import static english.study.LessonScreens.list;
import static english.study.LessonScreens.next;
import static english.study.LessonScreens.row;
import static english.study.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;

import english.ngu.phap.practivce.R;
import english.study.LessonScreens;
import english.study.mainOtherApp.ActivityLuyenNgheMenu;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityBaihocLuyenNgheTest {

    @Before
    public void offline() {
        // the lesson audio prepares at once and is not fetched here
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void close() {
        LessonScreens.closeAll();
    }

    /**
     * From the listening home: the lesson, then its part; returns the parts list and the part.
     */
    static Activity[] openPart(String lesson, String part) throws Exception {
        ActivityLuyenNgheMenu menu = LessonScreens.start(ActivityLuyenNgheMenu.class, null);
        row(list(menu.findViewById(R.id.layoutContent)), lesson).performClick();
        Activity parts = next(menu);
        row(list(parts.findViewById(R.id.layoutContent)), part).performClick();
        // Index 0 is the parts list screen, index 1 the opened part; FgDienTuLuyenNgheTest reads
        // both.
        return new Activity[] {parts, next(parts)};
    }

    @Test
    public void aPartShowsItsTitleQuietAudioDictationAndTheTutorialOnce() throws Exception {
        ActivityBaihocLuyenNghe lesson = (ActivityBaihocLuyenNghe) openPart("Giới thiệu bản thân", "Nghe: Tôi là Nam")[1];
        assertEquals("Tôi là Nam", lesson.getSupportActionBar().getTitle().toString());
        // pauseIfPlaying returns false, which the test takes to mean the audio has not started by
        // itself.
        assertFalse(lesson.vPlayAudio.pauseIfPlaying());
        // texts walks visible views depth-first, so the indexes below follow the list's layout
        // order from the top.
        List<String> shown = texts(list(lesson.findViewById(R.id.layoutContent)));
        assertEquals("Bài test: chọn câu trả lời đúng", shown.get(0));
        assertEquals("Nghe và điền từ còn thiếu", shown.get(1));
        assertEquals("Bài 1: Tôi là Nam", shown.get(2));
        assertEquals("Hello everyone.", shown.get(3));
        // The line is passed as the failure message, so a failing run shows the gapped sentence it
        // got.
        assertTrue(shown.get(4), shown.get(4).contains("....."));

        AlertDialog tutorial = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(tutorial.getWindow().getDecorView()).contains("Bấm vào câu để điền từ còn thiếu"));
        ((CheckBox) tutorial.findViewById(R.id.skip)).setChecked(true);
        confirm();
        // A second, different part is opened after the skip box was ticked and confirmed.
        assertNotNull(openPart("Cuộc sống hằng ngày", "Nghe: Ở siêu thị")[1]);
        // The latest alert is still the first tutorial object, so opening the second part built no
        // new tutorial dialog.
        assertSame(tutorial, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aLessonThatFailsToLoadSaysSoAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityBaihocLuyenNghe.class)
                .putExtra("FILE_PATH", "luyennghe/missing").putExtra("ID", 1);
        // The intent names a file that does not exist; right after start the screen must already
        // be finishing, and the latest toast must hold the error text.
        Activity lesson = LessonScreens.start(ActivityBaihocLuyenNghe.class, intent);
        assertTrue(lesson.isFinishing());
        assertEquals("Có lỗi xảy ra", ShadowToast.getTextOfLatestToast());
    }
}
