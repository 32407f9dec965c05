/*
 * Shows a group of find-the-mistake sub-questions as one child view each, stacked in a vertical
 * container and numbered from 1. childViews keeps those children in order, and both scoring and
 * retry walk it. initView sets the instruction text and registers this view as VKetQua's result
 * listener. getScore asks each child for its answer with true, stores submitted and correct on its
 * question, and reports the count. onRetry calls the same method with false.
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
import english.study.luyenTap.utils.VQuestionFindMistakeChild;
import english.study.model.questions.GroupQuestion;
import english.study.model.questions.QuestionFindMistake;

import java.util.ArrayList;

public class VQuestionFindMistake extends BaseQuestionView implements VKetQua.ResultListener {

    @InjectView(R.id.tvHuongDan) TextView tvHuongDan;
    @InjectView(R.id.scrollView) NestedScrollView scrollView;
    @InjectView(R.id.layoutContentQues) LinearLayout layoutContentQues;
    @InjectView(R.id.vKetQua) VKetQua vKetQua;
    private GroupQuestion groupQuestion;
    private ArrayList<VQuestionFindMistakeChild> childViews = new ArrayList<>();


    public VQuestionFindMistake(Context context) {
        super(context);
    }

    public VQuestionFindMistake(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VQuestionFindMistake(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.v_question_find_mistake, this);
        ButterKnife.inject(this);
        tvHuongDan.setText(R.string.huong_dan_choice_words);
        // Results from vKetQua come back to this view's getScore and onRetry.
        vKetQua.setResultListener(this);
    }

    public void setData(GroupQuestion groupQuestion, QuestionCallback questionCallback) {
        this.groupQuestion = groupQuestion;
        this.resultListener = questionCallback;
        populate(true);
    }

    private void populate(boolean setData) {
        Context context = getContext();
        // Empties the scoring list before the children for this group are added.
        childViews.clear();
        for (int i = 0; i < groupQuestion.subQuestions.size(); i++) {
            QuestionFindMistake questionFindMistake = (QuestionFindMistake) groupQuestion.subQuestions.get(i);
            childViews.add(createChild(context, questionFindMistake, layoutContentQues, i + 1));
        }
    }

    /**
     * The child is added to its parent before it receives its question and 1-based position.
     */
    private VQuestionFindMistakeChild createChild(Context context, QuestionFindMistake questionFindMistake, ViewGroup parent, int position) {
        VQuestionFindMistakeChild vQuestionFindMistakeChild = new VQuestionFindMistakeChild(context);
        parent.addView(vQuestionFindMistakeChild);
        vQuestionFindMistakeChild.setData(questionFindMistake, position);
        return vQuestionFindMistakeChild;
    }

    @Override
    public VKetQua.Score getScore() {
        int correct = 0;
        for (VQuestionFindMistakeChild childView : childViews) {
            childView.question.submitted = true;
            childView.question.correct = childView.isAnswerCorrect(true);
            // Each child counts as one point, whatever the size of its question.
            correct = childView.question.correct ? correct + 1 : correct;
        }
        // The total is the number of children. For example, 4 children with 3 correct give
        // Score(3, 4).
        VKetQua.Score score = new VKetQua.Score(correct, childViews.size());
        resultListener.onResult(score);
        return score;
    }

    @Override
    public void onRetry() {
        for (VQuestionFindMistakeChild childView : childViews) {
            childView.isAnswerCorrect(false);
        }
    }
}
