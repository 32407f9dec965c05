/*
 * Summary of a lesson or part, holding its title, text, image and path, parsed by Gson and
 * parcelled. It ties that data to app state kept elsewhere: download status through
 * DownloadRequestHelper, keyed by childId plus a caller's key, and a hidden flag in SharedPrefs,
 * keyed by lessonPath. PartDetail builds one from its own title and description when the JSON has
 * none.
 */
package english.study.category.tienganhcoban.objs;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import english.study.model.ModelBase;

import english.study.utils.MediaUtils;
import english.study.utils.download.DownloadRequestHelper;

import generalUtils.core.SharedPrefs;

import java.util.Random;

public class PartSumary extends ModelBase implements Parcelable {
    /**
     * Has no JSON key, so it starts false after parsing, yet it is carried through parcels.
     */
    public boolean flagged;
    @SerializedName("title")
    public String title;
    @SerializedName("practice")
    public int practice;
    @SerializedName("content")
    public String content;
    @SerializedName("img")
    public String image;
    @SerializedName("pathBaiHoc")
    public String lessonPath;

    @SerializedName("childId")
    public int childId; // id used by the download helper
    @SerializedName("isShowHideBtn")
    public boolean showHideButton;
    @SerializedName("isOnePartLuyenTap")
    public boolean onePartPractice;
    @SerializedName("isNotHasResource")
    public boolean hasNoResource;

    @Override
    public String toString() {
        return title;
    }

    /**
     * Download status is keyed by childId and the caller's key, so summaries with the same childId
     * report the same status.
     */
    public boolean isDownloading(String key) {
        return DownloadRequestHelper.isPending(childId, key);
    }

    public boolean isDownloaded(String key) {
        return DownloadRequestHelper.isDownloaded(childId, key);
    }

    public String getImagePath() {
        return TextUtils.isEmpty(image) ? null : MediaUtils.getResourceUrl(image);
    }

    /**
     * Same fallback rule as in BaiHocFull: 0 becomes 100, and indexes above 228 are swapped for a
     * random 1..220. With an image set, the resource URL helper is used instead.
     */
    public String getImageUrl(int index) {
        String url;
        if (TextUtils.isEmpty(this.image)) {
            if (index == 0) index = 100;
            if (index > 228) {
                index = 1 + (new Random()).nextInt(220);
            }
            url = MediaUtils.server("http://203.0.113.22/6000tuvungtienganh/data/anh_dai_dien/dd") + index;
        } else {
            url = MediaUtils.getResourceUrl(image);
        }
        return url;
    }

    /**
     * An untitled summary always reads as not hidden. The preference key is lessonPath followed by
     * HIDE; a null path still forms a key, because string concatenation turns null into "null".
     */
    public boolean isHidden() {
        return !TextUtils.isEmpty(title) && SharedPrefs.getBoolean(lessonPath + "HIDE", false);
    }

    /**
     * Writes under the same key isHidden reads. It does not check the title, so a flag set on an
     * untitled summary is stored but never reported.
     */
    public void setHidden(boolean hidden) {
        SharedPrefs.putBooleanSync(lessonPath + "HIDE", hidden);
    }

    public void downloadImage() throws Exception {
        MediaUtils.downloadResource(image);
    }

    public PartSumary() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the constructor. flagged is declared first but is written last, and the
        // constructor reads it last too.
        dest.writeString(this.title);
        dest.writeInt(this.practice);
        dest.writeString(this.content);
        dest.writeString(this.image);
        dest.writeString(this.lessonPath);
        dest.writeInt(this.childId);
        dest.writeByte(this.showHideButton ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onePartPractice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasNoResource ? (byte) 1 : (byte) 0);
        dest.writeByte(this.flagged ? (byte) 1 : (byte) 0);
    }

    protected PartSumary(Parcel in) {
        this.title = in.readString();
        this.practice = in.readInt();
        this.content = in.readString();
        this.image = in.readString();
        this.lessonPath = in.readString();
        this.childId = in.readInt();
        this.showHideButton = in.readByte() != 0;
        this.onePartPractice = in.readByte() != 0;
        this.hasNoResource = in.readByte() != 0;
        this.flagged = in.readByte() != 0;
    }

    public static final Creator<PartSumary> CREATOR = new Creator<PartSumary>() {
        @Override
        public PartSumary createFromParcel(Parcel source) {
            return new PartSumary(source);
        }

        @Override
        public PartSumary[] newArray(int size) {
            return new PartSumary[size];
        }
    };
}
