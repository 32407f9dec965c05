/*
 * Shows a group of mixed questions in a RecyclerView: an optional group audio player, optional
 * HTML content, an optional main question marked "Example", the sub-questions marked "Question n",
 * and a result row last. populate writes those red HTML prefixes into the question models and
 * builds GroupQuestionAdapter. That adapter sends HTML items, Score and QuestionBlankRow to their
 * own rows, and everything else to ChonDapAnAdapter. getScore marks or checks every question, sums
 * the correct answers, rebinds all rows and copies the result into the result row's Score.
 */
package english.study.luyenTap.question;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.ItemOfPartDetail;
import english.study.category.tienganhcoban.rows.RowItemPartDetailHtml;
import english.study.luyenTap.question.fillContent.KetQuaAdapter;
import english.study.luyenTap.utils.BlankRowAdapter;
import english.study.luyenTap.utils.ChonDapAnAdapter;
import english.study.luyenTap.utils.VKetQua;
import english.study.model.questions.BaseQuestion;
import english.study.model.questions.GroupQuestion;
import english.study.model.questions.QuestionBlankRow;
import english.study.model.questions.QuestionChonDapAn;
import english.study.utils.audio.AudioPlayer;
import english.study.views.VPlayAudio;

import generalUtils.core.UiUtils;
import generalUtils.ui.adapter.BaseRecyclerAdapter;
import generalUtils.ui.adapter.rows.base.core.RecyclerRow;

import java.util.ArrayList;

public class VQuestionGroupQuestion extends BaseQuestionView implements VKetQua.ResultListener {
    public GroupQuestion groupQuestion;
    @InjectView(R.id.recyclerView) RecyclerView recyclerView;
    @InjectView(R.id.vPlayAudio) VPlayAudio vPlayAudio;

    public VQuestionGroupQuestion(Context context) {
        super(context);
    }

    public VQuestionGroupQuestion(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VQuestionGroupQuestion(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.v_question_group_question, this);
        ButterKnife.inject(this);
    }

    public void setData(GroupQuestion groupQuestion, QuestionCallback questionCallback) {
        this.groupQuestion = groupQuestion;
        this.resultListener = questionCallback;
        populate(true);
        // Adds an 18dp gap below every row, the result row included.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int bottomSpace = UiUtils.dpToPx(18.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = bottomSpace;
            }
        });
    }

    private void populate(boolean setData) {
        // Unlike the fill-content view, the player here depends only on a non-null URL, whatever
        // the number of sub-questions.
        if (groupQuestion.audioUrl != null) {
            vPlayAudio.setVisibility(VISIBLE);
            vPlayAudio.setPlayAudio(AudioPlayer.resolveUrl(groupQuestion.audioUrl), true);
        } else vPlayAudio.setVisibility(GONE);

        ArrayList<Object> datas = new ArrayList<>();
        // Content always goes in as HTML here, with no length threshold.
        if (groupQuestion.content != null) {
            ItemOfPartDetail item = new ItemOfPartDetail();
            item.type = "html";
            item.content = groupQuestion.content;
            datas.add(item);
        }
        if (groupQuestion.mainQuestion != null) {
            if (groupQuestion.mainQuestion instanceof QuestionChonDapAn) {
                QuestionChonDapAn questionChonDapAn = (QuestionChonDapAn) groupQuestion.mainQuestion;
                // The prefix is written into the model object itself, once, as the view is built
                // again on every visit.
                questionChonDapAn.question = prefixOnce("<font color=\"#ff0000\"><b>Example: </b></font>",
                        questionChonDapAn.question);

            }
            // The main question is listed whatever its type. Only a QuestionChonDapAn gets the
            // Example prefix.
            datas.add(groupQuestion.mainQuestion);
        }
        // Numbering follows the list index from 1, so the third sub-question gets "Question 3: ".
        // Sub-questions that are neither type keep their text unchanged.
        for (int i = 0; i < groupQuestion.subQuestions.size(); i++) {

            BaseQuestion baseQuestion = groupQuestion.subQuestions.get(i);
            if (baseQuestion instanceof QuestionChonDapAn) {
                QuestionChonDapAn questionChonDapAn = (QuestionChonDapAn) baseQuestion;
                questionChonDapAn.question = prefixOnce(String.format("<font color=\"#ff0000\"><b>Question %d: </b></font>", (i + 1)),
                        questionChonDapAn.question);
            } else if (baseQuestion instanceof QuestionBlankRow) {
                QuestionBlankRow row = (QuestionBlankRow) baseQuestion;
                row.question = prefixOnce(String.format("<font color=\"#ff0000\"><b>Question %d: </b></font>", (i + 1)),
                        row.question);
            }
        }
        datas.addAll(groupQuestion.subQuestions);
        datas.add(new VKetQua.Score(0, 0));
        adapter = new GroupQuestionAdapter(getContext(), this);
        adapter.setItems(datas, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adds the prefix only if the text does not already start with it, so rebuilding from the same
     * models adds no second prefix. For example, "Go" becomes prefix+"Go", and a second call
     * returns that same string. The text must not be null.
     */
    private static String prefixOnce(String prefix, String text) {
        return text.startsWith(prefix) ? text : prefix + text;
    }

    public GroupQuestionAdapter adapter;

    public static class GroupQuestionAdapter extends BaseRecyclerAdapter<Object> {
        VKetQua.ResultListener listener;

        public GroupQuestionAdapter(Context context, VKetQua.ResultListener resultListener) {
            this.listener = resultListener;
            multiType = true;
            init(context);
        }

        @Override
        public int getItemViewType(Object data) {
            // Types not matched here, the ChonDapAn questions and the main question among them,
            // fall to 0.
            if (data instanceof ItemOfPartDetail) return 1;
            if (data instanceof VKetQua.Score) return 2;
            if (data instanceof QuestionBlankRow) return 3;
            return 0;
        }

        @Override
        protected RecyclerRow<?, ?>[] createRows() {
            Context context = getContext();
            return new RecyclerRow[]{new ChonDapAnAdapter(context, 0), new BlankRowAdapter(context, 3),
                    new RowItemPartDetailHtml(context, 1),
                    new KetQuaAdapter(context, 2, listener)
            };
        }
    }


    @Override
    public VKetQua.Score getScore() {
        // The main question is marked submitted but adds nothing to the correct count.
        if (groupQuestion.mainQuestion != null) {
            groupQuestion.mainQuestion.submitted = true;
        }
        int correct = 0;
        for (BaseQuestion question : groupQuestion.subQuestions) {
            // Blank rows are checked through checkAnswer. Every other question is only marked
            // submitted, and both are then counted through getCorrectCount.
            if (question instanceof QuestionBlankRow) {
                QuestionBlankRow questionBlankRow = (QuestionBlankRow) question;
                questionBlankRow.checkAnswer();
            } else question.submitted = true;
            correct += question.getCorrectCount();
        }
        // Rebinds every row, the first sub-question and the result row included.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        VKetQua.Score score = new VKetQua.Score(correct, groupQuestion.getTotalCount());
        resultListener.onResult(score);
        // the last item of the list is the result row
        VKetQua.Score scoreVh = (VKetQua.Score) adapter.getItem(adapter.getItemCount() - 1);
        // The placeholder Score object in the list is updated in place, so the result row's data
        // carries the real counts.
        scoreVh.correct = score.correct;
        scoreVh.total = score.total;
        return score;
    }

    @Override
    public void onRetry() {

    }
}
