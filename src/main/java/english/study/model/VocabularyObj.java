/*
 * Holds one vocabulary entry (word, transcript, type, audio, image, meaning) and its list of
 * VocaSample usages, filled by Gson from the annotated keys. cacheMedia downloads the entry's own
 * media and then each sample's. Parcelable carries the strings and the sample list in one fixed
 * order, and equality rests only on the word text.
 */
package english.study.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import english.study.utils.MediaUtils;

import java.util.ArrayList;

public class VocabularyObj extends ModelBase implements Parcelable {
    @SerializedName("voca")
    public String word;
    @SerializedName("transcript")
    public String transcript;
    @SerializedName("type")
    public String type;
    @SerializedName("audio")
    public String audio;
    @SerializedName("img")
    public String image;
    @SerializedName("meaning")
    public String meaning;
    @SerializedName("vocalSample")
    public ArrayList<VocaSample> samples;

    /**
     * True only when there are no samples (null or empty list) and the image is non-empty. For
     * example, zero samples with image "cat.png" gives true, while one sample gives false whatever
     * the image holds.
     */
    public boolean hasImageOnly() {
        return (samples == null || samples.size() <= 0) && !TextUtils.isEmpty(image);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only the word text. An entry whose word is null is never equal to anything, not
        // even itself.
        if (obj instanceof VocabularyObj && word != null) {
            VocabularyObj other = (VocabularyObj) obj;
            return word.equals(other.word);
        }
        return false;
    }

    @Override
    public String toString() {
        // For example, word "cat" and meaning "con mèo" give "cat - con mèo".
        return word + " - " + meaning;
    }

    public String getImageUrl() {
        return MediaUtils.getResourceUrl(image);
    }

    /**
     * Returns audio unchanged, or null when it is null or empty.
     */
    public String getAudioUrl(String path) {
        return TextUtils.isEmpty(audio) ? null : audio;
    }

    /**
     * Downloads the entry's audio, then its image, then each sample's media in list order. The
     * first exception stops the loop and is passed to the caller, so later samples stay
     * undownloaded.
     */
    public void cacheMedia() throws Exception {
        MediaUtils.downloadResource(audio);
        MediaUtils.downloadResource(image);
        if (samples != null) {
            for (VocaSample sample : samples) {
                sample.cacheMedia();
            }
        }
    }


    public static final Creator<VocabularyObj> CREATOR = new Creator<VocabularyObj>() {
        @Override
        public VocabularyObj createFromParcel(Parcel in) {
            return new VocabularyObj(in);
        }

        @Override
        public VocabularyObj[] newArray(int size) {
            return new VocabularyObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The six strings go first and the typed sample list goes last, the same order the Parcel
     * constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.word);
        dest.writeString(this.transcript);
        dest.writeString(this.type);
        dest.writeString(this.audio);
        dest.writeString(this.image);
        dest.writeString(this.meaning);
        dest.writeTypedList(this.samples);
    }

    public VocabularyObj() {
    }

    protected VocabularyObj(Parcel in) {
        this.word = in.readString();
        this.transcript = in.readString();
        this.type = in.readString();
        this.audio = in.readString();
        this.image = in.readString();
        this.meaning = in.readString();
        this.samples = in.createTypedArrayList(VocaSample.CREATOR);
    }
}
