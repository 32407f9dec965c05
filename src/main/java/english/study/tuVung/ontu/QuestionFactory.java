/*
 * Builds practice questions from a vocabulary list and shows them one at a time. For each word it
 * tries five kinds in a fixed order: three multiple-choice kinds and two typed-answer kinds. It
 * skips any kind whose required word, meaning or audio field is empty. showQuestion picks a random
 * unanswered question, replaces the FrameLayout's content with the matching view and returns that
 * view, or null once every question is answered. slideIn and slideOut animate a view, and both use
 * the app handler with the view as token, so slideIn cancels a hide that slideOut still has
 * pending.
 */
package english.study.tuVung.ontu;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import english.ngu.phap.practivce.R;
import english.study.model.VocabularyObj;

import generalUtils.core.Logger;
import generalUtils.core.UiUtils;
import generalUtils.ui.MyApplication;

import java.util.ArrayList;
import java.util.Collections;

public class QuestionFactory {

    /**
     * The result is grouped by word, with up to five questions per word in the order of
     * buildQuestionsFor; pickUnanswered randomizes order later. The whole list also serves as the
     * distractor pool for each word's choice questions. An empty list gives an empty result.
     */
    public static ArrayList<Question> buildQuestions(ArrayList<VocabularyObj> vocas) {
        ArrayList<Question> list = new ArrayList<>();
        for (VocabularyObj voca : vocas) {
            list.addAll(buildQuestionsFor(voca, vocas));
        }
        return list;
    }

    private static ArrayList<Question> buildQuestionsFor(VocabularyObj voca, ArrayList<VocabularyObj> vocas) {
        ArrayList<Question> questions = new ArrayList<>();

        // Each kind is tried once per word and null results are dropped. Example: a word with word
        // and meaning but empty audio yields WORD_MEAN, LISTEN_SELECT, MEAN_WORD and INPUT, 4
        // questions, because only LISTEN_WRITE checks audio. A word with an empty meaning yields
        // only INPUT.
        ArrayList<Integer> questionTypes = new ArrayList<>();
        questionTypes.add(QUESTION_TYPE_WORD_MEAN);
        questionTypes.add(QUESTION_TYPE_LISTEN_SELECT);
        questionTypes.add(QUESTION_TYPE_MEAN_WORD);
        questionTypes.add(QUESTION_TYPE_LISTEN_WRITE);
        questionTypes.add(QUESTION_TYPE_INPUT);

        for (Integer type : questionTypes) {
            Question question = buildQuestion(type, voca, vocas);
            if (question != null)
                questions.add(question);
        }

        return questions;
    }

    private static Question buildQuestion(int type, VocabularyObj voca, ArrayList<VocabularyObj> vocas) {
        Question question = null;

        switch (type) {
            case QUESTION_TYPE_WORD_MEAN:
                question = createChoiceQuestion(voca, vocas, QUESTION_TYPE_WORD_MEAN);
                break;
            case QUESTION_TYPE_LISTEN_SELECT:
                question = createChoiceQuestion(voca, vocas, QUESTION_TYPE_LISTEN_SELECT);
                break;
            case QUESTION_TYPE_MEAN_WORD:
                question = createChoiceQuestion(voca, vocas, QUESTION_TYPE_MEAN_WORD);
                break;
            case QUESTION_TYPE_LISTEN_WRITE:
                question = createWriteQuestion(voca, QUESTION_TYPE_LISTEN_WRITE);
                break;
            case QUESTION_TYPE_INPUT:
                question = createWriteQuestion(voca, QUESTION_TYPE_INPUT);
                break;
            default:
                // Reached only for a value outside the five constants; it logs, and the null it
                // returns is dropped by buildQuestionsFor.
                Logger.error("Khong dung type: " + type);
                break;
        }

        return question;
    }

    /**
     * The expected answer is the word itself, which VQuestionListenWrite compares
     * case-insensitively against the trimmed input.
     */
    private static WriteQuestion createWriteQuestion(VocabularyObj voca, int type) {
        WriteQuestion question = null;
        // A non-empty word is always required, and a non-empty audio only for listen-and-write.
        if(!TextUtils.isEmpty(voca.word) && (!TextUtils.isEmpty(voca.audio) || type != QUESTION_TYPE_LISTEN_WRITE)) {
            question = new WriteQuestion();
            question.answer = voca.word;
            question.hasText = true;
            question.type = type;
            question.voca = voca;
        }

        return question;
    }

