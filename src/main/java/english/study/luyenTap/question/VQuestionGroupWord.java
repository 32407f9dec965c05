/*
 * Runs a word-sorting exercise. Every word of every group starts as a draggable tile in one shared
 * pool, and the user drags tiles into one drop column per group, shown under a row of group
 * headings. setData stores the question and callback and builds the tiles, headings and columns;
 * DragStartListener picks a tile up on touch-down, and the DropListener of whichever flow layout
 * it lands on moves it there. getScore reads each column back by position, colours each tile,
 * records the score on the question and reports it, while onRetry writes the expected words into
 * each column. The column list and the question's word lists are matched by index, so their order
 * is state shared by building, scoring and showing answers.
 */
package english.study.luyenTap.question;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.wefika.flowlayout.FlowLayout;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.utils.VKetQua;
import english.study.luyenTap.utils.VKetQua.ResultListener;
import english.study.luyenTap.utils.VKetQua.Score;
import english.study.model.questions.QuestionGroupWord;

import java.util.ArrayList;

public class VQuestionGroupWord extends BaseQuestionView implements ResultListener{

    @InjectView(R.id.layoutVocasBegin)
    FlowLayout layoutVocasBegin;
    @InjectView(R.id.layoutVocasGroup)
    LinearLayout layoutVocasGroup;
    @InjectView(R.id.layoutVocasSeparate)
    LinearLayout layoutVocasSeparate;
    @InjectView(R.id.tvHuongDan)
    TextView tvHuongDan;
    @InjectView(R.id.scrollView)
    NestedScrollView scrollView;
    @InjectView(R.id.vKetQua)
    VKetQua vKetQua;
    /**
     * Drop columns in the same order as questionData.groups; getScore and onRetry pair entry i
     * with questionData.listVocas entry i.
     */
    private ArrayList<FlowLayout> answerLayouts = new ArrayList<>();
    /**
     * Set by the first onRetry, so the expected answers are written into the columns at most once
     * per view.
     */
    private boolean answersFilled;
    private QuestionGroupWord questionData;

    public VQuestionGroupWord(Context context) {
        super(context);
    }

