/*
 * Shared question state: the word asked, a QuestionFactory type constant, and whether it has been
 * answered yet.
 */
package english.study.tuVung.ontu;

import english.study.model.VocabularyObj;

abstract public class Question {
    public VocabularyObj voca;
    public int type;
    public boolean answered = false;

    private boolean resultSet;

    public void setAnswered(boolean answered) {
        this.answered = answered;
        resultSet = true;
    }
}
