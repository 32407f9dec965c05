/*
 * Base for a review question view. Subclasses supply the question and the correctness test, and
 * checkAnswer stores the result on the question and passes it to answerListener.
 */
package english.study.tuVung.ontu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class OnTuViewBaseQuestion extends LinearLayout {
	public interface AnswerListener {
		void onAnswer(boolean isCorrect, Question question);
	}

	protected AnswerListener answerListener;

	public OnTuViewBaseQuestion(Context context) {
		super(context);
	}

	public OnTuViewBaseQuestion(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returns false without calling the listener when no question is set; otherwise answerListener
	 * must already be set.
	 */
	public boolean checkAnswer() {
		if (getQuestion() == null)
			return false;
		boolean isCorrect = isAnswerCorrect();
		getQuestion().setAnswered(isCorrect);
		answerListener.onAnswer(isCorrect, getQuestion());
		return isCorrect;
	}

	protected abstract Question getQuestion();

	protected abstract boolean isAnswerCorrect();
}