    public VQuestionGroupWord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VQuestionGroupWord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.v_question_group_words, this);
        ButterKnife.inject(this);
        layoutVocasBegin.setOnDragListener(new DropListener());
        tvHuongDan.setText(R.string.huongdan_words_tuto);
        vKetQua.setResultListener(this);
    }

    /**
     * Must be called before getScore or onRetry, which read both the question and the callback
     * stored here.
     */
    public void setData(QuestionGroupWord quesData, QuestionCallback resultListener) {
        this.questionData = quesData;
        this.resultListener = resultListener;
        fillLayouts();
    }

    private void fillLayouts() {

        Context cText = getContext();
        // Clearing first keeps column indices starting at zero, in step with listVocas.
        answerLayouts.clear();

        // Tiles go into the pool group after group, in list order; nothing here reorders them.
        for (ArrayList<String> group : this.questionData.listVocas) {
            for (String s : group) {
                addWordTile(cText, s, layoutVocasBegin);
            }
        }
        boolean isLast;
        for (int num = 0; num < this.questionData.groups.size(); num++) {
            // Only the last heading and the last column get no divider after them.
            isLast = (num == this.questionData.groups.size() - 1);

            addGroupWord(cText, this.questionData.groups.get(num), layoutVocasGroup, isLast);
            answerLayouts.add(addGroupContainer(cText, layoutVocasSeparate, isLast));
        }
    }


    @Override
    public Score getScore() {
        int correct = 0;
        // Column i is scored against listVocas entry i, so listVocas needs at least as many
        // entries as there are columns.
        for (int i = 0; i < answerLayouts.size(); i++) {
            FlowLayout layout = answerLayouts.get(i);
            ArrayList<String> expectedGroup = this.questionData.listVocas.get(i);
            for (int wn = 0; wn < layout.getChildCount(); wn++) {
                View child = layout.getChildAt(wn);
                // Only tiles are scored: each tile is a FrameLayout wrapping its TextView, so the
                // plain answer lines added by onRetry are skipped.
                if (!(child instanceof FrameLayout))
                    continue;
                TextView tvWord = (TextView) ((FrameLayout)child).getChildAt(0);
                String word = tvWord.getText().toString();

                boolean wordCorrect = false;
                for (String s: expectedGroup) {
                    // This is a case-sensitive exact match. For example, with expected group [cat,
                    // dog] and tiles cat and apple in the column, cat turns blue, apple turns red
                    // and correct rises by 1.
                    if (s.equals(word)) {
                        wordCorrect = true;
                        break;
                    }
                }
                if (wordCorrect){
                    correct++;
                    tvWord.setTextColor(Color.BLUE);
                } else {
                    tvWord.setTextColor(Color.RED);
                }
            }
        }
        // The score is kept on the question itself, so it outlives this view; the total comes from
        // the question, not from the number of tiles placed.
        this.questionData.score = correct;
        this.questionData.submitted = true;
        Score score = new Score(correct, this.questionData.getTotalCount());
        resultListener.onResult(score);
        return score;
    }

    @Override
    public void onRetry() {
        if (answersFilled) return;
        answersFilled = true;
        // Here each listVocas entry is paired with a column, so there must be a column for every
        // entry.
        for (int i = 0; i < this.questionData.listVocas.size(); i++) {
            ArrayList<String> expectedGroup = this.questionData.listVocas.get(i);
            FlowLayout layout = answerLayouts.get(i);

            // Joins the expected words with commas; for example, [cat, dog, cow] becomes "cat,
            // dog, cow".
            StringBuilder words = new StringBuilder();
            for (String s: expectedGroup) {
                if (words.length() != 0) {
                    words.append(", ");
                }
                words.append(s);
            }
            TextView tvWord = new TextView(getContext());
            tvWord.setText(words.toString());
            int hMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_tiny);
            int vMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_large);

            tvWord.setTextColor(Color.BLUE);
            tvWord.setGravity(Gravity.CENTER);
            tvWord.setTypeface(Typeface.DEFAULT_BOLD);
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            // Tiny horizontal and large vertical margins set the answer line apart from the tiles
            // around it.
            layoutParams.setMargins(hMargin, vMargin, hMargin, vMargin);
            layout.addView(tvWord, layoutParams);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static class DragStartListener implements OnTouchListener {

        @Override
        public boolean onTouch(final View view, MotionEvent event) {
            // A drag starts on the first touch, not on a long press.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The clip data is empty; the dragged view itself travels as the local state,
                // which DropListener reads back.
                ClipData clipData = ClipData.newPlainText("", "");
                DragShadowBuilder shadowBuilder = new DragShadowBuilder(view);

                view.startDrag(clipData, shadowBuilder, view, 0);
                // Hiding the original leaves only the drag shadow visible during the drag;
                // DropListener makes the view visible again.
                view.setVisibility(View.INVISIBLE);
                return true;
            }
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static class DropListener implements OnDragListener {

        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public boolean onDrag(View target, DragEvent event) {
            // Returning true for every event, including ACTION_DRAG_STARTED, is what makes Android
            // deliver the later drop and end events to this view.
            switch (event.getAction()) {
                // The tile must leave its current parent before it is added, because a view can
                // have only one parent.
                case DragEvent.ACTION_DROP:
                    // The target is cast to FlowLayout because this listener is only attached to
                    // the pool and to the drop columns. The tile is appended at the end of the
                    // target, and it can also go back into the pool.
                    View dragged = (View) event.getLocalState();
                    ((ViewGroup) dragged.getParent()).removeView(dragged);
                    ((FlowLayout) target).addView(dragged);
                    dragged.setVisibility(View.VISIBLE);
                    break;
                // This restores visibility, including when the drop lands outside any target.
                case DragEvent.ACTION_DRAG_ENDED:
                    ((View) event.getLocalState()).setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Builds one drop column; a width of 0 with weight 1 gives every column an equal share of the
     * row's width.
     */
    private static FlowLayout addGroupContainer(final Context context, final LinearLayout container, boolean isLast) {
        FlowLayout layout = new FlowLayout(context);
        container.addView(layout, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        layout.setOnDragListener(new DropListener());

        // A one-pixel dark divider with small side margins separates neighbouring columns.
        if (!isLast) {
            View view = new View(context);
            view.setBackgroundResource(R.color.gray_dark);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.spacing_tiny);
            container.addView(view, params);
        }
        return layout;
    }

    /**
     * Add 1 từ cụm
     */
    private static void addGroupWord(final Context context, final String word, final LinearLayout container, boolean isLast) {
        // Builds one group heading in white bold text. Weight 1 at width 0 matches the column
        // layout, so headings share the width equally, with a one-pixel light divider after every
        // heading but the last.
        TextView tvWord = new TextView(context);
        tvWord.setText(word);
        int verPaddingDimen = context.getResources().getDimensionPixelOffset(R.dimen.spacing_tiny);
        int horPaddingDimen = context.getResources().getDimensionPixelOffset(R.dimen.spacing_small);

        tvWord.setPadding(horPaddingDimen, verPaddingDimen, horPaddingDimen, verPaddingDimen);
        tvWord.setTextColor(Color.WHITE);
        tvWord.setGravity(Gravity.CENTER);
        tvWord.setTypeface(Typeface.DEFAULT_BOLD);
        container.addView(tvWord, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        if (!isLast) {
            View view = new View(context);
            view.setBackgroundResource(R.color.gray_light);
            container.addView(view, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    private static void addWordTile(final Context context, final String word, final FlowLayout container) {
        TextView wordView = new TextView(context);
        wordView.setText(word);
        int verPaddingDimen = context.getResources().getDimensionPixelOffset(R.dimen.spacing_tiny);
        int horPaddingDimen = context.getResources().getDimensionPixelOffset(R.dimen.spacing_small);

        wordView.setPadding(horPaddingDimen, verPaddingDimen, horPaddingDimen, verPaddingDimen);
        wordView.setBackgroundResource(R.drawable.header_blue_corner_bg_dot_line);
        wordView.setTextColor(Color.BLACK);
        wordView.setTypeface(Typeface.DEFAULT_BOLD);

        // The tile is wrapped in a FrameLayout, which is what gets dragged and what getScore looks
        // for; its padding adds space on the left, top and right but none below.
        FrameLayout wordContainer = new FrameLayout(context);
        wordContainer.setPadding(verPaddingDimen, horPaddingDimen, verPaddingDimen, 0);
        wordContainer.addView(wordView);

        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        container.addView(wordContainer, params);
        // Attaching the listener to the wrapper rather than to the text moves the whole tile,
        // padding included.
        wordContainer.setOnTouchListener(new DragStartListener());
    }
}
