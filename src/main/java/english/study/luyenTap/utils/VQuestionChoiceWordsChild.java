/*
 * Shows one choose-the-words item: an index label and a flow of words, each of which toggles its
 * selected state when tapped. setData must run before isAnswerCorrect, because it rebuilds the
 * word list that checking walks. Checking compares each word's selection with its correct flag and
 * puts a tick or cross icon beside the word. A selected word shows as red underlined text.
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
import english.study.model.questions.QuestionChoiceWord;

import generalUtils.core.UiUtils;

import java.util.ArrayList;

public class VQuestionChoiceWordsChild extends LinearLayout {

    @InjectView(R.id.tvIndex)
    TextView tvIndex;
    @InjectView(R.id.flowLayout)
    FlowLayout flowLayout;

    public QuestionChoiceWord question;

    /**
     * One listener is shared by every word view. Flipping isSelected goes through the overridden
     * ChoiceWordView.setSelected, which restyles the word.
     */
    private OnClickListener clickListener;

    /**
     * Kept in the same order as question.choices. It is cleared in setData together with the
     * flow's children, so words from an earlier question are never checked.
     */
    private ArrayList<ChoiceWordView> wordViews = new ArrayList<>();

    public VQuestionChoiceWordsChild(Context context) {
        super(context);
        initView(context, null);
    }

    public VQuestionChoiceWordsChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.v_question_choice_words_child, this);
        ButterKnife.inject(this);

        clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
            }
        };
    }

    public void setData(QuestionChoiceWord question, int index) {
        this.question = question;

        // The index is shown as given; for example, 3 becomes "3".
        tvIndex.setText(index + "");

        Context context = getContext();
        wordViews.clear();
        flowLayout.removeAllViews();
        for (QuestionChoiceWord.WordChoice option : question.choices) {
            wordViews.add(createWordView(context, option, flowLayout));
        }
    }

    // True only when exactly the correct words are selected.
    public boolean isAnswerCorrect(boolean selectedOnly) {

        // With selectedOnly false, every word is marked first, so correct words that were not
        // chosen get their tick even if the check loop below stops early.
        if (!selectedOnly) {
            for (ChoiceWordView wordView : wordViews) {
                wordView.showResult(selectedOnly);
            }
        }

        // This returns false at the first mismatch, so with selectedOnly true the words after it
        // are not marked. An empty choice list returns true.
        for (ChoiceWordView wordView : wordViews) {
            wordView.showResult(selectedOnly);
            if (wordView.isSelected()) {
                if (!wordView.option.correct) return false;
            } else {
                if (wordView.option.correct) return false;
            }
        }

        return true;
    }

    private ChoiceWordView createWordView(Context context, QuestionChoiceWord.WordChoice option, FlowLayout parent) {
        ChoiceWordView wordView = new ChoiceWordView(context, option);

        // spacing_tiny pads the top and bottom of the word, and spacing_small pads its sides.
        int paddingVertical = context.getResources().getDimensionPixelOffset(R.dimen.spacing_tiny);
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.spacing_small);
        wordView.setPadding(padding, paddingVertical, padding, paddingVertical);
        wordView.setBackgroundResource(R.drawable.header_blue_corner_bg_dot_line);
        wordView.setOnClickListener(clickListener);

        // The wrapper's side and bottom padding spaces the words apart in the flow. The
        // ChoiceWordView itself, not the wrapper, is returned and tracked, so selection and result
        // icons apply to the word.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setPadding(paddingVertical, 0, paddingVertical, padding);
        frameLayout.addView(wordView);
        parent.addView(frameLayout, new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return wordView;
    }

    /**
     * A TextView for one choice that carries its WordChoice, so checking can read option.correct
     * straight from the view.
     */
    private static class ChoiceWordView extends TextView {
        public final QuestionChoiceWord.WordChoice option;

        public ChoiceWordView(Context context, QuestionChoiceWord.WordChoice option) {
            super(context);
            this.option = option;
            // Leaves a 3 dp gap between the text and the result icon added later on the left.
            setCompoundDrawablePadding(UiUtils.dpToPx(3.0F));
            setText(option.text);
            setTextColor(Color.BLACK);
            setTypeface(Typeface.DEFAULT_BOLD);
        }

        /**
         * With selectedOnly true, only chosen words get an icon: a tick if correct, a red cross if
         * not. Otherwise every correct word gets a tick and only chosen wrong words get a cross.
         * An icon is never removed, so an unselected wrong word keeps whatever icon it already
         * had.
         */
        public void showResult(boolean selectedOnly) {
            if (selectedOnly) {
                if (isSelected()) {
                    if (option.correct)
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.correct, 0, 0, 0);
                    else
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.close_red, 0, 0, 0);
                }

            } else {
                if (option.correct) {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.correct, 0, 0, 0);

                } else {
                    if (isSelected()) {
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.close_red, 0, 0, 0);
                    }
                }
            }
        }

        /**
         * The word is restyled before super, so its look and isSelected() change together.
         * Selecting replaces the paint flags with just the underline flag. Deselecting sets the
         * flags to 0 and restores the constructor's black bold look.
         */
        @Override
        public void setSelected(boolean selected) {
            if (selected) {
                setTextColor(Color.RED);
                setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            } else {
                setTextColor(Color.BLACK);
                setTypeface(Typeface.DEFAULT_BOLD);
                setPaintFlags(0);
            }

            super.setSelected(selected);
        }
    }
}
