/*
 * Callback through which a tapped blank in the question text is reported.
 */
package english.study.luyenTap.question.fillContent;

import english.study.model.questions.QuestionFillContent.BlankSpan;

public interface BlankSelectListener {
    void onBlankSelected(BlankSpan blank);
}
