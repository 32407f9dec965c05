/*
 * Base for every question type. It sets the scoring contract (correct, total and answered counts),
 * the audio and preparation hooks, and the submitted and correct flags that concrete questions set
 * and parcel. GroupQuestion builds its totals by calling these counts on its children.
 */
package english.study.model.questions;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import english.study.model.ModelBase;

public abstract class BaseQuestion extends ModelBase implements Parcelable {
    public abstract String getAudio();
    public abstract int getCorrectCount();
    public abstract int getTotalCount();
    public abstract int getAnsweredCount();
    public abstract void prepare() throws Exception;
    public boolean submitted;
    public boolean correct;

    @SerializedName("type")
    public String questionType;

    /**
     * Returns this as a GroupQuestion when it is one, otherwise null, so callers can branch
     * without a cast.
     */
    public GroupQuestion asGroup() {
        if (this instanceof GroupQuestion) {
            return (GroupQuestion) this;
        }
        return null;
    }

    public String getType() {
        return questionType;
    }

}
