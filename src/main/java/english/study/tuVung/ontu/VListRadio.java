/*
 * Shows one to five answer choices as radio buttons, each in its own row, and marks the picked one
 * right or wrong. setData stores the question type, the correct VocabularyObj and the choices. It
 * hides the rows past the choice count and fills each button with a word or a meaning. One shared
 * click listener handles selection: the first new pick goes to the listener set by
 * setOnCheckChange. checkAnswer finds the checked button, rewrites or recolours its text and sets
 * an ok or fail icon.
 */
package english.study.tuVung.ontu;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.model.VocabularyObj;

import java.util.ArrayList;

/**
 * This shows one to five answer rows, with separators v2 to v4 between them.
 */
public class VListRadio extends LinearLayout {
	/**
	 * Buttons in display order, so index i matches choices.get(i).
	 */
	private RadioButton[] answerButtons;
	@InjectView(R.id.answers01)
	RadioButton answers01;
	@InjectView(R.id.answers02)
	RadioButton answers02;
	@InjectView(R.id.answers03)
	RadioButton answers03;
	@InjectView(R.id.answers04)
	RadioButton answers04;
	@InjectView(R.id.answers05)
	RadioButton answers05;
	@InjectView(R.id.layoutAnswer1)
	LinearLayout layoutAnswer1;
	@InjectView(R.id.layoutAnswer2)
	LinearLayout layoutAnswer2;
	@InjectView(R.id.layoutAnswer3)
	LinearLayout layoutAnswer3;
	@InjectView(R.id.layoutAnswer4)
	LinearLayout layoutAnswer4;
	@InjectView(R.id.layoutAnswer5)
	LinearLayout layoutAnswer5;
	@InjectView(R.id.v2)
	View v2;
	@InjectView(R.id.v3)
	View v3;
	@InjectView(R.id.v4)
	View v4;

	private CompoundButton.OnCheckedChangeListener checkChangeListener;
	private View lastChecked;
	private ArrayList<VocabularyObj> choices;

	private VocabularyObj correctAnswer;
	private int questionType;
	/**
	 * Set once the first new pick has been handed to checkChangeListener; later new picks call
	 * checkAnswer here directly.
	 */
	private boolean callbackFired = false;

	public VListRadio(Context context) {
		super(context);
		init(context, null);
	}

	public VListRadio(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.v_list_radio, this, true);
		// In the layout editor the view stops after inflating, so the fields and answerButtons
		// stay null.
		if (isInEditMode()) {
			return;
		}
		ButterKnife.inject(this);
		answerButtons = new RadioButton[] { answers01, answers02, answers03,
				answers04, answers05 };

		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every button is unchecked first, so after a click only the clicked button is
				// checked.
				for (RadioButton button : answerButtons) {
					button.setChecked(false);
				}

				if (v instanceof RadioButton) {
					RadioButton rad = (RadioButton) v;
					rad.setChecked(true);

					// Clicking the button that is already checked checks it again but reports
					// nothing.
					if (v != lastChecked) {
						if (checkChangeListener != null && !callbackFired) {
							checkChangeListener.onCheckedChanged(rad, true);
							callbackFired = true;
						} else {
							checkAnswer();
						}

					}
					lastChecked = v;
				}
			}
		};

		for (RadioButton button : answerButtons) {
			button.setOnClickListener(click);
		}
	}

	public void setOnCheckChange(CompoundButton.OnCheckedChangeListener listener) {
		this.checkChangeListener = listener;
	}

	public void setData(final int questionType,
			final VocabularyObj correctAnswer,
			final ArrayList<VocabularyObj> choices) {
		this.questionType = questionType;
		this.correctAnswer = correctAnswer;
		this.choices = choices;

		// Rows are hidden cumulatively. With three choices, the first two tests hide row 5 with v4
		// and row 4 with v3, leaving rows 1 to 3 and v2. Nothing here makes a row visible again.
		if (choices.size() <= 4) {
			v4.setVisibility(View.GONE);
			layoutAnswer5.setVisibility(View.GONE);
		}
		if (choices.size() <= 3) {
			v3.setVisibility(View.GONE);
			layoutAnswer4.setVisibility(View.GONE);
		}
		if (choices.size() <= 2) {
			v2.setVisibility(View.GONE);
			layoutAnswer3.setVisibility(View.GONE);
		}
		if (choices.size() <= 1) {
			layoutAnswer2.setVisibility(View.GONE);
		}

		int count = choices.size();
		// choices must hold at most five items, the length of answerButtons.
		for (int i = 0; i < count; i++) {
			VocabularyObj choice = choices.get(i);
			// Mean-word questions list words; every other type lists meanings.
			if (questionType == QuestionFactory.QUESTION_TYPE_MEAN_WORD) {
				answerButtons[i].setText(Html.fromHtml(choice.word));
			} else {
				answerButtons[i].setText(Html.fromHtml(choice.meaning));
			}
		}
	}

	/**
	 * Only the first checked button among the choices is judged, by VocabularyObj.equals against
	 * correctAnswer. With none checked, the result is false and no text changes.
	 */
	public boolean checkAnswer() {
		boolean isCorrect = false;
		int count = choices.size();
		for (int i = 0; i < count; i++) {
			RadioButton button = answerButtons[i];
			if (button.isChecked()) {
				isCorrect = choices.get(i).equals(correctAnswer);
				button.setText(buildAnswerText(choices.get(i), isCorrect));
				if (isCorrect) {
					button.setButtonDrawable(R.drawable.ic_ok);
				} else {
					button.setButtonDrawable(R.drawable.ic_fail);
				}
				break;
			}
		}
		return isCorrect;
	}

	/**
	 * A right pick shows its word or meaning with the HTML markup stripped, coloured blue over its
	 * whole length. A wrong pick is rewritten from a string resource and parsed as HTML. That
	 * resource is formatted with word then meaning for mean-word questions, and with meaning then
	 * word otherwise.
	 */
	private Spanned buildAnswerText(VocabularyObj vocabularyObj, boolean correct) {
		Spanned rs = null;
		if (correct) {
			SpannableString span;
			if (questionType == QuestionFactory.QUESTION_TYPE_MEAN_WORD) {
				span = new SpannableString(Html.fromHtml(vocabularyObj.word)
						.toString());
				rs = span;
			} else {
				span = new SpannableString(Html.fromHtml(vocabularyObj.meaning)
						.toString());
				rs = span;
			}
			span.setSpan(new ForegroundColorSpan(Color.BLUE), 0, span.length(),
					0);
		} else {
			if (questionType == QuestionFactory.QUESTION_TYPE_MEAN_WORD) {
				rs = Html.fromHtml(String.format(getContext().getString(
						R.string.tu_co_nghia_la),
						vocabularyObj.word,
						vocabularyObj.meaning));
			} else {
				rs = Html.fromHtml(String.format(getContext().getString(
						R.string.day_la_nghia_cua_tu),
						vocabularyObj.meaning,
						vocabularyObj.word));
			}
		}
		return rs;
	}
}
