/*
 * Shows a group of fill-in-the-blank sub-questions as a RecyclerView list, optionally topped by a
 * shuffled bank of the distinct correct answers and a single audio player. setData stores the
 * group and the callback, then populate decides what the header shows and builds the rows in a
 * fixed order: content, instruction text, the sub-questions numbered from 1, and a result row
 * last. setInputContent loads one sub-question into the input panel. getScore marks every
 * sub-question submitted, sums the correct answers, rebinds the question rows and reports the
 * score to resultListener.
 */
package english.study.luyenTap.question;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.wefika.flowlayout.FlowLayout;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.ItemOfPartDetail;
import english.study.category.tienganhcoban.rows.RowItemPartDetailHtml;
import english.study.luyenTap.question.fillContent.FillContentRow;
import english.study.luyenTap.question.fillContent.KetQuaAdapter;
import english.study.luyenTap.question.fillContent.VInputAndChooseContent;
import english.study.luyenTap.utils.VKetQua;
import english.study.model.questions.BaseQuestion;
import english.study.model.questions.GroupQuestion;
import english.study.model.questions.QuestionFillContent;
import english.study.rows.RowTvHuongDan;
import english.study.utils.MediaUtils;
import english.study.utils.audio.AudioPlayer;
import english.study.views.VPlayAudio;

