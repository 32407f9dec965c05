/*
 * Holds one paragraph in two forms, with and without comments, together with the comment text and
 * a flag that says whether to show it. Gson fills it from the annotated keys. It is passed between
 * Android components as a Parcelable, with the fields written and read in the same order.
 */
package english.study.model.questions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ParagraphWithNhanXet implements Parcelable {
    @SerializedName("sChuaNhanXet")
    public String withoutComment;
    @SerializedName("sCoNhanXet")
    public String withComment;
    @SerializedName("noiDungNhanxet")
    public String commentContent;
    @SerializedName("isShowNhanXet")
    public boolean showComment;

    @Override
    public String toString() {
        // Shows the plain paragraph without comments; it is null if that key was absent.
        return withoutComment;
    }

    public static final Creator<ParagraphWithNhanXet> CREATOR = new Creator<ParagraphWithNhanXet>() {
        @Override
        public ParagraphWithNhanXet createFromParcel(Parcel in) {
            return new ParagraphWithNhanXet(in);
        }

        @Override
        public ParagraphWithNhanXet[] newArray(int size) {
            return new ParagraphWithNhanXet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The boolean is written as one byte, 1 or 0, and the constructor reads any non-zero byte as
     * true. It comes last, matching the read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.withoutComment);
        dest.writeString(this.withComment);
        dest.writeString(this.commentContent);
        dest.writeByte(this.showComment ? (byte) 1 : (byte) 0);
    }

    public ParagraphWithNhanXet() {
    }

    protected ParagraphWithNhanXet(Parcel in) {
        this.withoutComment = in.readString();
        this.withComment = in.readString();
        this.commentContent = in.readString();
        this.showComment = in.readByte() != 0;
    }
}
