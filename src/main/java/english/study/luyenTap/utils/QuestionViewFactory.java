/*
 * Turns a question model into its matching view. It switches on the question's type string, casts
 * the question to the model that view expects, and calls setData with the shared callback. Some
 * types pick a grouped or a single view depending on whether the question is a GroupQuestion.
 * Multiple-choice options are shuffled before the view is bound. An unlisted type is logged and
 * gives null, so callers must check the result.
 */
package english.study.luyenTap.utils;

import android.content.Context;

import english.study.luyenTap.question.BaseQuestionView;
import english.study.luyenTap.question.QuestionCallback;
import english.study.luyenTap.question.VQuestionChoiseWords;
import english.study.luyenTap.question.VQuestionChonDapAn;
import english.study.luyenTap.question.VQuestionFillContent;
import english.study.luyenTap.question.VQuestionFindMistake;
import english.study.luyenTap.question.VQuestionGroupQuestion;
import english.study.luyenTap.question.VQuestionGroupWord;
import english.study.luyenTap.question.VQuestionListentAndType;
import english.study.luyenTap.question.VQuestionMatching;
import english.study.luyenTap.question.VQuestionSentenceReorder;
import english.study.luyenTap.question.fillContent.VQuestionFillContentInput;
import english.study.model.questions.BaseQuestion;
import english.study.model.questions.GroupQuestion;
import english.study.model.questions.QuestionChonDapAn;
import english.study.model.questions.QuestionFillContent;
import english.study.model.questions.QuestionGroupWord;
import english.study.model.questions.QuestionMatching;
import english.study.model.questions.QuestionSentenceReorder;

import generalUtils.core.Logger;

public class QuestionViewFactory {
    /**
     * The question must be non-null because getType is called at once, and a null type string
     * makes the switch throw NullPointerException. Each case needs the runtime class to agree with
     * the type string; for example, a "matching" type on an object that is not a QuestionMatching
     * throws ClassCastException rather than returning null.
     */
    public static BaseQuestionView createQuestionView(Context context, QuestionCallback actionCallback, BaseQuestion question) {

        BaseQuestionView baseQuestionView = null;

        switch (question.getType()) {
            // "blank_row" is always handled as a GroupQuestion; this case has no single-question
            // form.
            case "blank_row": {
                VQuestionGroupQuestion view = new VQuestionGroupQuestion(context);
                baseQuestionView = view;
                view.setData((GroupQuestion) question, actionCallback);
                break;
            }
            case "multi_choice": {
                if (question instanceof GroupQuestion) {
                    VQuestionGroupQuestion view = new VQuestionGroupQuestion(context);
                    GroupQuestion groupQuestion = (GroupQuestion) question;
                    // Every sub-question in a multi-choice group must be a QuestionChonDapAn. They
                    // are shuffled before setData so the group view is built from the shuffled
                    // order.
                    for (BaseQuestion subQuestion : groupQuestion.subQuestions) {
                        ((QuestionChonDapAn) subQuestion).shuffleOptions();
                    }
                    view.setData(groupQuestion, actionCallback);
                    baseQuestionView = view;
                } else {
                    VQuestionChonDapAn view = new VQuestionChonDapAn(context);
                    baseQuestionView = view;
                    QuestionChonDapAn chonDapAn = (QuestionChonDapAn) question;
                    // Shuffling happens before binding so the view lays the options out in the new
                    // order. Each call to this factory calls shuffleOptions again on the same
                    // model object.
                    chonDapAn.shuffleOptions();
                    view.setData(chonDapAn, actionCallback, false);
                }

                break;
            }
            // "listenandtype" uses the QuestionSentenceReorder model, but shows it in its own
            // listening view.
            case "listenandtype": {
                VQuestionListentAndType view = new VQuestionListentAndType(context);
                baseQuestionView = view;
                view.setData((QuestionSentenceReorder) question, actionCallback);
                break;
            }
            case "choice_word": {
                VQuestionChoiseWords view = new VQuestionChoiseWords(context);
                baseQuestionView = view;
                view.setData((GroupQuestion) question, actionCallback);
                break;
            }
            case "drop_blank":
            case "fill_blank":
            case "fill_letter": {
                // A fill part or a fill group_question arrives as a group of fill-in questions.
                if (question instanceof GroupQuestion) {
                    VQuestionFillContent groupView = new VQuestionFillContent(context);
                    groupView.setData((GroupQuestion) question, actionCallback);
                    baseQuestionView = groupView;
                    break;
                }
                // Past the group check, a fill type must be a QuestionFillContent, or this cast
                // throws.
                QuestionFillContent questionFillContent = (QuestionFillContent) question;

                // Only a question with exactly one correct answer gets the single input view. For
                // example, correctAnswers of size 2, or 0, takes the else branch and is shown
                // through asGroup() in the group fill view.
                if (questionFillContent.correctAnswers.size() == 1) {
                    VQuestionFillContentInput fillContent = new VQuestionFillContentInput(context);
                    fillContent.setData(questionFillContent, actionCallback);
                    baseQuestionView = fillContent;
                } else {
                    VQuestionFillContent groupQuestionFillContent = new VQuestionFillContent(context);
                    baseQuestionView = groupQuestionFillContent;
                    groupQuestionFillContent.setData(question.asGroup(), actionCallback);
                }

                break;
            }
            case "find_mistake": {
                VQuestionFindMistake view = new VQuestionFindMistake(context);
                baseQuestionView = view;
                view.setData((GroupQuestion) question, actionCallback);
                break;
            }
            case "groupword": {
                VQuestionGroupWord view = new VQuestionGroupWord(context);
                baseQuestionView = view;
                view.setData((QuestionGroupWord) question, actionCallback);
                break;
            }
            case "matching": {
                VQuestionMatching view = new VQuestionMatching(context);
                baseQuestionView = view;
                view.setData((QuestionMatching) question, actionCallback);
                break;
            }
            // Both type names share the same reorder view and model.
            case "sentence_reorder":
            case "xepchu": {
                VQuestionSentenceReorder view = new VQuestionSentenceReorder(context);
                baseQuestionView = view;
                view.setData((QuestionSentenceReorder) question, actionCallback);
                break;
            }
            // Any type string not listed above ends here and makes the method return null.
            default:
                Logger.debug("No question");
                baseQuestionView = null;
                break;
        }

        return baseQuestionView;
    }
}
