/*
 * Holds one lesson as Gson parses it from the JSON keys named in its annotations, and carries it
 * between Android components as a Parcelable. The type number picks the folder the lesson's parts
 * are read from, and getTypeTitle turns it into a category label. The image field decides whether
 * getImageUrl points at the lesson's own resource or at a numbered fallback picture. The parcel
 * constructor reads the fields in the same order writeToParcel writes them, so the two must change
 * together.
 */
package english.study.category.tienganhcoban.objs;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import english.ngu.phap.practivce.R;

import english.study.model.ModelBase;
import english.study.utils.MediaUtils;

import generalUtils.ui.MyApplication;

import java.util.ArrayList;
import java.util.Random;

public class BaiHocFull extends ModelBase implements Parcelable {

    // relative folder of this lesson, chosen by its type
    public String getFolderPath() {
        // Types 4, 5, 6, 9 and 13 have their own folder; every other type is listed from
        // "b1/summary" (BaiHocListLoader), so its parts are in "b1/". For example, type 5 with id
        // "12" gives "nguphap/12/", type 15 with id "2" gives "b1/2/".
        switch (type) {
            case 4:
                return String.format("gammar_practice/%s/", id);
            case 5:
                return String.format("nguphap/%s/", id);
            case 6:
                return String.format("tuvung/%s/", id);
            case 9:
                return String.format("coban1/%s/", id);
            case 13:
                return String.format("luyen_nghe/%s/", id);
            default:
                return String.format("b1/%s/", id);
        }
    }

    /**
     * Builds the picture URL. With no image, the index picks a numbered fallback picture: 0
     * becomes 100, and anything above 228 is replaced by a random number from 1 to 220. So index 5
     * gives picture 5, while 300 gives some picture in 1..220 that can change on each call.
     * Negative values pass through unchanged. With an image, its name is appended to the resource
     * folder instead.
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
            url = MediaUtils.server("http://203.0.113.22/data/resource/") + image;
        }
        return url;
    }

    /**
     * Gson fills these fields from the quoted keys, so a Java field can be renamed freely, but
     * changing a key breaks parsing.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public int type;
    @SerializedName("title")
    public String title;
    @SerializedName("img")
    public String image;
    @SerializedName("fullSumaryAllLesson")
    public ArrayList<PartSumary> partSumaries;

    /**
     * Maps a lesson type to a category label from string resources. Types 4 and 6 have folders in
     * getFolderPath but no case here, so they fall to the default.
     */
    public static String getTypeTitle(int type) {
        switch (type) {
            case 9:
                return MyApplication.getResString(R.string.tieng_anh_co_ban1);
            case 10:
                return MyApplication.getResString(R.string.tieng_anh_co_ban2);
            case 12:
                return MyApplication.getResString(R.string.luyen_thi_B1);
            case 5:
                return MyApplication.getResString(R.string.ngu_phap);
            case 13:
                return MyApplication.getResString(R.string.ky_nang_nghe);
            case 14:
                return MyApplication.getResString(R.string.ky_nang_noi);
            case 15:
                return MyApplication.getResString(R.string.ky_nang_doc);
            case 16:
                return MyApplication.getResString(R.string.ky_nang_viet);
            default:
                // Types that no category names show their number as text, so 7 gives "7".
                return "" + type;
        }
    }

    public BaiHocFull() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values without names, so this order must match the parcel constructor
        // field for field. A new field goes at the same position in both.
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeTypedList(this.partSumaries);
    }

    protected BaiHocFull(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.title = in.readString();
        this.image = in.readString();
        // The list is rebuilt through PartSumary.CREATOR, so each summary has to read back exactly
        // what its own writeToParcel wrote.
        this.partSumaries = in.createTypedArrayList(PartSumary.CREATOR);
    }

    public static final Parcelable.Creator<BaiHocFull> CREATOR = new Parcelable.Creator<BaiHocFull>() {
        @Override
        public BaiHocFull createFromParcel(Parcel source) {
            return new BaiHocFull(source);
        }

        @Override
        public BaiHocFull[] newArray(int size) {
            return new BaiHocFull[size];
        }
    };

}
