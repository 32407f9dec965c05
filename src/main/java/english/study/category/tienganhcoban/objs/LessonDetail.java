/*
 * Top-level result of a lesson request, parsed by Gson into a summary, its list of parts and a
 * group question, each under its quoted JSON key.
 */
package english.study.category.tienganhcoban.objs;

import com.google.gson.annotations.SerializedName;

import english.study.model.ModelBase;
import english.study.model.questions.GroupQuestion;

import java.util.ArrayList;

public class LessonDetail extends ModelBase {
    @SerializedName("lessonSumary")
    public PartSumary summary;
    @SerializedName("partOfBaiHocs")
    public ArrayList<PartDetail> parts;
    @SerializedName("groupQuestion")
    public GroupQuestion groupQuestion;
}
