/*
 * Shows one find-the-mistake item: an index label and a flow of words, where tapping a word
 * toggles it as marked wrong. setData rebuilds the word views from question.vocas and must come
 * before isAnswerCorrect. Checking compares each word's selection with its isMistake flag and
 * draws a tick or cross beside it. A marked word shows as red struck-through text.
 */
package english.study.luyenTap.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.wefika.flowlayout.FlowLayout;

import english.ngu.phap.practivce.R;
import english.study.model.questions.QuestionFindMistake;

import generalUtils.core.UiUtils;

import java.util.ArrayList;

public class VQuestionFindMistakeChild extends LinearLayout {

    @InjectView(R.id.tvIndex)
    TextView tvIndex;
    @InjectView(R.id.flowLayout)
    FlowLayout flowLayout;

    public QuestionFindMistake question;

    /**
     * One listener is shared by every word view. Toggling goes through
     * MistakeWordView.setSelected, which applies or clears the strike-through.
     */
    private OnClickListener clickListener;

    /**
     * Mirrors question.vocas in order. It is cleared with the flow's children on each setData, so
     * only the current question's words are checked.
     */
    private ArrayList<MistakeWordView> wordViews = new ArrayList<>();

    public VQuestionFindMistakeChild(Context context) {
        super(context);
        initView(context, null);
    }

    public VQuestionFindMistakeChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The same layout as the choice-words item is inflated here, so it must contain tvIndex
        // and flowLayout for the injection that follows.
        LayoutInflater.from(context).inflate(R.layout.v_question_choice_words_child, this);
        ButterKnife.inject(this);

        clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
            }
        };
    }

    public void setData(QuestionFindMistake question, int index) {
        this.question = question;

        tvIndex.setText(index + "");

        Context context = getContext();
        wordViews.clear();
        flowLayout.removeAllViews();
        for (QuestionFindMistake.VocaItem option : question.vocas) {
            wordViews.add(createWordView(context, option, flowLayout));
        }
    }

    // True only when exactly the mistaken words are selected.
    public boolean isAnswerCorrect(boolean selectedOnly) {

        // With selectedOnly false, every word is marked before the check loop, so true mistakes
        // that were not chosen still get a tick even if the loop below returns early.
        if (!selectedOnly) {
            for (MistakeWordView wordView : wordViews) {
                wordView.showResult(selectedOnly);
            }
        }

        // Returns false at the first word whose selection differs from isMistake. With selectedOnly
        // true, later words stay unmarked. No words means true.
        for (MistakeWordView wordView : wordViews) {
            wordView.showResult(selectedOnly);
            if (wordView.isSelected()) {
                if (!wordView.option.isMistake) return false;
            } else {
                if (wordView.option.isMistake) return false;
            }
        }

        return true;
    }

    private MistakeWordView createWordView(Context context, QuestionFindMistake.VocaItem option, FlowLayout parent) {
        MistakeWordView wordView = new MistakeWordView(context, option);

        int paddingVertical = context.getResources().getDimensionPixelOffset(R.dimen.spacing_tiny);
        // Uses spacing_tiny on all four sides of the word, and the same value for the wrapper's
        // sides and bottom, which sets the gaps between words in the flow.
        wordView.setPadding(paddingVertical, paddingVertical, paddingVertical, paddingVertical);
        wordView.setOnClickListener(clickListener);

        // The MistakeWordView, not this wrapper, is returned and kept in wordViews, because
        // selection and result icons belong to the word.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setPadding(paddingVertical, 0, paddingVertical, paddingVertical);
        frameLayout.addView(wordView);
        parent.addView(frameLayout, new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return wordView;
    }

    private static class MistakeWordView extends TextView {
        public final QuestionFindMistake.VocaItem option;

        /**
         * Starts black and bold with a 3 dp gap reserved between the text and the result icon
         * drawn later on the left.
         */
        public MistakeWordView(Context context, QuestionFindMistake.VocaItem option) {
            super(context);
            this.option = option;
            setCompoundDrawablePadding(UiUtils.dpToPx(3.0F));
            setText(option.voca);
            setTextColor(Color.BLACK);
            setTypeface(Typeface.DEFAULT_BOLD);
        }

        /**
         * With selectedOnly true, only chosen words are marked: a tick if the word is a mistake, a
         * cross if not. Otherwise every mistake gets a tick and chosen non-mistakes get a cross.
         * Icons are only added, never removed.
         */
        public void showResult(boolean selectedOnly) {
            if (selectedOnly) {
                if (isSelected()) {
                    if (option.isMistake)
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.correct, 0, 0, 0);
                    else
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.close_red, 0, 0, 0);
                }

            } else {
                if (option.isMistake) {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.correct, 0, 0, 0);

                } else {
                    if (isSelected()) {
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.close_red, 0, 0, 0);
                    }
                }
            }
        }

        /**
         * Selecting replaces the paint flags with just the strike-through flag and turns the text
         * red. Deselecting sets the flags to 0 and restores black bold. super is called last, so
         * isSelected() changes only after the restyle.
         */
        @Override
        public void setSelected(boolean selected) {
            if (selected) {
                setTextColor(Color.RED);
                setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                setTextColor(Color.BLACK);
                setTypeface(Typeface.DEFAULT_BOLD);
                setPaintFlags(0);
            }

            super.setSelected(selected);
        }
    }
}
