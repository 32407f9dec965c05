/*
 * One part of a lesson, parsed by Gson and moved as a Parcelable, that turns its raw items into
 * question objects. getQuestions builds that list once and caches it. The part types
 * group_question, fill_blank, drop_blank, choice_word and find_mistake become a single
 * GroupQuestion; any other part converts each item by the item's own type. countQuestions,
 * downloadResources and callers all read through that cache, while getLesson lazily makes a
 * summary from title and description. Progress and pass state are kept in ScoreStore under the
 * part id, so parts sharing an id share a score.
 */
package english.study.category.tienganhcoban.objs;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import english.study.model.ModelBase;
import english.study.model.questions.BaseQuestion;
import english.study.model.questions.GroupQuestion;
import english.study.model.questions.QuestionBlankRow;
import english.study.model.questions.QuestionChoiceWord;
import english.study.model.questions.QuestionChonDapAn;
import english.study.model.questions.QuestionClickMap;
import english.study.model.questions.QuestionFillContent;
import english.study.model.questions.QuestionFindMistake;
import english.study.model.questions.QuestionGroupWord;
import english.study.model.questions.QuestionMatching;
import english.study.model.questions.QuestionSentenceReorder;

import english.study.luyenTap.utils.ScoreStore;
import english.study.utils.MediaUtils;

import generalUtils.core.UiUtils;

import java.util.ArrayList;
import java.util.Collections;

