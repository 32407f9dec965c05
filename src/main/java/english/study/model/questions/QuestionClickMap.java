/*
 * A one-point question whose score comes from the submitted and correct flags of BaseQuestion. It
 * has no audio and nothing to prepare. It travels in a Parcel as its type string followed by the
 * two flags.
 */
package english.study.model.questions;

import android.os.Parcel;

/**
 * A question answered by clicking on a map. No view shows it yet; it counts as one point.
 */
public class QuestionClickMap extends BaseQuestion {

    @Override
    public String getAudio() {
        return null;
    }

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
    public void prepare() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.questionType);
        // Each boolean is written as one byte, and the Parcel constructor must read the same three
        // values in this same order.
        dest.writeByte(this.submitted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.correct ? (byte) 1 : (byte) 0);
    }

    public QuestionClickMap() {
    }

    protected QuestionClickMap(Parcel in) {
        this.questionType = in.readString();
        // Any non-zero byte reads as true.
        this.submitted = in.readByte() != 0;
        this.correct = in.readByte() != 0;
    }

    public static final Creator<QuestionClickMap> CREATOR = new Creator<QuestionClickMap>() {
        @Override
        public QuestionClickMap createFromParcel(Parcel in) {
            return new QuestionClickMap(in);
        }

        @Override
        public QuestionClickMap[] newArray(int size) {
            return new QuestionClickMap[size];
        }
    };
}
