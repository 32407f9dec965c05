/*
 * Shows a group of choose-the-word sub-questions, with one VQuestionChoiceWordsChild per
 * sub-question stacked in a container, and acts as the result listener for its VKetQua view.
 * setData stores the group and the callback, then builds the children. When VKetQua asks for a
 * score, each child is graded and its model marked submitted, and the resulting count is both
 * returned and passed to the callback.
 */
package english.study.luyenTap.question;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.utils.VKetQua;
import english.study.luyenTap.utils.VQuestionChoiceWordsChild;
import english.study.model.questions.GroupQuestion;
import english.study.model.questions.QuestionChoiceWord;

import java.util.ArrayList;

public class VQuestionChoiseWords extends BaseQuestionView implements VKetQua.ResultListener {

    @InjectView(R.id.layoutContentQues)
    LinearLayout layoutContentQues;

    @InjectView(R.id.tvHuongDan)
    TextView tvHuongDan;

    @InjectView(R.id.scrollView)
    NestedScrollView scrollView;

    @InjectView(R.id.vKetQua)
    VKetQua vKetQua;

    private GroupQuestion groupQuestion;
    private ArrayList<VQuestionChoiceWordsChild> childViews = new ArrayList<>();

    public VQuestionChoiseWords(Context context) {
        super(context);
    }

    public VQuestionChoiseWords(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VQuestionChoiseWords(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.v_question_choice_words, this);
        ButterKnife.inject(this);

        tvHuongDan.setText(R.string.huong_dan_choice_words);
        // Wires VKetQua's score and retry requests to this view.
        vKetQua.setResultListener(this);
    }

    public void setData(GroupQuestion q, QuestionCallback r) {
        this.groupQuestion = q;
        this.resultListener = r;
        buildChildren(true);
    }


    private void buildChildren(boolean create) {
        Context ct = getContext();
        childViews.clear();
        for (int i=0; i<groupQuestion.subQuestions.size(); i++) {
            // Every sub-question must be a QuestionChoiceWord; any other type throws
            // ClassCastException here.
            QuestionChoiceWord questionChild = (QuestionChoiceWord) groupQuestion.subQuestions.get(i);
            // Numbering is one-based, so the first sub-question gets index 1.
            childViews.add(createChild(ct, questionChild, layoutContentQues, i+1));
        }
    }

    private VQuestionChoiceWordsChild createChild(Context ct, QuestionChoiceWord questionChild, ViewGroup viewContainer, int index) {
        VQuestionChoiceWordsChild childView = new VQuestionChoiceWordsChild(ct);
        viewContainer.addView(childView);
        childView.setData(questionChild, index);
        return childView;
    }

    @Override
    public VKetQua.Score getScore() {
        int numCorrect=0;

        for (VQuestionChoiceWordsChild childView: childViews) {
            childView.question.submitted = true;
            childView.question.correct = childView.isAnswerCorrect(true);
            numCorrect = childView.question.correct ? numCorrect + 1 : numCorrect;
        }

        VKetQua.Score score = new VKetQua.Score(numCorrect, childViews.size());
        resultListener.onResult(score);
        return score;
    }

    @Override
    public void onRetry() {
        for (VQuestionChoiceWordsChild childView: childViews) {
            childView.isAnswerCorrect(false);
        }
    }
}
