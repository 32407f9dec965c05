/*
 * Holds one exercise line (its content, a score against a maximum, an optional hint and an
 * answered flag) for a list that asks each item whether it is a header or fixed.
 */
package english.study.model;

public class ExerciseItem extends ModelBase {
    public String content;
    public int score, maxScore;
    public String hint;
    public boolean answered = false;

    public ExerciseItem() {

    }
    public ExerciseItem(String content, int score, int maxScore) {
        this.content = content;
        this.score = score;
        this.maxScore = maxScore;
        this.hint = null;
    }

    /**
     * score and maxScore stay 0 here, and answered starts false.
     */
    public ExerciseItem(String hint, String content) {
        this.hint = hint;
        this.content = content;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isFixed() {
        return false;
    }
}
