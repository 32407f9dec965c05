/*
 * Holds a word-grouping question in which groups names the categories and listVocas holds the word
 * lists. getCorrectCount reports score, which this class never sets itself. getTotalCount counts
 * every word across all lists. It is passed as a Parcelable whose field order must stay the same
 * in writeToParcel and the Parcel constructor.
 */
package english.study.model.questions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuestionGroupWord extends BaseQuestion {
  @SerializedName("listVocas") public ArrayList<ArrayList<String>> listVocas;
  @SerializedName("groups") public ArrayList<String> groups;
  /**
   * Number of words placed correctly; it is assigned from outside this class and carried through
   * the Parcel.
   */
  public int score;

  @Override public int getCorrectCount() {
    return score;
  }

  /**
   * Sums the inner list sizes, for example [[a, b], [c]] gives 3, while getAnsweredCount below
   * reports only 0 or 1.
   */
  @Override public int getTotalCount() {
    int total = 0;
    for (ArrayList<String> vocas : listVocas) {
      total += vocas.size();
    }
    return total;
  }

  @Override
  public int getAnsweredCount() {
    return submitted ? 1 : 0;
  }

  @Override public String getAudio() {
    return null;
  }

  @Override public void prepare() {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringList(this.groups);
    dest.writeString(this.questionType);
    dest.writeByte(this.submitted ? (byte) 1 : (byte) 0);
    dest.writeByte(this.correct ? (byte) 1 : (byte) 0);
    // The nested lists go through writeList and come back through readArrayList, read after the
    // two flags to match this order.
    dest.writeList(this.listVocas);
    dest.writeInt(this.score);
  }

  public QuestionGroupWord() {
  }

  protected QuestionGroupWord(Parcel in) {
    this.groups = in.createStringArrayList();
    this.questionType = in.readString();
    this.submitted = in.readByte() != 0;
    this.correct = in.readByte() != 0;
    this.listVocas = in.readArrayList(String.class.getClassLoader());
    this.score = in.readInt();
  }

  public static final Parcelable.Creator<QuestionGroupWord> CREATOR = new Parcelable.Creator<QuestionGroupWord>() {
    @Override public QuestionGroupWord createFromParcel(Parcel source) {
      return new QuestionGroupWord(source);
    }

    @Override public QuestionGroupWord[] newArray(int size) {
      return new QuestionGroupWord[size];
    }
  };
}
