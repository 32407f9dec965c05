/*
 * Renders one multiple-choice question, either with up to five text options or with four image
 * options, shown alone or inside a group. setData picks and inflates the layout for the question,
 * binds the views, then draws the state with updateViews. Checking an answer button records the
 * choice on the QuestionChonDapAn model and redraws without reloading images. Outside a group, a
 * recorded answer is reported to the QuestionCallback with a null score when a callback is set.
 * The model's reveal, submitted and correct flags decide which icon each option shows.
 */
package english.study.luyenTap.question;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;

import english.ngu.phap.practivce.R;
import english.study.model.questions.QuestionChonDapAn;
import english.study.utils.MediaUtils;

import generalUtils.ui.MyApplication;

public class VQuestionChonDapAn extends BaseQuestionView {
    @InjectView(R.id.tvInstruction)
    TextView tvInstruction;
    @InjectView(R.id.tvTranslate)
    TextView tvTranslate;
    @InjectView(R.id.tv_question)
    TextView tvQuestion;
    @InjectView(R.id.answers01)
    RadioButton answers01;
    @InjectView(R.id.answers02)
    RadioButton answers02;
    @InjectView(R.id.v2)
    View v2;
    @InjectView(R.id.answers03)
    RadioButton answers03;
    @InjectView(R.id.v3)
    View v3;
    @InjectView(R.id.answers04)
    RadioButton answers04;
    @InjectView(R.id.tv_explanation)
    TextView tvExplanation;
    @InjectView(R.id.layout_explan)
    LinearLayout layoutExplan;
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Assigned by hand in setData: the four answer images only for the image layout, and
     * imvOption, answers05 and dividerView only for the text layouts.
     */
    ImageView imvOption;
    ImageView imvAnswer1;
    ImageView imvAnswer2;
    ImageView imvAnswer3;
    ImageView imvAnswer4;
    RadioButton answers05;
    View dividerView;

    private QuestionChonDapAn question;
    /**
     * True when the question is shown inside a group; it selects the in-group layout and
     * suppresses per-answer callbacks.
     */
    private boolean inGroup;

    public VQuestionChonDapAn(Context context) {
        super(context);
    }

