/*
 * A fill-in-the-blank question. The user's typed answer is compared against a list of accepted
 * answers after both sides are normalized, and the result sets the submitted and correct flags
 * that feed the base scoring counts. Each instance counts as one question. The parceled form keeps
 * the question, the accepted answers, the type and the two flags.
 */
package english.study.model.questions;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import english.study.ui.luyentap.luyenNoi.VLuyenNoi;

import java.util.ArrayList;

public class QuestionBlankRow extends BaseQuestion {
    @SerializedName("q")
    public String question;
    @SerializedName("answers")
    public ArrayList<String> acceptedAnswers;

    @SerializedName("userAnswerText")
    public String userAnswer;

    /**
     * Lowercases the text, removes every , . ? - _ / character, then trims. For example,
     * "Well-done, Sir." becomes "welldone sir"; inner spaces are kept.
     */
    private static String normalizeAnswer(String text) {
        return text.toLowerCase()
                .replace(",", "")
                .replace(".", "")
                .replace("?", "")
                .replace("-", "")
                .replace("_", "")
                .replace("/", "")
                .trim();
    }

    /**
     * Always marks the question submitted. A null answer or no match sets correct false. Otherwise
     * acceptedAnswers must be non-null, and a match needs the normalized user text to equal the
     * answer after VLuyenNoi.normalize.
     */
    public void checkAnswer() {
        submitted = true;
        if (userAnswer != null) {
            String normalizedAnswer = normalizeAnswer(userAnswer);
            for (String answer: acceptedAnswers) {
                if (normalizedAnswer.equals(VLuyenNoi.normalize(answer))) {
                    correct = true;
                    return;
                }
            }
        }
        correct = false;
    }

    /**
     * Joins the accepted answers with "\nHoặc: " between them, so ["go", "goes"] gives "go\nHoặc:
     * goes". An empty list gives "".
     */
    public String getAnswersText() {
        StringBuilder builder = new StringBuilder();
        for (String answer: acceptedAnswers) {
            if (builder.length() != 0) {
                builder.append("\nHoặc: ");
            }
            builder.append(answer);
        }
        return builder.toString();
    }

    @Override
    public String getAudio() {
        return null;
    }

    /**
     * Scores 1 only after checkAnswer found a match, otherwise 0.
     */
    @Override
    public int getCorrectCount() {
        return correct ? 1 : 0;
    }

    @Override
    public int getTotalCount() {
        return 1;
    }

    @Override
    public int getAnsweredCount() {
        return submitted ? 1 : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void prepare() {

    }

    public static final Creator<QuestionBlankRow> CREATOR = new Creator<QuestionBlankRow>() {
        @Override
        public QuestionBlankRow createFromParcel(Parcel in) {
            return new QuestionBlankRow(in);
        }

        @Override
        public QuestionBlankRow[] newArray(int size) {
            return new QuestionBlankRow[size];
        }
    };

    /**
     * userAnswer is not written, so a parceled copy comes back with it null; the read order in the
     * constructor matches this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.question);
        dest.writeStringList(this.acceptedAnswers);
        dest.writeString(this.questionType);
        dest.writeByte(this.submitted ? (byte) 1 : (byte) 0);
        dest.writeByte((byte) (this.correct ? 1 : 0));
    }

    public QuestionBlankRow() {
    }

    protected QuestionBlankRow(Parcel in) {
        this.question = in.readString();
        this.acceptedAnswers = in.createStringArrayList();
        this.questionType = in.readString();
        this.submitted = in.readByte() != 0;
        this.correct = in.readByte() != 0;
    }

}
