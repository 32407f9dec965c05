/*
 * Groups child questions under shared title, content, tapescript and audio. Its counts are the
 * sums of its children's counts, and prepare downloads the group audio and prepares the main
 * question and each child. Children are added through addQuestion, since Gson does not fill them.
 * When parceled, the children and the main question travel as nested Parcelables with their own
 * CREATORs.
 */
package english.study.model.questions;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import english.study.utils.MediaUtils;

import java.util.ArrayList;

/**
 * subQuestions and mainQuestion are transient, so Gson skips them; they are parceled with the rest.
 */
public class GroupQuestion extends BaseQuestion {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("tapescript")
    public String tapescript;
    @SerializedName("audio")
    public String audioUrl;
    /**
     * Created on the first addQuestion call and stays null until then.
     */
    public transient ArrayList<BaseQuestion> subQuestions;
    public transient BaseQuestion mainQuestion;

    public void addQuestion(BaseQuestion question) {
        if (subQuestions == null) {
            subQuestions = new ArrayList<>();
        }
        subQuestions.add(question);
    }

    /**
     * Needs subQuestions to be non-null, so at least one addQuestion call must come first. For
     * example, children with correct counts 1, 0 and 1 give 2; a nested group adds its own sum.
     */
    @Override
    public int getCorrectCount() {
        int total = 0;
        for (BaseQuestion sub: subQuestions) {
            total += sub.getCorrectCount();
        }
        return total;
    }

    /**
     * Sums the children's totals. With three single questions that is 3, because each one reports
     * a total of 1.
     */
    @Override
    public int getTotalCount() {
        int total = 0;
        for (BaseQuestion sub: subQuestions) {
            total += sub.getTotalCount();
        }
        return total;
    }

    /**
     * Sums the children's answered counts; for single questions each submitted child adds 1.
     */
    @Override
    public int getAnsweredCount() {
        int total = 0;
        for (BaseQuestion sub: subQuestions) {
            total += sub.getAnsweredCount();
        }
        return total;
    }

    @Override
    public String getAudio() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prepares the main question first, then downloads the group audio, then prepares each child
     * in order. An exception at any step stops the later steps.
     */
    @Override
    public void prepare() throws Exception {
        if (mainQuestion != null) {
            mainQuestion.prepare();
        }
        MediaUtils.downloadResource(audioUrl);
        if (subQuestions != null) {
            for (BaseQuestion sub: subQuestions) {
                sub.prepare();
            }
        }
    }

    public static final Creator<GroupQuestion> CREATOR = new Creator<GroupQuestion>() {
        @Override
        public GroupQuestion createFromParcel(Parcel in) {
            return new GroupQuestion(in);
        }

        @Override
        public GroupQuestion[] newArray(int size) {
            return new GroupQuestion[size];
        }
    };

    /**
     * The Parcel constructor reads the fields back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.questionType);
        dest.writeByte(this.submitted ? (byte) 1 : (byte) 0);
        dest.writeByte((byte) (this.correct ? 1 : 0));
        dest.writeString(this.title);
        dest.writeString(this.tapescript);
        dest.writeString(this.audioUrl);
        dest.writeList(this.subQuestions);
        dest.writeParcelable(this.mainQuestion, flags);
    }

    public GroupQuestion() {
    }

    protected GroupQuestion(Parcel in) {
        this.content = in.readString();
        this.questionType = in.readString();
        this.submitted = in.readByte() != 0;
        this.correct = in.readByte() != 0;
        this.title = in.readString();
        this.tapescript = in.readString();
        this.audioUrl = in.readString();
        // Both reads use BaseQuestion's class loader, so each child is rebuilt through the CREATOR
        // of its own concrete class.
        this.subQuestions = in.readArrayList(BaseQuestion.class.getClassLoader());
        this.mainQuestion = in.readParcelable(BaseQuestion.class.getClassLoader());
    }
}
