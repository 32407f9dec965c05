/*
 * A fragment that lists the parts of one lesson with native ad rows mixed in. newInstance stores
 * the lesson as a parcelable under "DATA". getItems builds the list from the lesson's part
 * summaries, and onItemClick opens a screen for a part chosen by the lesson's type.
 */
package english.study.tuVung;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;

import english.study.category.tienganhcoban.FgListPartDetail;
import english.study.category.tienganhcoban.objs.BaiHocFull;
import english.study.category.tienganhcoban.objs.LessonDetail;
import english.study.category.tienganhcoban.objs.PartSumary;
import english.study.commons.FgListBaiHocChildBase;
import english.study.luyenTap.ActivityLuyenTap;
import english.study.model.ModelBase;
import english.study.model.questions.BaseQuestion;
import english.study.model.questions.QuestionChonDapAn;
import english.study.nguPhap.ActivityBaiGiangWithPage;

import generalUtils.core.FileStorage;
import generalUtils.ads.nativeads.NativeAdItem;

import java.util.ArrayList;

public class FgBhChildTuVung extends FgListBaiHocChildBase {
    public static FgBhChildTuVung newInstance(BaiHocFull lesson) {
        Bundle args = new Bundle();
        args.putParcelable("DATA", lesson);
        FgBhChildTuVung myFragment = new FgBhChildTuVung();
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    protected void onItemClick(View view, int position) {
        ModelBase modelBase = adapter.getItem(position);
        // Ad rows and any other model types do nothing when clicked.
        if (modelBase instanceof PartSumary) {
            PartSumary partSumary = (PartSumary) modelBase;
            if (lesson.type == 4) {
                // For type 4, the part's file is a question list found at the folder path plus
                // childId. It is copied into a BaseQuestion list to start practice.
                ArrayList<QuestionChonDapAn> questionChonDapAns = FileStorage.loadEncryptedList(lesson.getFolderPath() + partSumary.childId, new TypeToken<ArrayList<QuestionChonDapAn>>() {
                }.getType());
                ArrayList<BaseQuestion> questions = new ArrayList<>(questionChonDapAns);
                ActivityLuyenTap.startWithQuestionsFile(getActivity(), questions, lesson.getFolderPath(), partSumary.childId);
            } else if (lesson.type == 5) {
                LessonDetail lessonDetail = FileStorage.loadEncryptedObject(lesson.getFolderPath() + partSumary.childId, LessonDetail.class);
                // A lesson detail with exactly two parts opens as a two-page lecture; any other
                // count falls back to the part list.
                if (lessonDetail.parts.size() == 2) {
                    ActivityBaiGiangWithPage.start(getActivity(), lessonDetail.parts.get(0), lessonDetail.parts.get(1), lesson.getFolderPath(), partSumary.childId);
                } else {
                    FgListPartDetail.start(getActivity(), lesson.getFolderPath(), partSumary.childId, partSumary.title);
                }
            } else {
                // All other types, including the 6 set by both vocabulary activities, open the
                // part detail list.
                FgListPartDetail.start(getActivity(), lesson.getFolderPath(), partSumary.childId, partSumary.title);
            }
        }
    }

    @Override
    public ArrayList<ModelBase> getItems() {
        ArrayList<ModelBase> models = new ArrayList<>();
        models.addAll(lesson.partSumaries);
        // Native ad slots placed between the parts
        if (models.size() > 0) {
            // Inserts the first ad right after the first part.
            models.add(1, new NativeAdItem(false, 1));
        }
        // Sizes are checked after the earlier insertions. With 10 parts, the size is 11 after the
        // first ad, so an ad goes in at 6; the size is then 12, so there is no third ad. With 7
        // parts, the size is 8, so only one ad is added.
        if (models.size() > 8) {
            models.add(6, new NativeAdItem(false, 2));
        }
        if (models.size() > 15) {
            models.add(12, new NativeAdItem(false, 3));
        }

        return models;
    }
}
