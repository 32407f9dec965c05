/*
 * Builds the lesson menu as one flat list that mixes header labels with BaiHocVideo items. The
 * sections come in a fixed order: watch again, continue watching, then all lessons. The first two
 * sections read JSON lists from the LessonPaths files. When one of them is empty, a LabeledItem
 * built with a second argument of true stands in for its items. All lessons are read through
 * FileStorage.decryptList, and loadVideoList reads the favorites store on its own.
 */
package english.study.utils;

import com.google.gson.reflect.TypeToken;

import english.ngu.phap.practivce.R;
import english.study.model.BaiHocVideo;
import english.study.model.LabeledItem;
import english.study.model.ModelBase;

import generalUtils.core.FileStorage;
import generalUtils.ui.MyApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LessonUtils {
    public static ArrayList<ModelBase> buildLessonMenu() {
        ArrayList<ModelBase> list = new ArrayList<ModelBase>();

        // The anonymous TypeToken keeps the generic type ArrayList<BaiHocVideo>, so Gson builds
        // BaiHocVideo elements rather than generic maps.
        Type listType = new TypeToken<ArrayList<BaiHocVideo>>() {
        }.getType();

        //bài học xem lại
        list.add(new LabeledItem(MyApplication.getResString(R.string.WatchItAgain)));
        ArrayList<BaiHocVideo> itemsXemLai = FileStorage.readJsonList(LessonPaths.getWatchAgainPath(), listType);
        // size() is called on the result directly, so readJsonList must return a list, empty when
        // there is nothing stored.
        if (itemsXemLai.size() == 0) {
            list.add(new LabeledItem(MyApplication.getResString(R.string.NoItemForWatchItAgain), true));
        } else {
            list.addAll(itemsXemLai);
        }

        //bài học xem tiếp
        list.add(new LabeledItem(MyApplication.getResString(R.string.Continue_watching)));
        ArrayList<BaiHocVideo> itemsXemTiep = FileStorage.readJsonList(LessonPaths.getContinueWatchingPath(), listType);
        if (itemsXemTiep.size() == 0) {
            list.add(new LabeledItem(MyApplication.getResString(R.string.NoItemForContinue_watching), true));
        } else {
            list.addAll(itemsXemTiep);
        }

        //Tất cả bài học
        list.add(new LabeledItem(MyApplication.getResString(R.string.All_Lessons)));
        // Unlike the two sections above, an empty all-lessons list adds no placeholder label.
        ArrayList<BaiHocVideo> allItems = FileStorage.decryptList("sumary", listType);
        list.addAll(allItems);

        return list;
    }

    public static ArrayList<BaiHocVideo> loadVideoList() {
        Type bhType = new TypeToken<ArrayList<BaiHocVideo>>() {
        }.getType();
        return FileStorage.readJsonList(BaiHocVideo.getFavoriteStoreName(), bhType);
    }

    public static ArrayList<BaiHocVideo> getDefaultVideos() {
        return null;
    }
}
