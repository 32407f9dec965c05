/*
 * Tests the dictation list inside a listening part. Tapping a sentence opens an input dialog, and
 * the typed text is kept on its NgheSentence. The result button then scores the gaps, colours
 * them, saves the score and updates the row on the parts screen. open reaches the part through
 * ActivityBaihocLuyenNgheTest.openPart, dismisses the tutorial and stores the RecyclerView in
 * list, which at, sentence, type and colours all read, so open must run first. A third test calls
 * the private parser by reflection on a fixed text.
 */
package english.study.luyenNghe;

import static english.study.LessonScreens.confirm;
import static english.study.LessonScreens.list;
import static english.study.LessonScreens.row;
import static english.study.Screens.settle;
import static english.study.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import english.ngu.phap.practivce.R;
import english.study.LessonScreens;
import english.study.luyenTap.ActivityLuyenTap;
import english.study.luyenTap.utils.ScoreStore;
import english.study.model.ModelBase;

import generalUtils.ui.adapter.BaseRecyclerAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FgDienTuLuyenNgheTest {
    /**
     * Set by open; every helper below dereferences it.
     */
    private RecyclerView list;

    @Before
    public void offline() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void close() {
        LessonScreens.closeAll();
    }

    private Activity[] open() throws Exception {
        Activity[] screens = ActivityBaihocLuyenNgheTest.openPart("Giới thiệu bản thân", "Nghe: Tôi là Nam");
        confirm();
        list = list(screens[1].findViewById(R.id.layoutContent));
        return screens;
    }

    private View at(int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the tests rely on positions 0 to 8 all fitting on the tall test screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private NgheSentence sentence(int position) {
        // Unchecked cast to the generic adapter; getItem returns the model at that position, read
        // here for its answer and userAnswer fields.
        return (NgheSentence) ((BaseRecyclerAdapter<ModelBase>) list.getAdapter()).getItem(position);
    }

    private AlertDialog type(int position, String text) {
        at(position).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((FrameLayout) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(text);
        // Presses the positive button, then settles; the dialog is returned so callers can check
        // whether it stayed open, as it does for an empty answer.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return dialog;
    }

    private List<Integer> colours(int position) {
        Spanned text = (Spanned) ((TextView) at(position)).getText();
        List<Integer> colours = new ArrayList<>();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            // Masking with 0xFFFFFF drops the alpha byte, so a span coloured 0xFF0000FF is
            // recorded as 0x0000FF and compares with plain RGB values.
            colours.add(span.getForegroundColor() & 0xFFFFFF);
        }
        return colours;
    }

    @Test
    public void gapsAreFilledScoredAndShownOnTheParts() throws Exception {
        Activity parts = open()[0];
        AlertDialog tutorial = ShadowAlertDialog.getLatestAlertDialog();
        at(1).performClick();
        at(3).performClick();
        // Taps on positions 1 and 3 open no input dialog: the latest alert is still the tutorial.
        assertSame(tutorial, ShadowAlertDialog.getLatestAlertDialog());

        assertTrue(type(4, "").isShowing());
        assertEquals("Không được để trống", ShadowToast.getTextOfLatestToast());
        assertFalse(type(4, sentence(4).answer).isShowing());
        // Padded and upper-cased, yet the 2/4 result below counts it as right, so the check
        // ignores surrounding spaces and case.
        type(5, " " + sentence(5).answer.toUpperCase() + " ");
        type(6, "xyz");
        assertTrue(texts(at(6)).get(0).contains("xyz"));
        // Position 7 is never typed into, so its userAnswer stays null and it is scored as a miss.
        assertNull(sentence(7).userAnswer);

        at(8).findViewById(R.id.btnXemKetQua).performClick();
        settle();
        // Four gaps at positions 4 to 7: 4 and 5 right, 6 (xyz) and 7 (empty) wrong, giving 2/4.
        assertTrue(texts(at(8)).contains("2/4"));
        assertEquals(Arrays.asList(0x0000FF), colours(4));
        // A wrong answer carries two colour spans, while the right one and the unanswered gap
        // carry one each.
        assertEquals(Arrays.asList(0xFF0000, 0xFF8000), colours(6));
        assertEquals(Arrays.asList(0xFF8000), colours(7));
        // Stored under folder luyen_nghe/1/ and id 1, which the part opened above uses.
        assertEquals(2, ScoreStore.getScore("luyen_nghe/1/", 1));
        assertEquals(4, ScoreStore.getTotalScore("luyen_nghe/1/", 1));
        // The parts screen, still alive under the lesson, shows the new score on this part's row.
        assertTrue(texts(row(list(parts.findViewById(R.id.layoutContent)), "Nghe: Tôi là Nam")).contains("Score: 2 / 4"));
    }

    @Test
    public void theLabelStartsTheChoiceTestWithTheLessonQuestions() throws Exception {
        Activity lesson = open()[1];
        // Position 0 is the test label; its click must start the choice test with the lesson's two
        // questions in DATA1.
        at(0).performClick();
        Intent intent = LessonScreens.nextIntent(lesson);
        assertEquals(2, intent.getParcelableArrayListExtra("DATA1").size());
        // Started through Screens' Parcel round trip, so the question list must also survive
        // parcelling.
        Activity test = LessonScreens.start(ActivityLuyenTap.class, intent);
        assertTrue(texts(test.getWindow().getDecorView()).toString(),
                texts(test.getWindow().getDecorView()).contains("How old is Nam?"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachLongLineHidesOneWordOfTwoOrMoreLettersNeverBeforeAColon() throws Exception {
        // parseSentences is private and static, hence setAccessible and invoke with a null target.
        Method parse = FgDienTuLuyenNghe.class.getDeclaredMethod("parseSentences", String.class);
        parse.setAccessible(true);
        // The hidden word can differ from one parse to the next, so the parse runs 20 times and
        // either candidate is accepted.
        for (int i = 0; i < 20; i++) {
            List<NgheSentence> lines = (List<NgheSentence>) parse.invoke(null, "Bài 2: a b c\n\nHi there you\nTom: I am a student");
            assertEquals(4, lines.size());
            // A title entry holding the dictation heading is put first, which is why three
            // non-blank lines give four entries.
            assertTrue(lines.get(0).title);
            assertEquals("Nghe và điền từ còn thiếu", lines.get(0).before);
            assertNull(lines.get(1).answer);
            assertEquals("Hi there you", lines.get(2).before);
            assertNull(lines.get(2).answer);
            NgheSentence gap = lines.get(3);
            assertTrue(gap.answer, Arrays.asList("am", "student").contains(gap.answer));
            // Joining before, answer and after with spaces must rebuild the original line, so no
            // text is lost around the gap.
            assertEquals("Tom: I am a student", (gap.before + " " + gap.answer + " " + gap.after).trim());
        }
    }
}
