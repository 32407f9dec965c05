/*
 * Unit tests of QuestionFactory. buildQuestions gives each word the question types 1–5 that its
 * fields allow: no type 4 without audio, and only types 4 and 5 without a meaning. The first
 * question chooses among all the words, and the fourth is a written question with the word as its
 * answer. showQuestion is then checked on a list with one written question: a wrong entry reveals
 * the answer and keeps the question, and a right one is accepted regardless of case. Once the
 * question is answered, showQuestion returns null.
 */
package english.study.tuVung.ontu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import english.ngu.phap.practivce.R;

import english.study.model.VocabularyObj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionFactoryTest {

    /**
     * Builds a word with only its word, meaning and audio fields set; null and empty are passed
     * through unchanged.
     */
    private static VocabularyObj word(String word, String meaning, String audio) {
        VocabularyObj voca = new VocabularyObj();
        voca.word = word;
        voca.meaning = meaning;
        voca.audio = audio;
        return voca;
    }

    /**
     * The types of the questions asked about this exact object, in list order. Matching is by
     * identity, so a copy of the word would match nothing.
     */
    private static List<Integer> types(List<Question> questions, VocabularyObj voca) {
        List<Integer> types = new ArrayList<>();
        for (Question question : questions) {
            if (question.voca == voca) {
                types.add(question.type);
            }
        }
        return types;
    }

    @Test
    public void eachWordGetsTheQuestionsItsWordMeaningAndSoundAllow() {
        VocabularyObj dog = word("dog", "con chó", "dog.mp3");
        VocabularyObj silent = word("cat", "con mèo", "");
        VocabularyObj noMeaning = word("fish", null, "fish.mp3");
        ArrayList<Question> questions = QuestionFactory.buildQuestions(
                new ArrayList<>(Arrays.asList(dog, silent, noMeaning)));
        // A word with a meaning and audio gets all five types.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), types(questions, dog));
        // no listening-and-typing without a sound, no choices without a meaning
        assertEquals(Arrays.asList(1, 2, 3, 5), types(questions, silent));
        assertEquals(Arrays.asList(4, 5), types(questions, noMeaning));

        // The first question is dog's choice question. Its choices take in every word of the list,
        // 3 here.
        MeaningQuestion choice = (MeaningQuestion) questions.get(0);
        assertEquals(3, choice.choices.size());
        assertTrue(choice.choices.containsAll(Arrays.asList(dog, silent, noMeaning)));
        // Question index 3 is dog's written question, and its answer is the word itself.
        assertEquals("dog", ((WriteQuestion) questions.get(3)).answer);
    }

    @Test
    public void aWrongTypedWordShowsTheAnswerAndStaysUntilItIsRight() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout host = new FrameLayout(activity);
        // Only the fourth question is kept, in a mutable list that showQuestion works through.
        ArrayList<Question> questions = new ArrayList<>(QuestionFactory.buildQuestions(
                new ArrayList<>(Arrays.asList(word("dog", "con chó", null)))).subList(3, 4));
        List<Boolean> answers = new ArrayList<>();
        for (String typed : Arrays.asList("dgo", "Dog")) {
            // Called again on each pass with the same list. The second pass shows the same
            // question again because the wrong answer did not remove it.
            OnTuViewBaseQuestion view = QuestionFactory.showQuestion(host, questions,
                    (correct, question) -> answers.add(correct), activity, false);
            ((EditText) view.findViewById(R.id.edtAnswer)).setText(typed);
            view.findViewById(R.id.btnKiemtra).performClick();
            // After "dgo" the callback gets false and tvDapAn shows "dog". After "Dog" it gets
            // true and tvDapAn stays empty.
            assertEquals(answers.get(answers.size() - 1) ? "" : "dog", ((TextView) view.findViewById(R.id.tvDapAn)).getText().toString());
        }
        assertEquals(Arrays.asList(false, true), answers);
        // Once the only question is answered correctly, nothing is left and showQuestion returns
        // null.
        assertNull(QuestionFactory.showQuestion(host, questions, null, activity, false));
    }
}
