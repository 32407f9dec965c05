/*
 * Shows one multiple-choice vocabulary question. setInitData takes a MeaningQuestion and an
 * AnswerListener, sets up viewVocaInfo according to the question type and hands the choices to
 * vListRadio. When vListRadio reports a pick, the base checkAnswer asks isAnswerCorrect, which
 * marks the choice and reveals the vocabulary details. It then stores the result on the question
 * and notifies the listener.
 */
package english.study.tuVung.ontu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.model.VocabularyObj;

import java.util.Random;

public class VQuestionChoTuDoanNghia extends OnTuViewBaseQuestion {
	@InjectView(R.id.vListRadio)
	VListRadio vListRadio;
	@InjectView(R.id.tvStatus)
	TextView tvStatus;
	@InjectView(R.id.tvAnswerExplan)
	TextView tvAnswerExplan;
	@InjectView(R.id.layoutAnswer)
	LinearLayout layoutAnswer;
	@InjectView(R.id.tvTitleQues)
	TextView tvTitleQues;
	@InjectView(R.id.viewVocaInfo)
	ViewVocaInfo viewVocaInfo;

	private MeaningQuestion question;

	public VQuestionChoTuDoanNghia(Context context) {
		super(context);
		init(context);
	}

	public VQuestionChoTuDoanNghia(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@Override
	protected Question getQuestion() {
		return question;
	}

	public void setInitData(MeaningQuestion question,
			OnTuViewBaseQuestion.AnswerListener answerListener) {
		// Both are stored before bindQuestion, since any pick after the choices are bound reaches
		// checkAnswer, which calls answerListener.
		this.question = question;
		this.answerListener = answerListener;
		bindQuestion();
	}

	private void bindQuestion() {
		VocabularyObj voca = question.voca;
		viewVocaInfo.setData(voca);

		// Any other type leaves viewVocaInfo as setData left it.
		switch (question.type) {
		// vocabulary is word, user select meaning
		// display: vocaword, vocaAudio
		case QuestionFactory.QUESTION_TYPE_WORD_MEAN:
			viewVocaInfo.hideContent();
			viewVocaInfo.showExamples(false);
			viewVocaInfo.showVocaText();
			viewVocaInfo.showAudioButton();
			viewVocaInfo.layoutVocaClick();
			break;
		// vocabulary is word, user select meaning
		// display: vocaAudio, sometimes vocaword
		case QuestionFactory.QUESTION_TYPE_LISTEN_SELECT:
			viewVocaInfo.hideContent();
			viewVocaInfo.showAudioButton();
			// nextInt(10) gives 0 to 9, so the word text appears for 6 to 9, four times in ten.
			if (new Random().nextInt(10) > 5) {
				viewVocaInfo.showVocaText();
			}
			viewVocaInfo.layoutVocaClick();
			break;
		// vocabulary is meaning, user select word
		// display: vocaMean + vocaType
		case QuestionFactory.QUESTION_TYPE_MEAN_WORD:
			viewVocaInfo.hideContent();
			viewVocaInfo.showMeanAndType();
			break;
		}

		// The question's own voca is passed as the correct answer, so vListRadio judges picks by
		// equality with it.
		vListRadio.setData(question.type, voca, question.choices);
		vListRadio
				.setOnCheckChange(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						checkAnswer();
					}
				});
	}

	@Override
	public boolean checkAnswer() {
		return super.checkAnswer();
	}

	@Override
	protected boolean isAnswerCorrect() {
		// After judging, the info button, audio button, icon and word text are all revealed,
		// whatever the result.
		boolean isCorrect = vListRadio.checkAnswer();
		viewVocaInfo.showInfoButton();
		viewVocaInfo.showAudioButton();
		viewVocaInfo.showIcon();
		viewVocaInfo.showVocaText();
		return isCorrect;
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.v_ques_cho_tu_doan_nghia,
				this, true);
		if (isInEditMode()) {
			return;
		}
		ButterKnife.inject(this);
	}
}
