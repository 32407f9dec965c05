/*
 * Plays a full vocabulary review from start to finish. The quiz opens from the "Vật nuôi" part's
 * review button, and the test answers every question shown until the quiz finishes. The first
 * choice question is answered wrong on purpose, and that question must return. Typed questions
 * accept extra spaces and upper case. With 4 words giving 5 questions each, plus one repeat, 21
 * questions are shown.
 */
package english.study.tuVung.ontu;

import static english.study.LessonScreens.list;
import static english.study.LessonScreens.next;
import static english.study.LessonScreens.row;
import static english.study.Screens.settle;
import static english.study.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.nostra13.universalimageloader.core.ImageLoader;

import english.ngu.phap.practivce.R;
import english.study.LessonScreens;
import english.study.category.tienganhcoban.FgListPartDetail;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityOnTuTest {
    /**
     * Up to five radio buttons, in the order of the choices list, so choice i is RADIOS[i].
     */
    private static final int[] RADIOS = {R.id.answers01, R.id.answers02, R.id.answers03, R.id.answers04, R.id.answers05};

    @After
    public void close() {
        LessonScreens.closeAll();
    }

    @Test
    public void theReviewAsksEveryWordUntilAllAreRightThenEnds() throws Exception {
        // No network for images; every sound prepares as 1000 ms long.
        ImageLoader.getInstance().denyNetworkDownloads(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // FgListPartDetail.start needs only some Activity to start from, so a bare Activity is
        // enough here.
        Activity parts = Robolectric.buildActivity(Activity.class).setup().get();
        FgListPartDetail.start(parts, "tuvung/2/", 1, "Vật nuôi");
        Activity content = next(parts);
        row(list(content.getWindow().getDecorView()), "Từ mới: vật nuôi").findViewById(R.id.btnOnTu).performClick();
        settle();
        Activity quiz = next(content);
        assertEquals(ActivityOnTu.class, quiz.getClass());

        ViewGroup host = (ViewGroup) quiz.findViewById(R.id.layoutContent);
        View bottom = quiz.findViewById(R.id.layoutBottom);
        // missed is the question answered wrong once, and missedCameBack is set the first time it
        // is shown again. typed is false only until the first written answer.
        Question missed = null;
        boolean typed = false;
        boolean missedCameBack = false;
        int shown = 0;
        // Each pass handles the single question view in layoutContent, then asks for the next one.
        while (!quiz.isFinishing()) {
            OnTuViewBaseQuestion view = (OnTuViewBaseQuestion) host.getChildAt(0);
            Question question = view.getQuestion();
            missedCameBack |= question == missed;
            shown++;
            if (question instanceof MeaningQuestion) {
                MeaningQuestion choice = (MeaningQuestion) question;
                // the examples would give the meaning away
                assertFalse(view.findViewById(R.id.vVocaExample1).isShown());
                // The voca object's position in the choices list is the index of the correct radio
                // button.
                int right = choice.choices.indexOf(choice.voca);
                if (missed == null) {
                    // The wrong pick is the next choice, wrapping around. For example, with right
                    // = 2 and 3 choices it picks index 0.
                    RadioButton wrong = (RadioButton) view.findViewById(RADIOS[(right + 1) % choice.choices.size()]);
                    wrong.performClick();
                    // A wrong pick does not mark the question answered, but it does show the
                    // bottom bar.
                    assertFalse(question.answered);
                    assertTrue(bottom.isShown());
                    assertTrue(wrong.getText().toString().contains("nghĩa"));
                    missed = question;
                }
                RadioButton answer = (RadioButton) view.findViewById(RADIOS[right]);
                answer.performClick();
                // The correct button's first text is the meaning or the word, depending on which
                // way round the question asks.
                assertTrue(texts(answer).get(0), choice.voca.meaning.equals(texts(answer).get(0))
                        || choice.voca.word.equals(texts(answer).get(0)));
            } else {
                EditText field = (EditText) view.findViewById(R.id.edtAnswer);
                // Only the first written answer is padded and in capitals. For "dog" it sends "
                // DOG ", and the answered assertion below requires it to count as right.
                field.setText(typed ? ((WriteQuestion) question).answer : "  " + ((WriteQuestion) question).answer.toUpperCase() + " ");
                typed = true;
                view.findViewById(R.id.btnKiemtra).performClick();
                assertTrue(view.findViewById(R.id.layoutAnswer).isShown());
                // After a right answer the answer area is shown, but the correct-answer text is
                // hidden.
                assertFalse(view.findViewById(R.id.tvDapAn).isShown());
            }
            // the first pick counts: the missed question stays unanswered until it comes back
            assertEquals(question != missed || missedCameBack, question.answered);
            quiz.findViewById(R.id.btnHocTiep).performClick();
            // One second of looper time lets the next question, or the end of the quiz, take
            // place.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // 4 words with word, meaning and audio give 5 questions each; the missed one came back
        assertTrue(missedCameBack);
        assertEquals(21, shown);
    }
}
