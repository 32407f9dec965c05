/*
 * A question whose answer is picked from a list of words, each word carrying its own correct flag.
 * It reports a total of 1, a correct count from the base correct flag and an answered count from
 * submitted. Parcelable keeps the question, the choices list, the type and the two flags.
 */
package english.study.model.questions;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionChoiceWord extends BaseQuestion {
    @SerializedName("q")
    public String question;

    /**
     * Serializable, so Parcel.writeList can store each choice. Its correct flag marks the right
     * word and is separate from the question-level correct flag.
     */
    public static class WordChoice implements Serializable {
        @SerializedName("q")
        public String text;
        @SerializedName("isCorrect")
        public boolean correct;

        @Override
        public String toString() {
            return text + " - " + correct;
        }
    }

    @SerializedName("wordsChoice")
    public ArrayList<WordChoice> choices;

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
    public String getAudio() {
        return null;
    }

    @Override
    public void prepare() {

    }

    public static final Creator<QuestionChoiceWord> CREATOR = new Creator<QuestionChoiceWord>() {
        @Override
        public QuestionChoiceWord createFromParcel(Parcel in) {
            return new QuestionChoiceWord(in);
        }

        @Override
        public QuestionChoiceWord[] newArray(int size) {
            return new QuestionChoiceWord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the choices with writeList, which the constructor reads back into a fresh list; the
     * fields follow in the same order on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.question);
        dest.writeList(this.choices);
        dest.writeString(this.questionType);
        dest.writeByte(this.submitted ? (byte) 1 : (byte) 0);
        dest.writeByte((byte) (this.correct ? 1 : 0));
    }

    public QuestionChoiceWord() {
    }

    /**
     * The list is created before readList because readList appends into the list it is given;
     * WordChoice's class loader is passed to resolve the serialized choices.
     */
    protected QuestionChoiceWord(Parcel in) {
        this.question = in.readString();
        this.choices = new ArrayList<>();
        in.readList(this.choices, WordChoice.class.getClassLoader());
        this.questionType = in.readString();
        this.submitted = in.readByte() != 0;
        this.correct = in.readByte() != 0;
    }
}
