/*
 * Lists a lesson's part summaries and opens the screen each one needs. Summaries come from the
 * lesson object when it has any, otherwise from an encrypted "summary" file in the lesson folder.
 * A click on a summary is checked in order: lesson type 13 goes to the listening lesson,
 * onePartPractice goes to practice on the part's first section, and anything else goes to the part
 * detail list.
 */
package english.study.category.tienganhcoban;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import english.study.category.parts.PartListLoader;
import english.study.category.tienganhcoban.objs.BaiHocFull;
import english.study.category.tienganhcoban.objs.PartDetail;
import english.study.category.tienganhcoban.objs.PartSumary;
import english.study.commons.FgListBaiHocChildBase;
import english.study.luyenNghe.ActivityBaihocLuyenNghe;
import english.study.luyenTap.ActivityLuyenTap;
import english.study.model.ModelBase;

import generalUtils.core.FileStorage;
import generalUtils.ui.containers.ActivityContainerList;

import java.util.ArrayList;

public class FgListBaiHocChild extends FgListBaiHocChildBase {
    /**
     * The lesson goes under "DATA", and its title becomes the container title.
     */
    public static void start(Activity activity, BaiHocFull baiHocFull) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", baiHocFull);
        ActivityContainerList.openContainer(activity, bundle, FgListBaiHocChild.class, baiHocFull.title, true);
    }

    @Override
    public ArrayList<ModelBase> getItems() {
        ArrayList<ModelBase> items = new ArrayList<>();
        if (this.lesson.partSumaries == null || this.lesson.partSumaries.size() <= 0) {
            items.addAll(FileStorage.loadEncryptedObject(this.lesson.getFolderPath() + "summary", BaiHocFull.class).partSumaries);
        } else {
            items.addAll(this.lesson.partSumaries);
        }
        return items;
    }

    @Override
    protected void onItemClick(View view, int position) {
        ModelBase item = this.adapter.getItem(position);
        if (item instanceof PartSumary) {
            PartSumary partSumary = (PartSumary) item;
            // Type 13 is tested first, so onePartPractice is ignored for such lessons.
            if (this.lesson.type == 13) {
                ActivityBaihocLuyenNghe.start(getActivity(), this.lesson.getFolderPath(), partSumary.childId);
            } else if (partSumary.onePartPractice) {
                // The folder path plus childId names the part file, as in PartListLoader.
                PartDetail partDetail = PartListLoader.loadPartDetail(this.lesson.getFolderPath(), partSumary.childId);
                ActivityLuyenTap.startWithPartFile(getActivity(), partDetail, this.lesson.getFolderPath(), partSumary.childId);
            } else {
                FgListPartDetail.start(getActivity(), this.lesson.getFolderPath(), partSumary.childId, partSumary.title);
            }
        }
    }

    @Override
    protected void onBeforeReload() {
    }

    @Override
    protected void onDataLoaded() {
        super.onDataLoaded();
        // onBeforeReload is empty here, so a load adds nothing beyond the base class's own
        // handling.
        onBeforeReload();
    }
}
