/*
 * Shows the fixed study categories from getItems in a two-column grid, drawing each one with
 * RowCategoryGrid. A tap is routed to another screen or app by the tapped item's type number. The
 * recycler view and adapter fields come from FgBaseRecyclerLoadBg, and createAdapter sets the grid
 * layout on that recycler before returning the adapter.
 */
package english.study.ui.home.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.BaiHocFull;
import english.study.model.CategoryObj;
import english.study.rows.RowCategoryGrid;
import english.study.tuVung.ActivityTuvung;
import english.study.ui.baihoc.ActivityListBaiHocFull;

import generalUtils.core.UiUtils;
import generalUtils.ui.FgBaseRecyclerLoadBg;
import generalUtils.ui.adapter.BaseRecyclerAdapter;
import generalUtils.ui.adapter.rows.base.core.RecyclerRow;

import java.util.ArrayList;

public class FgCategory extends FgBaseRecyclerLoadBg<CategoryObj> {

    @Override public BaseRecyclerAdapter<CategoryObj> createAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        return new CategoryAdapter(getActivity());
    }


    @Override protected void onItemClick(View v, int position) {
        CategoryObj category = adapter.getItem(position);
        // The routing depends on category.type. 6 opens the vocabulary screen, and 11 and 12 open or
        // install another app by package name. Any other type opens a lesson list titled from that
        // same type.
        switch (category.type) {
            case 6:
                ActivityTuvung.start(getActivity());
                break;
            case 11:
                UiUtils.openOrInstallApp(getActivity(), "english.funny.toeic.tienganh.hoc.tieng.anh");
                break;
            case 12:
                UiUtils.openOrInstallApp(getActivity(), "com.tieng.anh.luyen.thi.b1");
                break;
            default:
                // Example: the entry with type 5 opens the lesson list with title getTypeTitle(5)
                // and type 5. Types 9, 10 and 13 to 16 from getItems also take this branch.
                ActivityListBaiHocFull.start(getActivity(), BaiHocFull.getTypeTitle(category.type), category.type);
                break;
        }

    }

    @Override
    public ArrayList<CategoryObj> getItems() {
        // List order is grid order. The third constructor argument is the type number that
        // onItemClick switches on, and the first two are string resources for the entry.
        ArrayList<CategoryObj> list = new ArrayList<>();
        list.add(new CategoryObj(R.string.tieng_anh_co_ban1, R.string.des_tieng_anh_co_ban1, 9));
        list.add(new CategoryObj(R.string.tuvung_tienganh, R.string.des_tu_vung, 6));
        list.add(new CategoryObj(R.string.ngu_phap, R.string.des_ngu_phap, 5));
        list.add(new CategoryObj(R.string.ky_nang_nghe, R.string.des_ky_nang_nghe, 13));
        list.add(new CategoryObj(R.string.ky_nang_noi, R.string.des_ky_nang_noi, 14));
        list.add(new CategoryObj(R.string.ky_nang_doc, R.string.des_ky_nang_doc, 15));
        list.add(new CategoryObj(R.string.ky_nang_viet, R.string.des_ky_nang_viet, 16));
        list.add(new CategoryObj(R.string.tieng_anh_co_ban2, R.string.des_tieng_anh_co_ban2, 10));
        list.add(new CategoryObj(R.string.luyen_thi_toeic, R.string.des_luyen_thi_toeic, 11));
        list.add(new CategoryObj(R.string.luyen_thi_B1, R.string.des_luyen_thi_B1, 12));

        return list;
    }

    public static FgCategory newInstance() {
        Bundle args = new Bundle();
        FgCategory fragment = new FgCategory();
        // The bundle is empty, and nothing in this fragment reads it.
        fragment.setArguments(args);
        return fragment;
    }

    private static class CategoryAdapter extends BaseRecyclerAdapter<CategoryObj> {

        public CategoryAdapter(Context context) {
            // Every item gets view type 0, which matches the single RowCategoryGrid built with 0
            // in createRows. isGrid is set before init is called.
            isGrid = true;
            init(context);
        }

        @Override
        public int getItemViewType(CategoryObj obj) {
            return 0;
        }

        @Override
        protected RecyclerRow<?, ?>[] createRows() {
            return new RecyclerRow<?, ?>[]{new RowCategoryGrid(getContext(), 0)};
        }
    }
}
