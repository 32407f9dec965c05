/*
 * Holds one lesson sentence, its translation and an audio reference, as read by Gson from keys
 * "s", "sTranslate" and "audio" and passed between Android components through Parcelable.
 */
package english.study.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import english.study.utils.MediaUtils;

public class Sentence extends ModelBase implements Parcelable {
    @SerializedName("s")
    public String sentence;
    @SerializedName("sTranslate")
    public String translation;
    @SerializedName("audio")
    public String audio;

    /**
     * Passes the audio reference to MediaUtils.downloadResource; any exception it throws goes to
     * the caller.
     */
    public void prepareAudio() throws Exception {
        MediaUtils.downloadResource(audio);
    }

    public static final Creator<Sentence> CREATOR = new Creator<Sentence>() {
        @Override
        public Sentence createFromParcel(Parcel in) {
            return new Sentence(in);
        }

        @Override
        public Sentence[] newArray(int size) {
            return new Sentence[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three strings are written in the same order the Parcel constructor reads them; changing
     * one side alone shifts every field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sentence);
        dest.writeString(this.translation);
        dest.writeString(this.audio);
    }

    public Sentence() {
    }

    protected Sentence(Parcel in) {
        this.sentence = in.readString();
        this.translation = in.readString();
        this.audio = in.readString();
    }
}
