/*
 * Holds one usage sample for a vocabulary word: a phrase with its audio, an example sentence with
 * its translation, an image and an audio reference. Gson fills it from the annotated keys, and
 * VocabularyObj carries a list of these and calls cacheMedia on each. Parcelable writes and reads
 * the six strings in one fixed order.
 */
package english.study.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import english.study.utils.MediaUtils;

public class VocaSample implements Parcelable {
    @SerializedName("phrases")
    public String phrase;
    @SerializedName("ph_audio")
    public String phraseAudio;
    @SerializedName("sentence")
    public String sentence;
    @SerializedName("translate")
    public String translation;
    @SerializedName("img")
    public String image;
    @SerializedName("audio")
    public String audio;

    @Override
    public String toString() {
        return sentence + " - " + translation;
    }

    /**
     * Returns MediaUtils.getResourceUrl applied to the image field.
     */
    public String getImageUrl(String path) {
        return MediaUtils.getResourceUrl(image);
    }

    /**
     * Gives the raw audio value, or null when it is null or empty, so callers only need a null
     * check.
     */
    public String getAudioUrl(String path) {
        return TextUtils.isEmpty(audio) ? null : audio;
    }

    /**
     * Downloads image, then audio, then phraseAudio; an exception from one download stops the rest
     * and reaches the caller.
     */
    public void cacheMedia() throws Exception {
        MediaUtils.downloadResource(image);
        MediaUtils.downloadResource(audio);
        MediaUtils.downloadResource(phraseAudio);
    }


    public static final Creator<VocaSample> CREATOR = new Creator<VocaSample>() {
        @Override
        public VocaSample createFromParcel(Parcel in) {
            return new VocaSample(in);
        }

        @Override
        public VocaSample[] newArray(int size) {
            return new VocaSample[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here (phrase, phraseAudio, sentence, translation, image, audio) must match the
     * Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phrase);
        dest.writeString(this.phraseAudio);
        dest.writeString(this.sentence);
        dest.writeString(this.translation);
        dest.writeString(this.image);
        dest.writeString(this.audio);
    }

    public VocaSample() {
    }

    protected VocaSample(Parcel in) {
        this.phrase = in.readString();
        this.phraseAudio = in.readString();
        this.sentence = in.readString();
        this.translation = in.readString();
        this.image = in.readString();
        this.audio = in.readString();
    }
}
