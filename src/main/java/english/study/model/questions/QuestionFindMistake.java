/*
 * Holds a find-the-mistake question as a list of word items, each flagged by isMistake, and scores
 * it as a single item from the inherited correct and submitted fields. It has no audio or media to
 * prepare. It is passed between components as a Parcelable, writing the word list and base fields
 * in the order its Parcel constructor reads them.
 */
package english.study.model.questions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionFindMistake extends BaseQuestion {
  /**
   * Words of the sentence in display order, as given in the JSON.
   */
  @SerializedName("vocas") public ArrayList<VocaItem> vocas;

  @Override public int getCorrectCount() {
    return correct ? 1 : 0;
  }

  @Override public int getTotalCount() {
    return 1;
  }

  @Override public int getAnsweredCount() {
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

  /**
   * writeList serialises each VocaItem through Serializable; the constructor reads the list back
   * first with VocaItem's class loader.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.vocas);
    dest.writeString(this.questionType);
    dest.writeByte(this.submitted ? (byte) 1 : (byte) 0);
    dest.writeByte(this.correct ? (byte) 1 : (byte) 0);
  }

  public QuestionFindMistake() {
  }

  protected QuestionFindMistake(Parcel in) {
    this.vocas = new ArrayList<>();
    in.readList(this.vocas, VocaItem.class.getClassLoader());
    this.questionType = in.readString();
    this.submitted = in.readByte() != 0;
    this.correct = in.readByte() != 0;
  }

  public static final Parcelable.Creator<QuestionFindMistake> CREATOR = new Parcelable.Creator<QuestionFindMistake>() {
    @Override public QuestionFindMistake createFromParcel(Parcel source) {
      return new QuestionFindMistake(source);
    }

    @Override public QuestionFindMistake[] newArray(int size) {
      return new QuestionFindMistake[size];
    }
  };

  /**
   * Implements Serializable so Parcel.writeList and readList can carry it.
   */
  public static class VocaItem implements Serializable {
    @SerializedName("voca") public String voca;
    @SerializedName("isMistake") public boolean isMistake;
  }
}
