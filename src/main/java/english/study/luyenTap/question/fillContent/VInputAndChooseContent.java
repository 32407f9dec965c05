/*
 * A sliding panel that lets the learner fill the blanks of one QuestionFillContent one blank at a
 * time. setData stores the question, its adapter position and the parent VQuestionFillContent,
 * then shows the image and audio controls and calls renderQuestion. It may also fill a
 * tap-to-insert vocabulary list and the autocomplete from the correct answers of every sibling
 * question. renderQuestion rebuilds the clickable question text around currentIndex. Prev,
 * Next/Submit and a tap on a blank all save the typed text with setUserAnswer, refresh the parent
 * list, move currentIndex and render again.
 */
package english.study.luyenTap.question.fillContent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.wefika.flowlayout.FlowLayout;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.question.VQuestionFillContent;
import english.study.model.questions.BaseQuestion;
import english.study.model.questions.QuestionFillContent;
import english.study.model.questions.QuestionFillContent.BlankSpan;
import english.study.model.questions.QuestionFillContent.ParsedBlanks;
import english.study.utils.MediaUtils;
import english.study.utils.audio.AudioPlayer;

import generalUtils.core.UiUtils;
import generalUtils.ui.MyApplication;

import java.util.ArrayList;

/**
 * Implements BlankSelectListener so the BlankClickSpan objects set on the question text can report
 * taps back to this panel.
 */
public class VInputAndChooseContent extends LinearLayout implements BlankSelectListener {
    @InjectView(R.id.edtAnswer)
    AutoCompleteTextView edtAnswer;
    @InjectView(R.id.tvQuestionChild)
    TextView tvQuestionChild;
    @InjectView(R.id.btnDongY)
    Button btnDongY;
    @InjectView(R.id.btnPrev)
    Button btnPrev;
    @InjectView(R.id.imvQuesIcon)
    ImageView imvQuesIcon;
    @InjectView(R.id.imvPlayAudio)
    ImageView imvPlayAudio;
    @InjectView(R.id.layoutVocasBeginInput)
    FlowLayout layoutVocasBeginInput;
    @InjectView(R.id.layoutVocasBeginInputParent)
    View layoutVocasBeginInputParent;
    private QuestionFillContent question;
    /**
     * Index, in the parsed blank list, of the blank being edited; setData resets it to 0 and Prev,
     * Next and blank taps move it.
     */
    private int currentIndex;
    /**
     * Adapter position of the question in the parent list, used to size the notifyItemRangeChanged
     * refresh after each saved answer.
     */
    private int position;
    /**
     * Set by renderQuestion: true while a later blank exists, which makes btnDongY act as Next
     * rather than Submit.
     */
    private boolean hasNext;

    private VQuestionFillContent questionView;

    public VInputAndChooseContent(Context context) {
        super(context);
        init(context);
    }