    public VQuestionChonDapAn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VQuestionChonDapAn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
    }

    public void setData(QuestionChonDapAn q, QuestionCallback r, boolean inGroup) {
        // Clears the previous layout so that repeated setData calls on one view do not stack
        // inflated layouts.
        removeAllViews();

        this.question = q;
        this.inGroup = inGroup;
        this.resultListener = r;

        // Image questions use the image layout whatever the value of inGroup.
        if (question.choiceImg) {
            LayoutInflater.from(getContext()).inflate(R.layout.v_question_chon_dap_an_imgs, this);
            imvAnswer1 = (ImageView) findViewById(R.id.imvAnswer1);
            imvAnswer2 = (ImageView) findViewById(R.id.imvAnswer2);
            imvAnswer3 = (ImageView) findViewById(R.id.imvAnswer3);
            imvAnswer4 = (ImageView) findViewById(R.id.imvAnswer4);
        } else {
            if (inGroup) {
                LayoutInflater.from(getContext()).inflate(R.layout.v_question_chon_dap_an_ingroup, this);
            } else {
                LayoutInflater.from(getContext()).inflate(R.layout.v_question_chon_dap_an, this);
            }
            imvOption = (ImageView) findViewById(R.id.imv);
            dividerView = findViewById(R.id.v4);
            answers05 = (RadioButton) findViewById(R.id.answers05);
            // answers05 is not in the injected set, so its listener is wired here to the same
            // handler.
            answers05.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    answers01OnCheckedChanged(buttonView, isChecked);
                }
            });
        }

        // Must follow inflation: injection looks up the required ids in the freshly inflated
        // children and attaches the four answer listeners.
        ButterKnife.inject(this);

        // Passing true makes this first draw load images.
        updateViews(true);
    }


    @OnCheckedChanged({R.id.answers01, R.id.answers02, R.id.answers03, R.id.answers04})
    protected void answers01OnCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The isChecked test also stops the setChecked(false) calls made during a redraw from
        // recording an answer.
        if (isChecked && !question.submitted) {
            switch (buttonView.getId()) {
                case R.id.answers01:
                    question.answerA(inGroup);
                    break;
                case R.id.answers02:
                    question.answerB(inGroup);
                    break;
                case R.id.answers03:
                    question.answerC(inGroup);
                    break;
                case R.id.answers04:
                    question.answerD(inGroup);
                    break;
                default:
                    question.answerE(inGroup);
                    break;
            }
            updateViews(false);
            // Inside a group, answers are not reported one by one; outside a group, a null score
            // is passed.
            if (!inGroup) {
                if (resultListener != null) {
                    resultListener.onResult(null);
                }
            }
        }
    }

    /**
     * Redraws every view from the model; initView is true only when called from setData, and it
     * controls image loading alone.
     */
    private void updateViews(boolean initView) {
        if (tvInstruction != null) {
            if (!TextUtils.isEmpty(question.instruction)) {
                tvInstruction.setText(Html.fromHtml(question.instruction));
                tvInstruction.setVisibility(VISIBLE);
            } else {
                tvInstruction.setVisibility(GONE);
            }
        }
        tvQuestion.setText(Html.fromHtml(question.getQuestionText()));
        if (TextUtils.isEmpty(question.translation)) {
            tvTranslate.setVisibility(GONE);
        } else {
            tvTranslate.setVisibility(VISIBLE);
            // A translation such as hello is shown as (hello).
            tvTranslate.setText(String.format("(%s)", question.translation));
        }

        // The explanation appears only after submission, and only when it has text.
        if (question.submitted && !TextUtils.isEmpty(question.explanation)) {
            layoutExplan.setVisibility(VISIBLE);
            tvExplanation.setText(Html.fromHtml(question.explanation));
        } else {
            layoutExplan.setVisibility(GONE);
        }

        if (question.choiceImg) {
            updateImageAnswers(initView);
        } else {
            if (question.getImagePath() != null) {
                imvOption.setVisibility(VISIBLE);
                // The question image is loaded only on the first draw; later redraws just toggle
                // its visibility.
                if (initView) {
                    MyApplication.getImageLoader().displayImage(question.getImagePath(), imvOption);
                }
            } else {
                imvOption.setVisibility(GONE);
            }
            // Correctness is judged from the raw option fields while the displayed text comes from
            // the getters. Only options C, D and E pass a divider, which is hidden or shown
            // together with its option.
            updateTextAnswer(question.revealA, question.isCorrectOption(question.optionA), question.getOptionA(), answers01, null);
            updateTextAnswer(question.revealB, question.isCorrectOption(question.optionB), question.getOptionB(), answers02, null);
            updateTextAnswer(question.revealC, question.isCorrectOption(question.optionC), question.getOptionC(), answers03, v2);
            updateTextAnswer(question.revealD, question.isCorrectOption(question.optionD), question.getOptionD(), answers04, v3);
            updateTextAnswer(question.revealE, question.isCorrectOption(question.optionE), question.getOptionE(), answers05, dividerView);
        }
    }

    private void updateImageAnswers(boolean initView) {
        // The image layout has only four options, so there is no fifth image answer.
        updateImageAnswer(question.revealA, question.isCorrectOption(question.optionA), question.optionA, imvAnswer1, answers01, null, initView);
        updateImageAnswer(question.revealB, question.isCorrectOption(question.optionB), question.optionB, imvAnswer2, answers02, null, initView);
        updateImageAnswer(question.revealC, question.isCorrectOption(question.optionC), question.optionC, imvAnswer3, answers03, v2, initView);
        updateImageAnswer(question.revealD, question.isCorrectOption(question.optionD), question.optionD, imvAnswer4, answers04, v3, initView);
    }

    private void updateTextAnswer(boolean reveal, boolean isCorrect, String answer, RadioButton radioButton, View divider) {
        // An empty option hides its button and its divider, so a question with three options shows
        // three rows.
        if (TextUtils.isEmpty(answer)) {
            radioButton.setVisibility(GONE);
            if (divider != null) {
                divider.setVisibility(GONE);
            }
        } else {
            // After submission, a revealed option shows the ok or fail icon by correctness and
            // every other option shows unchecked. Before submission, a revealed option is drawn
            // and set as checked.
            if (question.submitted) {
                if (reveal) {
                    if (isCorrect) {
                        radioButton.setButtonDrawable(R.drawable.ic_ok);
                    } else {
                        radioButton.setButtonDrawable(R.drawable.ic_fail);
                    }
                } else {
                    radioButton.setButtonDrawable(R.drawable.ic_radio_unchecked);
                    radioButton.setChecked(false);
                }

            } else {
                if (reveal) {
                    radioButton.setButtonDrawable(R.drawable.ic_radio_checked);
                    radioButton.setChecked(true);
                } else {
                    radioButton.setButtonDrawable(R.drawable.ic_radio_unchecked);
                    radioButton.setChecked(false);
                }
            }

            if (!TextUtils.isEmpty(answer)) {
                radioButton.setText(Html.fromHtml(answer));
            }
            radioButton.setVisibility(VISIBLE);
            if (divider != null) {
                divider.setVisibility(VISIBLE);
            }
        }
    }


    private void updateImageAnswer(boolean reveal, boolean isCorrect, String answer, ImageView imvAnswer, RadioButton radioButton, View divider, boolean initView) {
        // Follows the same rules as updateTextAnswer; in addition, the image is hidden along with
        // an empty option, and the button's text is not set in this method.
        if (TextUtils.isEmpty(answer)) {
            radioButton.setVisibility(GONE);
            imvAnswer.setVisibility(GONE);
            if (divider != null) {
                divider.setVisibility(GONE);
            }

        } else {

            if (question.submitted) {
                if (reveal) {
                    if (isCorrect) {
                        radioButton.setButtonDrawable(R.drawable.ic_ok);
                    } else {
                        radioButton.setButtonDrawable(R.drawable.ic_fail);
                    }
                } else {
                    radioButton.setButtonDrawable(R.drawable.ic_radio_unchecked);
                    radioButton.setChecked(false);
                    // After submission, an unrevealed correct option gets blue text; redraws
                    // before submission reset the color to black.
                    if(isCorrect){
                        radioButton.setTextColor(Color.BLUE);
                    }
                }

            } else {
                radioButton.setTextColor(Color.BLACK);
                if (reveal) {
                    radioButton.setButtonDrawable(R.drawable.ic_radio_checked);
                    radioButton.setChecked(true);
                } else {
                    radioButton.setButtonDrawable(R.drawable.ic_radio_unchecked);
                    radioButton.setChecked(false);
                }
            }

            if (initView) {
                // Every occurrence of -ok is removed from the option string to name the image; for
                // example, cat-ok.png becomes cat.png before MediaUtils.getResourceUrl turns it
                // into the path that is loaded.
                String optionPath = MediaUtils.getResourceUrl(answer.replace("-ok", ""));
                MyApplication.getImageLoader().displayImage(optionPath, imvAnswer);
            }

            radioButton.setVisibility(VISIBLE);
            if (divider != null) {
                divider.setVisibility(VISIBLE);
            }
        }
    }

}