public class PartDetail extends ModelBase implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title; // để hiển thị khi ko có lesson
    @SerializedName("type")
    public String type;
    @SerializedName("des")
    public String description; // để hiển thị khi ko có lesson
    @SerializedName("audio")
    public String audio;
    @SerializedName("lesson")
    public PartSumary lesson;
    @SerializedName("list")
    public ArrayList<ItemOfPartDetail> items;
    @SerializedName("otherData")
    public String otherData;
    @SerializedName("isHide")
    public boolean hidden;

    /**
     * Returns the JSON lesson when present. Otherwise it builds one from title and description and
     * stores it, so later calls return that same object. With neither field set, the result stays
     * null.
     */
    public PartSumary getLesson() {
        if (lesson != null) return lesson;
        if (title != null || description != null) {
            lesson = new PartSumary();
            lesson.title = title;
            lesson.content = description;
        }
        return lesson;
    }

    /**
     * Adds each question's getTotalCount, so a group question counts whatever it reports rather
     * than 1. A part with no items, or a video part, gives 0 without building questions.
     */
    public int countQuestions() {
        if (items == null) return 0;
        if ("video".equals(type)) return 0;
        int count = 0;
        for (BaseQuestion question : getQuestions()) {
            count += question.getTotalCount();
        }
        return count;
    }

    /**
     * Uses only the first item. Its type picks the sub-question class, and its dataJson holds the
     * shared content, audio, tapescript and a baseQuestions array. An empty item list throws here.
     */
    private ArrayList<BaseQuestion> buildGroupQuestions() {
        Gson gson = new Gson();
        ArrayList<BaseQuestion> baseQuestions = new ArrayList<>();
        GroupQuestion groupQuestion = new GroupQuestion();
        ItemOfPartDetail item = items.get(0);
        groupQuestion.questionType = item.type;
        JsonObject jsonObject = gson.fromJson(item.dataJson, JsonObject.class);
        groupQuestion.content = jsonObject.has("content") ? jsonObject.get("content").getAsString() : null;
        // When the JSON has no content key, the group shows the lesson text instead.
        if (groupQuestion.content == null) groupQuestion.content = getLesson().content;
        groupQuestion.audioUrl = jsonObject.has("audio") ? jsonObject.get("audio").getAsString() : null;
        groupQuestion.tapescript = jsonObject.has("tapescript") ? jsonObject.get("tapescript").getAsString() : null;
        // Only multi_choice, fill_blank and blank_row set subQuestions. Any other type shows an
        // error toast and still returns the group, without setting its sub-questions.
        switch (groupQuestion.questionType) {
            case "multi_choice":
                groupQuestion.subQuestions = gson.fromJson(jsonObject.get("baseQuestions"), new TypeToken<ArrayList<QuestionChonDapAn>>() {
                }.getType());
                // Only multi_choice reads an optional example question, stored as the main
                // question.
                if (jsonObject.has("questionExample")) {
                    groupQuestion.mainQuestion = gson.fromJson(jsonObject.get("questionExample"), QuestionChonDapAn.class);
                }
                break;
            case "fill_blank":
                groupQuestion.subQuestions = gson.fromJson(jsonObject.get("baseQuestions"), new TypeToken<ArrayList<QuestionFillContent>>() {
                }.getType());
                break;
            case "blank_row":
                groupQuestion.subQuestions = gson.fromJson(jsonObject.get("baseQuestions"), new TypeToken<ArrayList<QuestionBlankRow>>() {
                }.getType());
                break;
            default:
                UiUtils.showToast("ERROR");
        }
        baseQuestions.add(groupQuestion);
        return baseQuestions;
    }

    /**
     * Parses every item's dataJson as a QuestionFillContent tagged with the part type (fill_blank
     * or drop_blank) and wraps them all in one group. The group text is the lesson content, or
     * else the lesson title when the part's own title is non-empty, reduced to plain text. It
     * reads lesson directly rather than through getLesson, so lesson must already be set.
     */
    private ArrayList<BaseQuestion> buildFillGroup() {
        Gson gson = new Gson();
        ArrayList<BaseQuestion> baseQuestions = new ArrayList<>();
        ArrayList<BaseQuestion> children = new ArrayList<>();
        for (ItemOfPartDetail item : items) {
            QuestionFillContent questionFillContent = gson.fromJson(item.dataJson, QuestionFillContent.class);
            questionFillContent.questionType = type;
            children.add(questionFillContent);
        }
        GroupQuestion groupQuestion = new GroupQuestion();
        groupQuestion.subQuestions = children;
        groupQuestion.questionType = type;
        if (!TextUtils.isEmpty(lesson.content)) {
            groupQuestion.content = lesson.content;
        } else if (!TextUtils.isEmpty(title)) {
            groupQuestion.content = lesson.title;
        }
        groupQuestion.content = toPlainText(groupQuestion.content);
        baseQuestions.add(groupQuestion);
        return baseQuestions;
    }

    /**
     * Same shape as buildFillGroup, but each item is parsed as a QuestionChoiceWord.
     */
    private ArrayList<BaseQuestion> buildChoiceWordGroup() {
        Gson gson = new Gson();
        ArrayList<BaseQuestion> baseQuestions = new ArrayList<>();
        ArrayList<BaseQuestion> children = new ArrayList<>();
        for (ItemOfPartDetail item : items) {

            QuestionChoiceWord questionChoiceWord = gson.fromJson(item.dataJson, QuestionChoiceWord.class);
            questionChoiceWord.questionType = type;
            children.add(questionChoiceWord);
        }

        GroupQuestion groupQuestion = new GroupQuestion();
        groupQuestion.subQuestions = children;
        groupQuestion.questionType = type;

        if (!TextUtils.isEmpty(lesson.content)) {
            groupQuestion.content = lesson.content;
        } else if (!TextUtils.isEmpty(title)) {
            groupQuestion.content = lesson.title;
        }
        groupQuestion.content = toPlainText(groupQuestion.content);
        baseQuestions.add(groupQuestion);
        return baseQuestions;
    }

    /**
     * Same shape again, with each item parsed as a QuestionFindMistake.
     */
    private ArrayList<BaseQuestion> buildFindMistakeGroup() {
        Gson gson = new Gson();
        ArrayList<BaseQuestion> baseQuestions = new ArrayList<>();
        ArrayList<BaseQuestion> children = new ArrayList<>();
        for (ItemOfPartDetail item : items) {
            QuestionFindMistake questionFindMistake = gson.fromJson(item.dataJson, QuestionFindMistake.class);
            questionFindMistake.questionType = type;
            children.add(questionFindMistake);
        }
        GroupQuestion groupQuestion = new GroupQuestion();
        groupQuestion.subQuestions = children;
        groupQuestion.questionType = type;
        if (!TextUtils.isEmpty(lesson.content)) {
            groupQuestion.content = lesson.content;
        } else if (!TextUtils.isEmpty(title)) {
            groupQuestion.content = lesson.title;
        }
        groupQuestion.content = toPlainText(groupQuestion.content);
        baseQuestions.add(groupQuestion);
        return baseQuestions;
    }

    /**
     * Filled on the first getQuestions call and never reset here. It is not parcelled, so a copy
     * rebuilt from a parcel builds its own list.
     */
    private ArrayList<BaseQuestion> questions;

    public ArrayList<BaseQuestion> getQuestions() {
        if (questions == null)
            questions = buildQuestions();
        return questions;
    }

    private ArrayList<BaseQuestion> buildQuestions() {
        // Turning a null type into an empty string keeps the switch and the equals calls from
        // failing; this changes the field itself. Video parts and parts without items get an empty
        // list.
        if (type == null) type = "";
        if (items == null || type.equals("video")) return new ArrayList<>();
        switch (type) {
            case "group_question":
                return buildGroupQuestions();
            case "fill_blank":
            case "drop_blank":
                return buildFillGroup();
            case "choice_word":
                return buildChoiceWordGroup();
            case "find_mistake":
                return buildFindMistakeGroup();
        }
        // For any other part type, each item is converted on its own by its own type, and items
        // with no type are skipped.
        ArrayList<BaseQuestion> baseQuestions = new ArrayList<>();
        Gson gson = new Gson();
        for (ItemOfPartDetail item : items) {
            String type = item.type;
            if (type == null) continue;
            BaseQuestion baseQuestion = null;
            // These two types are built from plain fields rather than dataJson, so they are
            // handled before the empty-dataJson check.
            if (type.equals("xepchu") || type.equals("listenandtype")) {
                QuestionSentenceReorder questionSentenceReorder = new QuestionSentenceReorder();
                questionSentenceReorder.questionType = type;
                if (type.equals("xepchu")) {
                    // For xepchu each character of correctText is preceded by a space, and trim
                    // drops the leading one. For example, "cat" becomes " c a t" and then "c a t".
                    StringBuilder str = new StringBuilder("");
                    for (int i = 0; i < item.correctText.length(); i++) {
                        str.append(" ").append(item.correctText.charAt(i));
                    }
                    questionSentenceReorder.correctText = str.toString().trim();
                } else {
                    questionSentenceReorder.correctText = item.correctText;
                }
                questionSentenceReorder.audio = item.audio;
                questionSentenceReorder.image = item.image;
                baseQuestion = questionSentenceReorder;
                baseQuestions.add(baseQuestion);
                continue;
            }
            if (TextUtils.isEmpty(item.dataJson)) continue;
            switch (type) {
                case "matching":
                    QuestionMatching questionMatching = gson.fromJson(item.dataJson, QuestionMatching.class);
                    // The right-hand column is shuffled so answers do not line up with their
                    // pairs. Because the list is cached, this happens once per part.
                    Collections.shuffle(questionMatching.rightChilds);
                    baseQuestion = questionMatching;
                    break;
                case "fill_blank":
                case "drop_blank":
                    baseQuestion = gson.fromJson(item.dataJson, QuestionFillContent.class);
                    break;
                case "multi_choice":
                    baseQuestion = gson.fromJson(item.dataJson, QuestionChonDapAn.class);
                    break;
                case "listenandtype":
                    baseQuestion = null;
                    break;
                case "groupword":
                    baseQuestion = gson.fromJson(item.dataJson, QuestionGroupWord.class);
                    break;
                case "find_mistake":
                    // The find-mistake view shows a group, so a lone item becomes a group of one.
                    GroupQuestion mistakes = new GroupQuestion();
                    mistakes.addQuestion(gson.fromJson(item.dataJson, QuestionFindMistake.class));
                    baseQuestion = mistakes;
                    break;
                case "sentence_reorder":
                    baseQuestion = gson.fromJson(item.dataJson, QuestionSentenceReorder.class);
                    break;
                case "click_map":
                    baseQuestion = gson.fromJson(item.dataJson, QuestionClickMap.class);
                    break;
            }
            // Item types missing from the switch leave baseQuestion null and are dropped. Every
            // kept question, including the wrapping group for find_mistake, is tagged with the
            // item's type.
            if (baseQuestion != null) {
                baseQuestion.questionType = type;
                baseQuestions.add(baseQuestion);
            }
        }
        return baseQuestions;
    }


    /**
     * Progress and pass state live in ScoreStore under the part id, not in this object, so they
     * outlast re-parsing and parcelling.
     */
    public int getProgress() {
        return ScoreStore.getSavedScore(id);
    }

    public void setProgress(int score) {
        ScoreStore.saveScoreIfHigher(id, score);
    }

    public boolean isDone() {
        return ScoreStore.isPassed(id);
    }

    public void markDone() {
        ScoreStore.markPassed(id);
    }

    /**
     * Renders the HTML to text, trims both ends, then replaces double newlines and runs of spaces.
     * Each replace makes a single pass, so five spaces become three after the first replace and
     * two after the second.
     */
    public static String toPlainText(String html) {
        if (html == null) return null;
        return Html.fromHtml(html).toString().trim().replace("\n\n", "\n").replace("   ", " ").replace("  ", " ");
    }

    /**
     * Compares ids only, so two parsed copies of the same part count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof PartDetail) {
            return ((PartDetail) o).id.equals(id);
        } else return false;
    }

    @Override
    public String toString() {
        // Also stores an empty string back into type when it was null.
        if (type == null) type = "";
        return lesson == null ? type : type + lesson.toString();
    }

    /**
     * Fetches the lesson image and the part audio, calls prepare on every cached question, then
     * downloads each item's own resources. The first exception stops everything after it.
     */
    public void downloadResources() throws Exception {
        if (lesson != null) lesson.downloadImage();
        MediaUtils.downloadResource(audio);
        if (items != null) {
            for (BaseQuestion baseQuestion : getQuestions()) {
                baseQuestion.prepare();
            }
            for (ItemOfPartDetail item : items) {
                item.downloadResources();
            }
        }
    }

    public PartDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeParcelable(this.lesson, flags);
        dest.writeTypedList(this.items);
        dest.writeString(this.otherData);
        dest.writeString(this.description);
        dest.writeString(this.audio);
        // hidden travels as one byte, 1 for true; the constructor reads the fields back in this
        // same order.
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
    }

    protected PartDetail(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.lesson = in.readParcelable(PartSumary.class.getClassLoader());
        this.items = in.createTypedArrayList(ItemOfPartDetail.CREATOR);
        this.otherData = in.readString();
        this.description = in.readString();
        this.audio = in.readString();
        this.hidden = in.readByte() != 0;
    }

    public static final Creator<PartDetail> CREATOR = new Creator<PartDetail>() {
        @Override
        public PartDetail createFromParcel(Parcel source) {
            return new PartDetail(source);
        }

        @Override
        public PartDetail[] newArray(int size) {
            return new PartDetail[size];
        }
    };
}
