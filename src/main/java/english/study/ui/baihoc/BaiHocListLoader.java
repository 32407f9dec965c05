/*
 * Reads the lesson summaries for a fragment's category type from encrypted storage. The type is
 * read from the fragment on each call, so it must be set before loading.
 */
package english.study.ui.baihoc;

import com.google.gson.reflect.TypeToken;

import english.study.category.tienganhcoban.objs.BaiHocFull;

import generalUtils.core.FileStorage;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BaiHocListLoader {

    private FgListBaiHocFull fragment;

    public BaiHocListLoader(FgListBaiHocFull fragment) {
        this.fragment = fragment;
    }

    /**
     * Type 9 reads "coban1/", type 5 "nguphap/", type 13 "luyen_nghe/", and anything else "b1/",
     * the folders of BaiHocFull.getFolderPath. The folder is joined with "summary", e.g.
     * "b1/summary".
     */
    public ArrayList<BaiHocFull> loadSummaries() {
        final int type = this.fragment.type;
        String rootFolder;
        switch (type) {
            case 9: {
                rootFolder = "coban1/";
                break;
            }
            case 5: {
                rootFolder = "nguphap/";
                break;
            }
            case 13: {
                rootFolder = "luyen_nghe/";
                break;
            }
            default:
                rootFolder = "b1/";
                break;
        }

        final String path = rootFolder + "summary";
        // The anonymous TypeToken subclass keeps the generic list type, so the stored list reads
        // back as BaiHocFull items.
        final Type listType = new TypeToken<ArrayList<BaiHocFull>>() {
        }.getType();
        final ArrayList<BaiHocFull> list = FileStorage.loadEncryptedList(path, listType);
        // Each lesson is stamped with the type it was loaded for, so later code knows which
        // category it came from.
        for (BaiHocFull lesson : list) {
            lesson.type = type;
        }

        return list;
    }
}