import generalUtils.ui.adapter.BaseRecyclerAdapter;
import generalUtils.ui.adapter.rows.base.core.RecyclerRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class VQuestionFillContent extends BaseQuestionView implements VKetQua.ResultListener {
    public GroupQuestion groupQuestion;
    @InjectView(R.id.layoutVocasBegin) FlowLayout layoutVocasBegin;
    @InjectView(R.id.recyclerView) RecyclerView recyclerView;
    @InjectView(R.id.vPlayAudio) VPlayAudio vPlayAudio;
    @InjectView(R.id.vInputAndChooseContent) VInputAndChooseContent vInputAndChooseContent;

    public VQuestionFillContent(Context context) {
        super(context);
    }

    public VQuestionFillContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VQuestionFillContent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.v_question_fill_content, this);
        ButterKnife.inject(this);
    }

    /**
     * The group must be stored before populate runs, because populate reads it throughout.
     */
    public void setData(GroupQuestion groupQuestion, QuestionCallback questionCallback) {
        this.groupQuestion = groupQuestion;
        this.resultListener = questionCallback;
        populate(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Header visibility is settled first, because the adapter flags set further down read
     * vPlayAudio's visibility.
     */
    private void populate(boolean setData) {
        if (shouldShowVocas()) {
            layoutVocasBegin.setVisibility(VISIBLE);
            Context context = getContext();
            ArrayList<String> answers = new ArrayList<>();
            // Collects each correct answer once across all sub-questions, using exact,
            // case-sensitive equals. For example, answers [go, went] and [went, gone] give [go,
            // went, gone] before shuffling.
            for (int i = 0; i < groupQuestion.subQuestions.size(); i++) {
                QuestionFillContent subQuestion = (QuestionFillContent) groupQuestion.subQuestions.get(i);
                for (String answer : subQuestion.correctAnswers) {
                    boolean alreadyHas = false;
                    for (String existing : answers) {
                        if (existing.equals(answer)) {
                            alreadyHas = true;
                            break;
                        }
                    }
                    if (!alreadyHas) {
                        answers.add(answer);
                    }
                }
            }
            // Shuffled so that the bank's order does not follow the order of the blanks.
            Collections.shuffle(answers);
            for (String answer : answers) {
                addVocaView(context, answer, layoutVocasBegin);
            }
        } else layoutVocasBegin.setVisibility(GONE);

        // The player is shown only for a single sub-question whose group has an audio URL. With
        // two or more sub-questions it stays hidden even if a URL exists.
        if (groupQuestion.subQuestions.size() != 1) {
            vPlayAudio.setVisibility(GONE);
        } else if (groupQuestion.audioUrl != null) {
            vPlayAudio.setVisibility(VISIBLE);
            vPlayAudio.setPlayAudio(AudioPlayer.resolveUrl(groupQuestion.audioUrl), true);
        } else vPlayAudio.setVisibility(GONE);


        // A single sub-question hides its index. Row audio is hidden whenever the group player is
        // visible, so the audio is not offered twice.
        adapter = new FillContentAdapter(getContext(), this, this);
        if (groupQuestion.subQuestions.size() == 1) {
            adapter.inputRow.hideIndex = true;
        }
        adapter.inputRow.hideAudio = vPlayAudio.getVisibility() == VISIBLE;
        ArrayList<Object> datas = new ArrayList<>();
        // Worked example: 200 characters become an ItemOfPartDetail of type "html", view type 3,
        // drawn by RowItemPartDetailHtml. Eighty characters stay a String, view type 1, drawn by
        // RowTvHuongDan.
        if (groupQuestion.content != null) {
            // long content is shown as an HTML row, short content as a plain text row
            if (groupQuestion.content.length() > 150) {
                ItemOfPartDetail item = new ItemOfPartDetail();
                item.type = "html";
                item.content = groupQuestion.content;
                datas.add(item);
            } else datas.add(groupQuestion.content);
        }
        // The instruction is also a String, so it uses the same text row, type 1.
        datas.add(getContext().getString(R.string.tu_to_fillcontent_quesion));

        // Positions are written into the shared model objects, numbered from 1 in list order.
        for (int i = 0; i < groupQuestion.subQuestions.size(); i++) {
            QuestionFillContent questionFillContent = (QuestionFillContent) groupQuestion.subQuestions.get(i);
            questionFillContent.position = i + 1;
        }
        datas.addAll(groupQuestion.subQuestions);
        // Placeholder for the result row, view type 2, drawn by KetQuaAdapter. It is always the
        // last item.
        datas.add(new VKetQua.Score(0, 0));
        adapter.setItems(datas, false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Passes on whether the group player is showing. The panel slides in only when it is not
     * already visible, so picking another blank reloads it without animating again.
     */
    public void setInputContent(QuestionFillContent questionFillContent, int position) {
        vInputAndChooseContent.setData(this, questionFillContent, position, vPlayAudio.getVisibility() == VISIBLE);
        if (vInputAndChooseContent.getVisibility() != VISIBLE) {
            MediaUtils.slideIn(vInputAndChooseContent);
        }
    }

    public FillContentAdapter adapter;

    /**
     * View types: String 1, Score 2, ItemOfPartDetail 3, anything else (the sub-questions) 0. The
     * ids given to the rows in createRows must match these.
     */
    public static class FillContentAdapter extends BaseRecyclerAdapter<Object> {
        /**
         * Handed to the KetQuaAdapter result row.
         */
        private final VKetQua.ResultListener listener;
        public FillContentRow inputRow;

        public FillContentAdapter(Context context, VKetQua.ResultListener listener, VQuestionFillContent parent) {
            this.listener = listener;
            multiType = true;
            // Assigned before init(context) because createRows returns this field. The view
            // also sets its flags right after construction.
            inputRow = new FillContentRow(context, 0, parent);
            init(context);
        }

        @Override
        public int getItemViewType(Object o) {
            if (o instanceof String) return 1;
            if (o instanceof VKetQua.Score) return 2;
            if (o instanceof ItemOfPartDetail) return 3;
            return 0;
        }

        @Override
        protected RecyclerRow<?, ?>[] createRows() {
            Context context = getContext();
            // inputRow carries id 0, the fallback type, so every sub-question is drawn by it.
            return new RecyclerRow<?, ?>[]{
                    inputRow, new RowItemPartDetailHtml(context, 3),
                    new RowTvHuongDan(context, 1), new KetQuaAdapter(context, 2, listener)
            };
        }
    }

    /**
     * Returns false if the group has audio, or if the first sub-question has audio, or if it has
     * an image and at most two correct answers. Otherwise it returns true, including for an empty
     * group. An image with three answers still shows the bank.
     */
    public boolean shouldShowVocas() {
        if (!TextUtils.isEmpty(groupQuestion.audioUrl)) return false;
        // only the first sub-question is checked
        Iterator<BaseQuestion> iterator = groupQuestion.subQuestions.iterator();
        if (iterator.hasNext()) {
            QuestionFillContent subQuestion = (QuestionFillContent) iterator.next();
            if (!TextUtils.isEmpty(subQuestion.audio)) return false;
            if (!TextUtils.isEmpty(subQuestion.image) && subQuestion.correctAnswers.size() <= 2)
                return false;
        }
        return true;
    }


    @Override
    public VKetQua.Score getScore() {
        int correct = 0;
        // Sub-questions are marked submitted before the rebind below, so their rows draw the
        // checked state.
        for (BaseQuestion question : groupQuestion.subQuestions) {
            question.submitted = true;
            correct += ((QuestionFillContent) question).getCorrectCount();
        }
        // Rebinds positions 1 through count minus 2, skipping the first and last rows. With
        // content, the instruction and three sub-questions there are 6 items, so positions 1 to 4
        // are rebound. Without content there are 5 items, so positions 1 to 3, the sub-questions
        // only, are rebound.
        adapter.notifyItemRangeChanged(1, adapter.getItemCount() - 2);
        // The total comes from the group, not from the number of sub-questions.
        VKetQua.Score score = new VKetQua.Score(correct, groupQuestion.getTotalCount());
        resultListener.onResult(score);
        return score;
    }

    @Override
    public void onRetry() {

    }

    /**
     * Each answer becomes a bold black label with small horizontal and tiny vertical padding. It
     * is wrapped in a FrameLayout whose padding spaces the labels apart inside the flow layout.
     */
    private static void addVocaView(Context context, String txtNoiDung, FlowLayout layoutInput) {
        TextView textView = new TextView(context);
        textView.setText(txtNoiDung);
        int tinySpacing = context.getResources().getDimensionPixelOffset(R.dimen.spacing_tiny);
        int smallSpacing = context.getResources().getDimensionPixelOffset(R.dimen.spacing_small);
        textView.setPadding(smallSpacing, tinySpacing, smallSpacing, tinySpacing);
        textView.setBackgroundResource(R.drawable.header_blue_corner_bg_dot_line);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        FrameLayout vParent = new FrameLayout(context);
        vParent.setPadding(tinySpacing, smallSpacing, tinySpacing, 0);
        vParent.addView(textView);
        layoutInput.addView(vParent, new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT));
    }
}