    /**
     * Returns null unless both word and meaning are non-empty. Otherwise choices holds the asked
     * word plus up to four other entries from vocas, in random order.
     */
    private static MeaningQuestion createChoiceQuestion(VocabularyObj voca, ArrayList<VocabularyObj> vocas, int questionType) {
        MeaningQuestion question = null;
        if(!TextUtils.isEmpty(voca.word) && !TextUtils.isEmpty(voca.meaning)) {
            question = new MeaningQuestion();
            question.voca = voca;
            question.choices = new ArrayList<>();

            // Works on a copy, so shuffling and removing never reorder or shrink the caller's
            // list.
            ArrayList<VocabularyObj> vocaCopy = new ArrayList<>(vocas);
            Collections.shuffle(vocaCopy);
            // ArrayList.remove drops only the first matching entry, so a word listed twice in
            // vocas can still appear as its own distractor.
            vocaCopy.remove(voca);

            // Example: with 3 words in vocas the copy holds 2 after removal, giving 2 distractors
            // plus the answer, 3 options. With 10 words the result is 4 plus 1, 5 options. With a
            // single word the answer is the only choice.
            if(vocaCopy.size() > 0)
                question.choices.add(vocaCopy.get(0));
            if(vocaCopy.size() > 1)
                question.choices.add(vocaCopy.get(1));
            if(vocaCopy.size() > 2)
                question.choices.add(vocaCopy.get(2));
            if(vocaCopy.size() > 3)
                question.choices.add(vocaCopy.get(3));

            // The answer is appended last and then shuffled, so its position among the options is
            // random.
            question.choices.add(voca);
            Collections.shuffle(question.choices);

            question.type = questionType;
        }

        return question;
    }

    /**
     * These values are stored in Question.type and read by the question views to choose the hint
     * and display.
     */
    public static final int QUESTION_TYPE_WORD_MEAN = 1;
    public static final int QUESTION_TYPE_LISTEN_SELECT = 2;
    public static final int QUESTION_TYPE_MEAN_WORD = 3;
    public static final int QUESTION_TYPE_LISTEN_WRITE = 4;
    public static final int QUESTION_TYPE_INPUT = 5;

    /**
     * Returns null and leaves the FrameLayout untouched when no question is unanswered. The
     * question is not marked answered here. focusAnswer requests input focus for a typed-answer
     * question and toggles the soft keyboard for a choice question.
     */
    public static OnTuViewBaseQuestion showQuestion(final FrameLayout fl, final ArrayList<Question> questions, final OnTuViewBaseQuestion.AnswerListener answerListener, Context context, boolean focusAnswer) {
        Question question = pickUnanswered(questions);
        OnTuViewBaseQuestion viewQuestion = null;
        if(question == null)
            return null;

        fl.removeAllViews();

        // Both LISTEN_WRITE and INPUT arrive as WriteQuestion, and the view itself switches on
        // question.type.
        if(question instanceof WriteQuestion) {
            VQuestionListenWrite vQuestionListenWrite = new VQuestionListenWrite(context);
            vQuestionListenWrite.setInitData((WriteQuestion) question, answerListener);
            viewQuestion = vQuestionListenWrite;

            vQuestionListenWrite.focusAnswer(focusAnswer);

            fl.addView(viewQuestion);
        } else if(question instanceof MeaningQuestion) {
            if(focusAnswer) {
                UiUtils.toggleKeyboard(fl.getContext());
            }

            VQuestionChoTuDoanNghia vQuestion = new VQuestionChoTuDoanNghia(context);
            vQuestion.setInitData((MeaningQuestion) question, answerListener);
            viewQuestion = vQuestion;

            fl.addView(viewQuestion);
        }

        return viewQuestion;
    }

    /**
     * Copies the unanswered questions into a new list so the shuffle does not reorder the caller's
     * list, then returns the first one, a random pick.
     */
    private static Question pickUnanswered(ArrayList<Question> questions) {
        ArrayList<Question> copy = new ArrayList<>();
        for (Question q : questions) {
            if(!q.answered)
                copy.add(q);
        }

        if(copy.size() == 0) {
            return null;
        }

        Collections.shuffle(copy);
        return copy.get(0);
    }

    public static void slideIn(final View child) {
        // Cancels any running animation and a pending slide-out hide before the new one starts.
        child.clearAnimation();
        MyApplication.getHandler().removeCallbacksAndMessages(child);
        Animation slideAnim = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.slide_in_bottom);
        child.startAnimation(slideAnim);
        child.setVisibility(View.VISIBLE);
    }

    /**
     * The view stays visible while sliding out and becomes GONE only when the animation's duration
     * has elapsed.
     */
    public static void slideOut(final View child) {
        child.clearAnimation();
        Animation slideAnim;

        slideAnim = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.slide_out_bottom);

        child.startAnimation(slideAnim);
        // Posted with the view as token, so a later slideIn on the same view removes this hide
        // before it runs.
        MyApplication.getHandler().postAtTime(new Runnable() {
            @Override
            public void run() {
                child.setVisibility(View.GONE);
            }
        }, child, SystemClock.uptimeMillis() + slideAnim.getDuration());
    }

}
