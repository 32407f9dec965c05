/*
 * Holds a matching question that pairs items from a left list with items from a right list, plus
 * content and expand text. Scoring reads score, which this class does not set, against the number
 * of left items. Both lists and their child items are Parcelable, so the question is written and
 * read as typed lists in a fixed order.
 */
package english.study.model.questions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import english.study.utils.MediaUtils;

import java.util.ArrayList;

public class QuestionMatching extends BaseQuestion {
  @SerializedName("content") public String content;
  @SerializedName("expand") public String expand;
  /**
   * Count of correct matches; assigned outside this class.
   */
  public int score;
  @SerializedName("leftChilds") public ArrayList<QuestionMatchingChild> leftChilds;
  @SerializedName("rightChilds") public ArrayList<QuestionMatchingChild> rightChilds;

  @Override public int getCorrectCount() {
    return score;
  }

  /**
   * One point is possible per left item, so a null leftChilds throws here.
   */
  @Override public int getTotalCount() {
    return leftChilds.size();
  }

  @Override public int getAnsweredCount() {
    return submitted ? 1 : 0;
  }

  @Override public String getAudio() {
    return null;
  }

  @Override public void prepare() {
  }

  public QuestionMatching() {
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Order must match the Parcel constructor: content, expand, left list, right list, score, then
   * the base fields.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.content);
    dest.writeString(this.expand);
    dest.writeTypedList(this.leftChilds);
    dest.writeTypedList(this.rightChilds);
    dest.writeInt(this.score);
    dest.writeString(this.questionType);
    dest.writeByte(this.submitted ? (byte) 1 : (byte) 0);
    dest.writeByte(this.correct ? (byte) 1 : (byte) 0);
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them.
   */
  protected QuestionMatching(Parcel in) {
    this.content = in.readString();
    this.expand = in.readString();
    this.leftChilds = in.createTypedArrayList(QuestionMatchingChild.CREATOR);
    this.rightChilds = in.createTypedArrayList(QuestionMatchingChild.CREATOR);
    this.score = in.readInt();
    this.questionType = in.readString();
    this.submitted = in.readByte() != 0;
    this.correct = in.readByte() != 0;
  }

  public static final Parcelable.Creator<QuestionMatching> CREATOR = new Parcelable.Creator<QuestionMatching>() {
    @Override public QuestionMatching createFromParcel(Parcel source) {
      return new QuestionMatching(source);
    }

    @Override public QuestionMatching[] newArray(int size) {
      return new QuestionMatching[size];
    }
  };

  /**
   * One entry on either side of the match: its text, its index value from the JSON and an optional
   * image.
   */
  public static class QuestionMatchingChild implements Parcelable {
    @SerializedName("q") public String question;
    @SerializedName("index") public int index;
    @SerializedName("img") public String image;

    /**
     * Example: question "cat" with index 2 gives "cat - 2".
     */
    @Override public String toString() {
      return question + " - " + index;
    }

    public String getImagePath() {
      return MediaUtils.getResourceUrl(image);
    }

    @Override public int describeContents() {
      return 0;
    }

    /**
     * Text, index and image; the protected constructor reads them back in the same order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.question);
      dest.writeInt(this.index);
      dest.writeString(this.image);
    }

    public QuestionMatchingChild() {
    }

    protected QuestionMatchingChild(Parcel in) {
      this.question = in.readString();
      this.index = in.readInt();
      this.image = in.readString();
    }

    public static final Creator<QuestionMatchingChild> CREATOR = new Creator<QuestionMatchingChild>() {
      @Override public QuestionMatchingChild createFromParcel(Parcel source) {
        return new QuestionMatchingChild(source);
      }

      @Override public QuestionMatchingChild[] newArray(int size) {
        return new QuestionMatchingChild[size];
      }
    };
  }
}
