package english.study.model.questions;

import android.os.Parcel;

/**
 * Adds zero to every count, has no audio and nothing to prepare. No fields are parceled, so
 * questionType, submitted and correct come back at their defaults.
 */
public class BaseQuestionAds extends BaseQuestion {

    @Override
    public String getAudio() {
        return null;
    }

    @Override
    public int getCorrectCount() {
        return 0;
    }

    @Override
    public int getTotalCount() {
        return 0;
    }

    @Override
    public int getAnsweredCount() {
        return 0;
    }

    @Override
    public void prepare() throws Exception {

    }


    public static final Creator<BaseQuestionAds> CREATOR = new Creator<BaseQuestionAds>() {
        @Override
        public BaseQuestionAds createFromParcel(Parcel in) {
            return new BaseQuestionAds(in);
        }

        @Override
        public BaseQuestionAds[] newArray(int size) {
            return new BaseQuestionAds[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public BaseQuestionAds() {
    }

    protected BaseQuestionAds(Parcel in) {
    }
}
