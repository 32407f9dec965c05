/*
 * Holds one multiple-choice question of up to five options (A–E), loaded from JSON through the
 * Gson names and passed between Android components as a Parcelable. An option string marks the
 * right answer with "-ok" and may carry an explanation after ";;". The answerX methods record the
 * pick in the inherited correct and submitted fields and set one revealX flag. The getOptionX
 * methods read those same fields to build HTML labels coloured by the result. shuffleOptions only
 * reorders while nothing has been picked or submitted and no explanation is set, and prepare
 * downloads the audio, the image and, for image choices, each option.
 */
package english.study.model.questions;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import english.study.utils.MediaUtils;
import english.study.utils.audio.AudioPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class QuestionChonDapAn extends BaseQuestion {
  @SerializedName("isChoiceImg")
  public boolean choiceImg;
  @SerializedName("Q")
  public String question;
  @SerializedName("A")
  public String optionA;
  @SerializedName("B")
  public String optionB;
  @SerializedName("C")
  public String optionC;
  @SerializedName("D")
  public String optionD;
  @SerializedName("E")
  public String optionE;
  @SerializedName("Explanation")
  public String explanation;
  @SerializedName("translateQ")
  public String translation;
  @SerializedName("instruction")
  public String instruction;

  @SerializedName("ImgUrl")
  public String imageUrl;
  @SerializedName("audio")
  public String audio;
  /**
   * Which option the learner picked; formatOption only colours a picked option once submitted is
   * also true.
   */
  public boolean revealA = false;
  public boolean revealB = false;
  public boolean revealC = false;
  public boolean revealD = false;
  public boolean revealE = false;

  public String getQuestionText() {
    // Null gives an empty string. "12. Go" becomes "Go", while "2 + 2 = ?" stays as it is.
    if (question == null) return "";
    // strip a leading question number
    return question.matches("^[0-9]+\\..+") ? question.replaceFirst("[0-9]+\\.\\s*", "") : question;
  }

  /**
   * Returns null when optionA is null, so a caller can tell an absent option from an empty one,
   * which still yields its "(A) " prefix.
   */
  public String getOptionA() {
    return formatOption(optionA,"(A) ", revealA);
  }

  public String getOptionB() {
    return formatOption(optionB,"(B) ", revealB);
  }

  public String getOptionC() {
    return formatOption(optionC,"(C) ", revealC);
  }

  public String getOptionD() {
    return formatOption(optionD,"(D) ", revealD);
  }

  public String getOptionE() {
    return formatOption(optionE,"(E) ", revealE);
  }
  /**
   * Used in retry mode so that only the latest pick stays revealed.
   */
  private void resetFlags() {
    revealA = false;
    revealB = false;
    revealC = false;
    revealD = false;
    revealE = false;
  }
  /**
   * updateCorrect runs before submitted is set, so the first submitted pick decides correct and
   * later calls leave it alone. With untilCorrect true, submitted stays false, the earlier reveal
   * flag is cleared and correct follows the latest pick.
   */
  public void answerA(boolean untilCorrect) {
    updateCorrect(optionA);
    if (!untilCorrect) submitted = true;
    else resetFlags();
    revealA = true;
  }

  public void answerB(boolean untilCorrect) {
    updateCorrect(optionB);
    if (!untilCorrect) submitted = true;
    else resetFlags();
    revealB = true;
  }

  public void answerC(boolean untilCorrect) {
    updateCorrect(optionC);
    if (!untilCorrect) submitted = true;
    else resetFlags();
    revealC = true;
  }

  public void answerD(boolean untilCorrect) {
    updateCorrect(optionD);
    if (!untilCorrect) submitted = true;
    else resetFlags();
    revealD = true;
  }

  public void answerE(boolean untilCorrect) {
    updateCorrect(optionE);
    if (!untilCorrect) submitted = true;
    else resetFlags();
    revealE = true;
  }

  public void shuffleOptions() {
    // Each of the three guards makes the method return with the options left in their current
    // slots.
    if (!TextUtils.isEmpty(explanation)) return;
    if (revealA || revealB || revealC || revealD || revealE) return;
    if (submitted) return;

    // Null options are skipped and the shuffled values are written back into the leading slots,
    // for example A, B and C set with D and E null shuffles only among A–C and leaves D and E
    // null.
    ArrayList<String> options = new ArrayList<>();
    if (optionA != null) options.add(optionA);
    if (optionB != null) options.add(optionB);
    if (optionC != null) options.add(optionC);
    if (optionD != null) options.add(optionD);
    if (optionE != null) options.add(optionE);

    // Seeded from System.nanoTime(), so two calls give different orders.
    Collections.shuffle(options, new Random(System.nanoTime()));
    if (options.size() > 0) optionA = options.get(0);
    if (options.size() > 1) optionB = options.get(1);
    if (options.size() > 2) optionC = options.get(2);
    if (options.size() > 3) optionD = options.get(3);
    if (options.size() > 4) optionE = options.get(4);
  }

  public String getImagePath() {
    return MediaUtils.getResourceUrl(imageUrl);
  }

  @Override public String getAudio() {
    return AudioPlayer.resolveUrl(audio);
  }

  // An option marked "-ok" is the right one; text after ";;" is its explanation.
  private String formatOption(String option, String prefix, boolean picked) {
    // Worked example: option "Paris-ok;;capital of France", prefix "(A) ", picked and submitted.
    // The marker is removed, the split gives opt "Paris" and explain "capital of France", and the
    // result is "(A) Paris" in blue followed by the explanation in blue after a <br>. A null
    // option returns null.
    String result = null;
    boolean pickedAndSubmitted = picked && submitted;
    if (option != null) {
      if (option.length() == 0) {
        result = pickedAndSubmitted ? "<font color='red'> " + prefix +" </font>" : prefix;
      } else {
        boolean isCorrect = false;
        if (option.contains("-ok")) {
          option = option.replace("-ok", "");
          isCorrect = true;
        }

        String[] words = option.split(";;");
        String opt = words[0].trim();
        String explain = words.length >= 2 ? words[1].trim() : null;
        String appendPrefix = prefix;
        // After submission, a wrong pick is red, the right option is blue whether picked or not,
        // and any other option is plain. Before submission, every option is plain.
        if (submitted) {
          if (pickedAndSubmitted && !isCorrect) appendPrefix = "<font color='red'>" + prefix + opt + "</font>";
          else if (isCorrect) appendPrefix = "<font color='blue'>" + prefix + opt + "</font>";
          else appendPrefix = prefix + opt;
        } else {
          appendPrefix += opt;
        }
        // The explanation is shown only for the option the learner picked, and only after
        // submission.
        if (pickedAndSubmitted && explain != null) appendPrefix += "<font color='blue'><br>(" + explain + ")</font>";
        result = appendPrefix;
      }
    }
    return result;
  }

  /**
   * Once submitted is true, the stored result is frozen.
   */
  private void updateCorrect(String option) {
    if (!submitted) {
      if (isCorrectOption(option)) correct = true;
      else correct = false;
    }
  }

  /**
   * Matches the "-ok" marker anywhere in the string, so an option whose text happens to contain
   * "-ok" also counts as correct.
   */
  public boolean isCorrectOption(String option) {
    return option != null && option.contains("-ok");
  }

  @Override
  public void prepare() throws Exception {
    // When choiceImg is set, each option string is a resource path, fetched with its "-ok" marker
    // removed.
    if (choiceImg) {
      if (optionA != null) MediaUtils.downloadResource(optionA.replace("-ok", ""));
      if (optionB != null) MediaUtils.downloadResource(optionB.replace("-ok", ""));
      if (optionC != null) MediaUtils.downloadResource(optionC.replace("-ok", ""));
      if (optionD != null) MediaUtils.downloadResource(optionD.replace("-ok", ""));
      if (optionE != null) MediaUtils.downloadResource(optionE.replace("-ok", ""));
    }
    MediaUtils.downloadResource(audio);
    MediaUtils.downloadResource(imageUrl);
  }

  @Override public int getCorrectCount() {
    return correct ? 1 : 0;
  }

  @Override public int getTotalCount() {
    return 1;
  }

  @Override
  public int getAnsweredCount() {
    return submitted ? 1 : 0;
  }

  /**
   * A question parsed without a type reports "multi_choice".
   */
  @Override public String getType() {
    return questionType == null ? "multi_choice" : super.getType();
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Write order must match the Parcel constructor field for field, since Parcel data is read back
   * by position.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.question);
    dest.writeString(this.translation);
    dest.writeString(this.optionA);
    dest.writeString(this.optionB);
    dest.writeString(this.optionC);
    dest.writeString(this.optionD);
    dest.writeString(this.optionE);
    dest.writeString(this.imageUrl);
    dest.writeString(this.audio);
    dest.writeString(this.explanation);
    dest.writeByte(this.revealA ? (byte) 1 : (byte) 0);
    dest.writeByte(this.revealB ? (byte) 1 : (byte) 0);
    dest.writeByte(this.revealC ? (byte) 1 : (byte) 0);
    dest.writeByte(this.revealD ? (byte) 1 : (byte) 0);
    dest.writeByte(this.revealE ? (byte) 1 : (byte) 0);
    dest.writeString(this.questionType);
    dest.writeByte(this.submitted ? (byte) 1 : (byte) 0);
    dest.writeByte(this.correct ? (byte) 1 : (byte) 0);
    dest.writeByte(this.choiceImg ? (byte) 1 : (byte) 0);
    dest.writeString(this.instruction);
  }

  public QuestionChonDapAn() {
  }

  protected QuestionChonDapAn(Parcel in) {
    this.question = in.readString();
    this.translation = in.readString();
    this.optionA = in.readString();
    this.optionB = in.readString();
    this.optionC = in.readString();
    this.optionD = in.readString();
    this.optionE = in.readString();
    this.imageUrl = in.readString();
    this.audio = in.readString();
    this.explanation = in.readString();
    this.revealA = in.readByte() != 0;
    this.revealB = in.readByte() != 0;
    this.revealC = in.readByte() != 0;
    this.revealD = in.readByte() != 0;
    this.revealE = in.readByte() != 0;
    this.questionType = in.readString();
    this.submitted = in.readByte() != 0;
    this.correct = in.readByte() != 0;
    this.choiceImg = in.readByte() != 0;
    this.instruction = in.readString();
  }

  /**
   * Rebuilds instances from a Parcel through the protected constructor.
   */
  public static final Parcelable.Creator<QuestionChonDapAn> CREATOR = new Parcelable.Creator<QuestionChonDapAn>() {
    @Override public QuestionChonDapAn createFromParcel(Parcel source) {
      return new QuestionChonDapAn(source);
    }

    @Override public QuestionChonDapAn[] newArray(int size) {
      return new QuestionChonDapAn[size];
    }
  };
}
