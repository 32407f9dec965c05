/*
 * Tests the listening practice, which blanks one word of each video sentence for the learner to
 * type. The screen is opened from the video lesson through ActivityBaiHocYoutubeTest's helpers.
 * answer() works out the blanked word from where "..." sits in the shown text. The second test
 * checks FillBlankQuestion on its own: the matching rules and the two-word limit.
 */
package english.study.ui.luyentap;

import static english.study.LessonScreens.next;
import static english.study.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import english.ngu.phap.practivce.R;
import english.study.LessonScreens;
import english.study.model.Sentence;
import english.study.ui.baihoc.ActivityBaiHocYoutubeTest;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityLuyenNgheTest {

    @After
    public void close() {
        LessonScreens.closeAll();
    }

    /**
     * Types the word that the shown sentence is missing (or another) and checks it.
     */
    private static void answer(Activity screen, String sentence, boolean right) {
        String shown = ((TextView) screen.findViewById(R.id.tvSentence)).getText().toString();
        List<String> words = Arrays.asList(shown.split(" "));
        // The position of "..." in the shown words gives the position of the missing word in the
        // full sentence. If "How ... you?" is shown, indexOf returns 1 and the answer is "are".
        // When no "..." is shown, indexOf is −1 and the array lookup throws.
        String missing = sentence.split(" ")[words.indexOf("...")];
        ((EditText) screen.findViewById(R.id.edtAnswer)).setText(right ? missing : "xyz");
        // Whichever word was typed, the check button grades it.
        screen.findViewById(R.id.btnKiemtra).performClick();
    }

    @Test
    public void blanksAWordOfEachSentenceAndChecksIt() throws Exception {
        Activity lesson = ActivityBaiHocYoutubeTest.open("1", 3, "Video: Chào hỏi");
        ActivityBaiHocYoutubeTest.click(lesson, "Luyện nghe");
        Activity screen = next(lesson);
        // two words are too few to blank one: the sentence shows whole
        assertEquals("Good morning!", ((TextView) screen.findViewById(R.id.tvSentence)).getText().toString());
        // The first sentence has no blank, so the answer box is hidden, and being first it also
        // has no previous button.
        assertFalse(screen.findViewById(R.id.edtAnswer).isShown());
        assertFalse(screen.findViewById(R.id.btn_prev).isShown());

        screen.findViewById(R.id.btn_next).performClick();
        answer(screen, "How are you?", true);
        // A right answer reveals the translation but keeps the correct-answer label hidden.
        assertTrue(texts(screen.findViewById(R.id.layoutContent)).contains("Bạn khỏe không?"));
        assertFalse(screen.findViewById(R.id.tvDapAn).isShown());

        screen.findViewById(R.id.btn_next).performClick();
        // The next button disappears on the last sentence.
        assertFalse(screen.findViewById(R.id.btn_next).isShown());
        answer(screen, "Nice to meet you.", false);
        // A wrong answer shows the correct-answer label as well as the translation.
        assertTrue(screen.findViewById(R.id.tvDapAn).isShown());
        assertTrue(texts(screen.findViewById(R.id.layoutContent)).contains("Rất vui được gặp bạn."));

        screen.findViewById(R.id.btn_prev).performClick();
        // Going back shows the blanked middle sentence again.
        assertTrue(((TextView) screen.findViewById(R.id.tvSentence)).getText().toString().contains("..."));
    }

    @Test
    public void theCheckIgnoresAccentsCaseStopsAndCommas() {
        Sentence sentence = new Sentence();
        sentence.sentence = "Nice to meet you.";
        FillBlankQuestion question = FillBlankQuestion.fromSentence(sentence);
        // The answer is set directly, so "Cafe" is checked against "café.", which differs only in
        // accent, case and the full stop.
        question.answer = "café.";
        question.checkAnswer("Cafe");
        assertTrue(question.correct);
        question.checkAnswer("coffee");
        assertFalse(question.correct);
        // After a wrong answer, the display HTML shows the typed word followed by the right one in
        // parentheses.
        assertTrue(Html.fromHtml(question.getDisplayHtml()).toString().contains("coffee (café.)"));
        sentence.sentence = "Hi there!";
        // A two-word sentence gives no question at all.
        assertNull(FillBlankQuestion.fromSentence(sentence));
    }
}
