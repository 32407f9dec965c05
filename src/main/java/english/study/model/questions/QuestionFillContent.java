/*
 * Holds a fill-in-the-blank question whose text marks each blank with eight dots, with correct
 * answers held by position in correctAnswers and the learner's answers in userAnswers.
 * setUserAnswer and addAnswer fill userAnswers, evaluate sets submitted and correct, and
 * getCorrectCount scores each blank by trimmed, case-insensitive comparison. parseContent turns
 * the question into HTML with each blank filled by the user's or the right answer and coloured by
 * the submitted state. It also returns the character ranges of those fillers in the rendered text.
 */
package english.study.model.questions;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import english.study.utils.MediaUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class QuestionFillContent extends BaseQuestion {
  @SerializedName("q")
  public String question;
  @SerializedName("answers")
  public ArrayList<String> correctAnswers;
  @SerializedName("img")
  public String image;
  @SerializedName("audio")
  public String audio;
  @SerializedName("expand")
  public String expand;
  @SerializedName("instruction")
  public String instruction;
  @SerializedName("position")
  public int position;
  /**
   * Index i holds the answer to blank i; a null entry means that blank is unanswered.
   */
  public ArrayList<String> userAnswers = new ArrayList<>();

  public void addAnswer(String answer) {
    userAnswers.add(answer);
  }

  /**
   * submitted needs at least one entry, even a null one, and correct is only ever set to true
   * here, never back to false. Example: correct answers "go" and "went" with user answers "Go" and
   * " went " score 2 of 2, so correct becomes true.
   */
  public void evaluate() {
    if (userAnswers.size() > 0) submitted = true;
    if (getCorrectCount() == getTotalCount()) correct = true;
  }

  @Override public int getCorrectCount() {
    int correctCount = 0;
    // Case-insensitive and trimmed, as parseContent shows it, position by position; missing or
    // null answers score nothing.
    for (int i = 0; i < correctAnswers.size(); i++) {
      String correctAnswer = correctAnswers.get(i);
      String userAnswer = i >= userAnswers.size() ? null : userAnswers.get(i);
      if (userAnswer != null && correctAnswer.trim().toLowerCase().equals(userAnswer.trim().toLowerCase()))
        correctCount += 1;
    }
    return correctCount;
  }

  @Override public int getTotalCount() {
    return correctAnswers.size();
  }

  /**
   * Counts list entries, including the null placeholders added by setUserAnswer.
   */
  @Override public int getAnsweredCount() {
    return userAnswers.size();
  }

  /**
   * Pads with nulls up to index, for example an empty list with index 2 gets three nulls before
   * slot 2 is set. An empty answer is stored as null so it scores as unanswered.
   */
  public void setUserAnswer(String answer, int index) {
    if (index >= userAnswers.size()) {
      do {
        userAnswers.add(null);
      }
      while (userAnswers.size() <= index);
    }
    if (TextUtils.isEmpty(answer)) answer = null;
    userAnswers.set(index, answer);
  }

  // Blanks are written as "........" in the question; each one is wrapped in [[[ ]]] to find its span.
  public ParsedBlanks parseContent() {
    final String BLANK = "........";
    final ArrayList<BlankSpan> blanks = new ArrayList<>();
    String _question = question.trim();
    // The test formatted.length() != 0 stands for "not the first part", so an empty leading part
    // would drop the first blank. The padding also keeps split from discarding a trailing empty
    // part, which would lose a final blank. Example: "........ is blue" becomes " ........ is
    // blue", which splits into " " and " is blue".
    if (_question.startsWith(BLANK)) _question = " " + _question;
    if (_question.endsWith(BLANK)) _question = _question + " ";

    ArrayList<String> parts = new ArrayList<>(Arrays.asList(_question.split("\\.\\.\\.\\.\\.\\.\\.\\.")));
    StringBuilder formatted = new StringBuilder();
    int blankIdx = 0;
    for (String part : parts) {
      // A blank is inserted before every part except the first, so n blanks give n + 1 parts.
      if (formatted.length() != 0) {
        String userAnswer = blankIdx >= userAnswers.size() ? null : userAnswers.get(blankIdx);
        String formatAnswer;
        // After submission a right answer shows in blue italics, a wrong one in red followed by
        // the right one in blue, and an empty blank shows the right answer in amber. Before
        // submission a typed answer shows in amber and an empty blank keeps the dots.
        if (submitted) {
          String rightAnswer = correctAnswers.get(blankIdx);
          if (userAnswer != null) {
            boolean isCorrect = rightAnswer.trim().toLowerCase().equals(userAnswer.trim().toLowerCase());
            if (isCorrect) {
              formatAnswer = String.format("<font color=\"#0004FF\"><i>[[[%s]]]</i></font>", userAnswer);
            } else {
              formatAnswer = String.format("<font color=\"#ff0000\">[[[%s]]]</font>(<font color=\"#0004FF\">%s</font>)", userAnswer, rightAnswer);
            }
          } else {
            formatAnswer = String.format("<font color=\"#d8ad00\">[[[%s]]]</font>", rightAnswer);
          }
        } else {
          if (userAnswer != null) {
            formatAnswer = String.format("<font color=\"#d8ad00\">[[[%s]]]</font>", userAnswer);
          } else {
            formatAnswer = "[[[" + BLANK + "]]]";
          }
        }

        formatted.append(formatAnswer);
        blankIdx++;
      }
      formatted.append(part);
    }

    String contentFormatted = formatted.toString().trim();
    // Html.fromHtml strips the markup, so the split on "[[[" works on the visible text only.
    ArrayList<String> contents = new ArrayList<>(Arrays.asList(Html.fromHtml(contentFormatted).toString().split("\\[\\[\\[")));

    StringBuilder sb = new StringBuilder();
    blankIdx = 0;
    // Offsets are measured in sb, the rendered text without markers. Example: "I [[[go]]] home"
    // gives pieces "I " and "go]]] home", so the span covers 2 to 4 with blank index 0.
    for (String content : contents) {
      if (content.contains("]]]")) {
        String[] words = content.split("\\]\\]\\]");
        String item = words[0];
        blanks.add(new BlankSpan(sb.length(), sb.length() + item.length(), blankIdx++, item));
        sb.append(item);
        if (words.length > 1) sb.append(words[1]);
      } else {
        sb.append(content);
      }
    }

    ParsedBlanks blankInfo = new ParsedBlanks();
    // The returned text still contains the HTML markup and only drops the markers. The spans index
    // the rendered form of this text, not this string.
    blankInfo.text = contentFormatted.replace("[[[", "").replace("]]]", "");
    blankInfo.spans = blanks;
    return blankInfo;
  }

  @Override public String getAudio() {
    return audio;
  }

  /**
   * Result of parseContent: HTML text plus one span per blank.
   */
  public static class ParsedBlanks {
    public String text;
    public ArrayList<BlankSpan> spans;
  }

  /**
   * Start is inclusive and end exclusive, blankIndex is the blank's position in the question, and
   * text is the filler shown.
   */
  public static class BlankSpan {
    public int startIndex, endIndex;
    public int blankIndex;
    public String text;

    public BlankSpan(int startIndex, int endIndex, int blankIndex, String text) {
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.blankIndex = blankIndex;
      this.text = text;
    }
  }

  public String getImagePath() {
    return MediaUtils.getResourceUrl(image);
  }

  @Override public void prepare() throws Exception {
    MediaUtils.downloadResource(audio);
    MediaUtils.downloadResource(image);
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Write order must match the Parcel constructor.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.question);
    dest.writeStringList(this.correctAnswers);
    dest.writeString(this.image);
    dest.writeString(this.audio);
    dest.writeString(this.expand);
    dest.writeString(this.questionType);
    dest.writeByte(this.submitted ? (byte) 1 : (byte) 0);
    dest.writeByte(this.correct ? (byte) 1 : (byte) 0);
    dest.writeString(this.instruction);
    dest.writeInt(this.position);
    dest.writeStringList(this.userAnswers);
  }

  public QuestionFillContent() {
  }

  protected QuestionFillContent(Parcel in) {
    this.question = in.readString();
    this.correctAnswers = in.createStringArrayList();
    this.image = in.readString();
    this.audio = in.readString();
    this.expand = in.readString();
    this.questionType = in.readString();
    this.submitted = in.readByte() != 0;
    this.correct = in.readByte() != 0;
    this.instruction = in.readString();
    this.position = in.readInt();
    this.userAnswers = in.createStringArrayList();
  }

  /**
   * When the base class supplies no group, this question is wrapped alone in a new GroupQuestion.
   */
  @Override
  public GroupQuestion asGroup() {
    GroupQuestion groupQuestion = super.asGroup();
    if (groupQuestion == null) {
      groupQuestion = new GroupQuestion();
      groupQuestion.addQuestion(this);
    }
    return groupQuestion;
  }

  public static final Parcelable.Creator<QuestionFillContent> CREATOR = new Parcelable.Creator<QuestionFillContent>() {
    @Override public QuestionFillContent createFromParcel(Parcel source) {
      return new QuestionFillContent(source);
    }

    @Override public QuestionFillContent[] newArray(int size) {
      return new QuestionFillContent[size];
    }
  };
}
