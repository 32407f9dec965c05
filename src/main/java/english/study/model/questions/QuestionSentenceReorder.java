/*
 * Holds a sentence-reordering question: the learner's arranged answer is checked against
 * correctText, which also supplies the displayed text. checkAnswer sets the inherited submitted
 * and correct fields, which the count methods turn into a single 0 or 1 score. prepare downloads
 * the audio and image named in the JSON.
 */
package english.study.model.questions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import english.study.utils.MediaUtils;

public class QuestionSentenceReorder extends BaseQuestion {
  @SerializedName("correctText") public String correctText;
  @SerializedName("audio") public String audio;
  @SerializedName("img") public String image;

  public boolean checkAnswer(String answer) {
    submitted = true;
    correct = answer.equals(correctText.trim().replace("  ", " ").toLowerCase());
    return correct;
  }

  @Override
  public String getAudio() {
    return audio;
  }

  public String getImagePath() {
    return MediaUtils.getResourceUrl(image);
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

  @Override public void prepare() throws Exception {
    MediaUtils.downloadResource(audio);
    MediaUtils.downloadResource(image);
  }

  public String getDisplayText() {
    if (questionType.equals("xepchu")) return correctText.replace(" ", "");
    else return correctText;
  }

  public QuestionSentenceReorder() {
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Write order must match the Parcel constructor below.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.correctText);
    dest.writeString(this.audio);
    dest.writeString(this.image);
    dest.writeString(this.questionType);
    dest.writeByte(this.submitted ? (byte) 1 : (byte) 0);
    dest.writeByte(this.correct ? (byte) 1 : (byte) 0);
  }

  protected QuestionSentenceReorder(Parcel in) {
    this.correctText = in.readString();
    this.audio = in.readString();
    this.image = in.readString();
    this.questionType = in.readString();
    this.submitted = in.readByte() != 0;
    this.correct = in.readByte() != 0;
  }

  public static final Parcelable.Creator<QuestionSentenceReorder> CREATOR = new Parcelable.Creator<QuestionSentenceReorder>() {
    @Override public QuestionSentenceReorder createFromParcel(Parcel source) {
      return new QuestionSentenceReorder(source);
    }

    @Override public QuestionSentenceReorder[] newArray(int size) {
      return new QuestionSentenceReorder[size];
    }
  };
}
