/*
 * Holds one video lesson that Gson fills from the JSON keys in the annotations, and that Android
 * passes between components as a Parcelable. Its sentences may arrive empty and can be filled
 * later by loadSentences from a stored object with the same id. Favorites are kept in one static
 * store that all instances share. isFavorite or setFavorite builds that store on first use at a
 * path under the audio files folder, and membership is decided by equals, which compares only
 * videoId.
 */
package english.study.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import english.study.utils.MediaUtils;
import generalUtils.AudioStorage;
import generalUtils.core.FileStorage;
import generalUtils.core.PersistentList;

import java.util.ArrayList;

public class BaiHocVideo extends ModelBase implements Parcelable {
    @SerializedName("id")
    public int videoId;
    @SerializedName("title")
    public String title;
    @SerializedName("des")
    public String description;
    @SerializedName("thumbUrl")
    public String thumbUrl;
    @SerializedName("desDetail")
    public String detailText;
    @SerializedName("youtubeUrl")
    public String youtubeUrl;

    @SerializedName("sentences")
    public ArrayList<Sentence> sentences;

    public BaiHocVideo() {

    }

    public String getYoutubeThumbnail() {
        return MediaUtils.getYoutubeThumbnail(youtubeUrl);
    }

    public Spanned getTitleHtml() {
        return Html.fromHtml(title);
    }

    /**
     * Does nothing when videoId is 0 or sentences is already set, so a loaded or parceled list is
     * never replaced. Otherwise it decrypts the stored object keyed by the id as text (for example
     * id 42 gives key "42") and takes only its sentences. A missing entry leaves sentences null.
     */
    public void loadSentences() {
        if (videoId == 0 || sentences != null) {
            return;
        }
        BaiHocVideo cached = FileStorage.decryptObject(videoId + "", BaiHocVideo.class);
        if (cached != null) {
            this.sentences = cached.sentences;
        }
    }

    /**
     * Two lessons are equal when their videoId values match, even if their other fields differ.
     * Favorite lookups and removal match on this.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof BaiHocVideo && ((BaiHocVideo) obj).videoId == videoId;
    }

    /**
     * Static, so it is created once per process and shared by every lesson; both favorite methods
     * create it if it is null.
     */
    private static PersistentList<BaiHocVideo> favoriteStore;

    public boolean isFavorite() {
        if (favoriteStore == null) {
            TypeToken<ArrayList<BaiHocVideo>> typeToken = new TypeToken<ArrayList<BaiHocVideo>>() {};
            favoriteStore = new PersistentList<>(getFavoriteStoreName(), typeToken.getType());
        }
        return favoriteStore.contains(this);
    }

    public void setFavorite(boolean favorite) {
        if (favoriteStore == null) {
            TypeToken<ArrayList<BaiHocVideo>> typeToken = new TypeToken<ArrayList<BaiHocVideo>>() {};
            favoriteStore = new PersistentList<>(getFavoriteStoreName(), typeToken.getType());
        }
        if (favorite) {
            // Stores a trimmed copy without detailText and sentences. A favorite read back from
            // the store therefore has no sentence list until loadSentences runs.
            BaiHocVideo copy = new BaiHocVideo();
            copy.videoId = this.videoId;
            copy.title = this.title;
            copy.description = this.description;
            copy.thumbUrl = this.thumbUrl;
            copy.youtubeUrl = this.youtubeUrl;
            favoriteStore.add(copy);
        }
        else {
            favoriteStore.remove(this);
        }

    }

    /**
     * The store name is the audio files folder path with "bh_favorite" appended directly, with no
     * separator added here.
     */
    public static String getFavoriteStoreName() {
        return AudioStorage.getFilesFolderPath() + "bh_favorite";
    }


    public static final Creator<BaiHocVideo> CREATOR = new Creator<BaiHocVideo>() {
        @Override
        public BaiHocVideo createFromParcel(Parcel in) {
            return new BaiHocVideo(in);
        }

        @Override
        public BaiHocVideo[] newArray(int size) {
            return new BaiHocVideo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor: id, five strings, then
     * the typed sentence list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.videoId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.detailText);
        dest.writeString(this.youtubeUrl);
        dest.writeTypedList(this.sentences);
    }

    protected BaiHocVideo(Parcel in) {
        this.videoId = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.thumbUrl = in.readString();
        this.detailText = in.readString();
        this.youtubeUrl = in.readString();
        this.sentences = in.createTypedArrayList(Sentence.CREATOR);
    }
}