    public VInputAndChooseContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VInputAndChooseContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this LinearLayout before ButterKnife.inject, because injection
     * finds the views among the inflated children; every constructor runs this.
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_input_choose_content, this);
        ButterKnife.inject(this);

        edtAnswer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard acts as a tap on btnDongY, so it saves the answer and
                // either moves on or submits; other actions return false and are left to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnDongY.performClick();
                    return true;
                }
                return false;
            }
        });

        edtAnswer.setThreshold(1);
    }

    public void setData(VQuestionFillContent view, QuestionFillContent question, int position, boolean hideAudio) {
        this.position = position;
        this.question = question;
        this.questionView = view;
        this.currentIndex = 0;

        if (question.image != null) {
            imvQuesIcon.setVisibility(VISIBLE);
            MyApplication.getImageLoader().displayImage(question.getImagePath(), imvQuesIcon);
        } else {
            imvQuesIcon.setVisibility(GONE);
        }

        if (hideAudio || TextUtils.isEmpty(question.audio)) {
            imvPlayAudio.setVisibility(View.GONE);
        } else {
            imvPlayAudio.setVisibility(VISIBLE);
        }

        renderQuestion();

        if (view.shouldShowVocas()) {
            Context context = getContext();
            layoutVocasBeginInputParent.setVisibility(View.VISIBLE);
            // Chips are added only while the flow layout is still empty, so reusing the panel for
            // another question keeps the first set rather than appending duplicates; the adapter
            // list is still rebuilt on every call.
            boolean isInit = layoutVocasBeginInput.getChildCount() == 0;
            ArrayList<String> listDic = new ArrayList<>();
            // Every sub-question is cast to QuestionFillContent, so the group must hold only that
            // type or the cast throws ClassCastException.
            for (BaseQuestion baseQuestion : questionView.groupQuestion.subQuestions) {
                QuestionFillContent q = (QuestionFillContent) baseQuestion;
                for (String validInput : q.correctAnswers) {
                    boolean isExist = false;
                    // The linear search keeps listDic free of duplicates in first-seen order; for
                    // example, answers [go, went] and [went, gone] give [go, went, gone].
                    for (String existVocas : listDic) {
                        if (existVocas.equals(validInput)) {
                            isExist = true;
                            break;
                        }
                    }

                    if (!isExist) {
                        listDic.add(validInput);
                        if (isInit) {
                            addSuggestion(context, validInput, layoutVocasBeginInput);
                        }
                    }
                }
            }
            //init autocompletetextview
            ArrayAdapter<String> adapter
                    = new ArrayAdapter<String>(getContext(),
                    android.R.layout.select_dialog_item, listDic);
            edtAnswer.setAdapter(adapter);
        } else {
            layoutVocasBeginInputParent.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole display from question.parseContent on each call; when blanks exist,
     * currentIndex must be a valid index into them, which the Prev enable state and hasNext keep
     * true.
     */
    private void renderQuestion() {
        ParsedBlanks result = question.parseContent();
        ArrayList<BlankSpan> blanks = result.spans;

        // The span offsets are applied to the text after Html.fromHtml, so startIndex and endIndex
        // must count rendered characters, not raw markup.
        SpannableString spannableText = new SpannableString(Html.fromHtml(result.text));

        for (int i = 0; i < blanks.size(); i++) {
            BlankSpan blank = blanks.get(i);
            // Each blank gets its own clickable span that calls onBlankSelected with that blank.
            BlankClickSpan myClickableSpan = new BlankClickSpan(blank, this);
            spannableText.setSpan(myClickableSpan, blank.startIndex, blank.endIndex, 0);
        }

        if (blanks.size() > 0) {
            BlankSpan currentBlank = blanks.get(currentIndex);
            // A null text or the dotted placeholder means the blank is unfilled, so the box starts
            // empty; otherwise the saved text is shown with the cursor at its end.
            if (currentBlank.text == null || currentBlank.text.equals("........")) {
                edtAnswer.setText("");
            } else {
                edtAnswer.setText(currentBlank.text);
                edtAnswer.setSelection(currentBlank.text.length());
            }
            BackgroundColorSpan highLightBlankBg
                    = new BackgroundColorSpan(Color.CYAN);
            spannableText.setSpan(highLightBlankBg, currentBlank.startIndex, currentBlank.endIndex, 0);

            // With a single blank, Prev is hidden; the panel is reused, so several blanks show
            // it again.
            if (blanks.size() > 1) {
                btnPrev.setVisibility(VISIBLE);
                // Prev is disabled on the first blank, which keeps the currentIndex-- in onClick
                // from going below 0.
                if (currentIndex > 0) {
                    btnPrev.setEnabled(true);
                } else {
                    btnPrev.setEnabled(false);
                }
            } else {
                btnPrev.setVisibility(GONE);
            }

            // For example, with 3 blanks, indexes 0 and 1 show Next and index 2 shows Submit.
            if (currentIndex < blanks.size() - 1) {
                hasNext = true;
                btnDongY.setText(R.string.Next);
            } else {
                hasNext = false;
                btnDongY.setText(R.string.Submit);
            }

            edtAnswer.setEnabled(true);
            edtAnswer.requestFocus();
        } else {
            edtAnswer.setEnabled(false);
            edtAnswer.setText("");
        }

        // LinkMovementMethod is needed for taps on the ClickableSpan ranges to reach
        // BlankClickSpan.onClick.
        tvQuestionChild.setMovementMethod(LinkMovementMethod.getInstance());
        tvQuestionChild.setText(spannableText, TextView.BufferType.SPANNABLE);
    }

    /**
     * One handler for all four buttons, chosen by view id; the Prev and Next/Submit branches do
     * nothing once question.submitted is set.
     */
    @OnClick({R.id.imvPlayAudio, R.id.btnHuy, R.id.btnPrev, R.id.btnDongY})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imvPlayAudio:
                AudioPlayer.play(question.getAudio(), null, imvPlayAudio);
                break;
            case R.id.btnHuy:
                // Cancel only slides the panel out; text typed into the current blank is not
                // saved.
                MediaUtils.slideOut(VInputAndChooseContent.this);
                break;
            case R.id.btnPrev:
                if (!question.submitted) {
                    String input = edtAnswer.getText().toString().trim();
                    question.setUserAnswer(input, currentIndex);
                    // Refreshes position + 1 adapter positions starting at 1. For example,
                    // position 5 refreshes positions 1 through 6.
                    questionView.adapter.notifyItemRangeChanged(1, position + 1);
                    currentIndex--;
                    renderQuestion();
                }
                break;
            case R.id.btnDongY:
                if (!question.submitted) {
                    String input = edtAnswer.getText().toString().trim();
                    question.setUserAnswer(input, currentIndex);
                    questionView.adapter.notifyItemRangeChanged(1, position + 1);
                    // On the last blank, Submit hides the keyboard and slides the panel out;
                    // renderQuestion still runs afterwards with the same index.
                    if (!hasNext) {
                        UiUtils.hideKeyboard(getContext(), edtAnswer);
                        MediaUtils.slideOut(VInputAndChooseContent.this);
                    } else {
                        currentIndex++;
                    }
                    renderQuestion();
                }
                break;
        }
    }

    /**
     * Saves the typed text against the blank being left, not the tapped one, before switching
     * currentIndex to the tapped blank's blankIndex.
     */
    @Override
    public void onBlankSelected(BlankSpan blank) {
        if (!question.submitted) {
            String input = edtAnswer.getText().toString().trim();
            question.setUserAnswer(input, currentIndex);
            questionView.adapter.notifyItemRangeChanged(1, position + 1);
            currentIndex = blank.blankIndex;
            renderQuestion();
        }
    }

    /**
     * Replaces the input with the chip text plus a trailing space and puts the cursor just before
     * that space, at the end of the word.
     */
    private View.OnClickListener suggestionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            String input = textView.getText().toString();
            edtAnswer.setText(input + " ");
            edtAnswer.setSelection(input.length());
        }
    };

    /**
     * Builds one padded, bold chip for a vocabulary word and adds it to the flow layout with small
     * top and left margins.
     */
    private void addSuggestion(Context context, String text, FlowLayout group) {
        TextView textView = new TextView(context);
        textView.setText(text);
        int v_tiny = context.getResources().getDimensionPixelOffset(R.dimen.spacing_tiny);
        int v_small = context.getResources().getDimensionPixelOffset(R.dimen.spacing_small);
        textView.setPadding(v_small, v_tiny, v_small, v_tiny);
        textView.setBackgroundResource(R.drawable.header_blue_corner_bg_dot_line);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = v_tiny;
        layoutParams.leftMargin = v_small;
        group.addView(textView, layoutParams);
        textView.setOnClickListener(suggestionClickListener);
    }

    /**
     * Static, so the span holds no hidden panel reference; it reaches the panel only through the
     * listener passed in.
     */
    private static class BlankClickSpan extends ClickableSpan {
        private BlankSelectListener listener;
        private final BlankSpan blank;

        private BlankClickSpan(BlankSpan blank, BlankSelectListener callback) {
            this.blank = blank;
            this.listener = callback;
        }

        @Override
        public void onClick(View v) {
            listener.onBlankSelected(blank);
        }
    }
}
