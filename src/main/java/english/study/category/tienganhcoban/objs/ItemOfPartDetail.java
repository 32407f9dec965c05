/*
 * One item inside a part, such as a question, word, sentence or block of content, parsed by Gson
 * and passed around as a Parcelable. Which fields matter depends on type; PartDetail reads type,
 * correctText, audio, image and dataJson to build question objects. Items can nest through
 * groupChildren. downloadResources walks that tree, fetching each image and audio file, then lets
 * an attached vocabulary or sentence prepare its own media. equals and toString treat the
 * vocabulary, and after it the sentence, as the item's identity.
 */
package english.study.category.tienganhcoban.objs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import english.study.model.ModelBase;
import english.study.model.Sentence;
import english.study.model.VocabularyObj;
import english.study.model.questions.ParagraphWithNhanXet;

import english.study.utils.MediaUtils;
import english.study.utils.audio.AudioPlayer;

import java.util.ArrayList;

public class ItemOfPartDetail extends ModelBase implements Parcelable {

    public ItemOfPartDetail() {
    }

    @SerializedName("type")
    public String type;

    @SerializedName("instruction")
    public String instruction;
    @SerializedName("translate")
    public String translate;

    @SerializedName("question")
    public String question;

    @SerializedName("m_instruction")
    public String localInstruction;
    @SerializedName("m_translate")
    public String localTranslate;

    @SerializedName("word")
    public ArrayList<String> words;

    @SerializedName("option")
    public ArrayList<String> options;

    @SerializedName("correctStr")
    public String correctText; // for xepchu and listenandtype

    @SerializedName("correctData")
    public ArrayList<String> correctData;

    @SerializedName("right")
    public ArrayList<String> rightItems;

    @SerializedName("left")
    public ArrayList<String> leftItems;

    @SerializedName("explain")
    public String explain;

    // for writing and html
    @SerializedName("content")
    public String content;

    @SerializedName("audio")
    public String audio;

    @SerializedName("img")
    public String image;

    /**
     * Nested items of this same class; downloadResources and the parcel code both recurse through
     * them.
     */
    @SerializedName("groupChild")
    public ArrayList<ItemOfPartDetail> groupChildren;

    @SerializedName("vocabularyObj")
    public VocabularyObj vocabulary;
    @SerializedName("sentence")
    public Sentence sentence;

    @SerializedName("paragraphWithNhanXet")
    public ParagraphWithNhanXet paragraph;

    /**
     * Raw JSON of a question, kept as text. PartDetail parses it into a question class chosen by
     * the item or part type.
     */
    @SerializedName("dataJson")
    public String dataJson;

    /**
     * First asks ModelBase. If that fails and o is another item, it compares vocabularies when
     * this item has one, otherwise sentences. With neither set, the result stays false.
     */
    @Override
    public boolean equals(Object o) {
        boolean res = super.equals(o);
        if (!res)
        {
            if (o instanceof ItemOfPartDetail)
            {
                ItemOfPartDetail that = (ItemOfPartDetail) o;
                if (vocabulary != null) res = vocabulary.equals(that.vocabulary);
                else if (sentence != null) res = sentence.equals(that.sentence);
            }
        }
        return res;
    }

    /**
     * Prefers the vocabulary, then the sentence, then the type string. Only when all three are
     * null does it fall back to the ModelBase text.
     */
    @Override
    public String toString() {
        if (vocabulary != null) return vocabulary.toString();
        else if (sentence != null) return sentence.toString();
        else if (type != null) return type;
        return super.toString();
    }

    public String getContent() {
        // Returning here keeps the equals calls below from running on a null type; the content
        // comes back untouched.
        if (type == null) return content;
        // Only writing and html items get the resource-server placeholder replaced. An image- or
        // audio-only item has no content.
        if (content != null && (type.equals("writing") || type.equals("html"))) {
            // String.replace swaps every occurrence, so all placeholders in the text get the
            // server address.
            return content.replace("[resource_server]", MediaUtils.server("http://203.0.113.22/data/resource/"));
        }
        return content;
    }

    public String getImagePath() {
        return MediaUtils.getResourceUrl(image);
    }

    public String getAudioPath() {
        return AudioPlayer.resolveUrl(audio);
    }

    /**
     * Fetches this item's image and audio, then each child's resources depth first, then
     * vocabulary and sentence media. The first exception propagates and stops the walk, so nothing
     * after it is fetched.
     */
    public void downloadResources() throws Exception {
        MediaUtils.downloadResource(image);
        MediaUtils.downloadResource(audio);
        if (groupChildren != null)
            for (ItemOfPartDetail child : groupChildren) {
                child.downloadResources();
            }
        if (vocabulary != null) vocabulary.cacheMedia();
        if (sentence != null) sentence.prepareAudio();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the parcel constructor field for field. Nested objects go through
        // writeParcelable, which records their class so readParcelable can rebuild them with the
        // given class loader.
        dest.writeString(this.type);
        dest.writeString(this.instruction);
        dest.writeString(this.translate);
        dest.writeString(this.question);
        dest.writeString(this.localInstruction);
        dest.writeString(this.localTranslate);
        dest.writeStringList(this.words);
        dest.writeStringList(this.options);
        dest.writeString(this.correctText);
        dest.writeStringList(this.correctData);
        dest.writeStringList(this.rightItems);
        dest.writeStringList(this.leftItems);
        dest.writeString(this.explain);
        dest.writeString(this.content);
        dest.writeString(this.audio);
        dest.writeString(this.image);
        dest.writeTypedList(this.groupChildren);
        dest.writeParcelable(this.vocabulary, flags);
        dest.writeParcelable(this.sentence, flags);
        dest.writeParcelable(this.paragraph, flags);
        dest.writeString(this.dataJson);
    }

    protected ItemOfPartDetail(Parcel in) {
        this.type = in.readString();
        this.instruction = in.readString();
        this.translate = in.readString();
        this.question = in.readString();
        this.localInstruction = in.readString();
        this.localTranslate = in.readString();
        this.words = in.createStringArrayList();
        this.options = in.createStringArrayList();
        this.correctText = in.readString();
        this.correctData = in.createStringArrayList();
        this.rightItems = in.createStringArrayList();
        this.leftItems = in.createStringArrayList();
        this.explain = in.readString();
        this.content = in.readString();
        this.audio = in.readString();
        this.image = in.readString();
        // Going through CREATOR for each child rebuilds the whole nested tree.
        this.groupChildren = in.createTypedArrayList(ItemOfPartDetail.CREATOR);
        this.vocabulary = in.readParcelable(VocabularyObj.class.getClassLoader());
        this.sentence = in.readParcelable(Sentence.class.getClassLoader());
        this.paragraph = in.readParcelable(ParagraphWithNhanXet.class.getClassLoader());
        this.dataJson = in.readString();
    }

    public static final Parcelable.Creator<ItemOfPartDetail> CREATOR = new Parcelable.Creator<ItemOfPartDetail>() {
        @Override
        public ItemOfPartDetail createFromParcel(Parcel source) {
            return new ItemOfPartDetail(source);
        }

        @Override
        public ItemOfPartDetail[] newArray(int size) {
            return new ItemOfPartDetail[size];
        }
    };
}
