/*
 * Shows one category's lessons as a recycler list, led by a row that adds the category to the home
 * tabs or removes it. onInit reads the type argument and creates the loader that getItems uses.
 * getItems puts the type as an Integer at position 0, followed by the lessons, optionally leaving
 * out passed ones. Clicking the Integer row changes the saved home tabs and offers an app restart,
 * and clicking a lesson opens its child list. Event 25 redraws the list.
 */
package english.study.ui.baihoc;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import de.greenrobot.event.EventBus;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.FgListBaiHocChild;
import english.study.category.tienganhcoban.objs.BaiHocFull;
import english.study.category.tienganhcoban.rows.RowBaiHocFull;
import english.study.luyenTap.utils.ScoreStore;
import english.study.rows.RowTvButtonAddTab;
import english.study.utils.HomeTabStore;

import generalUtils.settings.AppSettings;
import generalUtils.core.SharedPrefs;
import generalUtils.core.UiUtils;
import generalUtils.events.SentenceEvent;
import generalUtils.ui.FgBaseRecyclerLoadBg;
import generalUtils.ui.adapter.BaseRecyclerAdapter;
import generalUtils.ui.adapter.rows.base.core.RecyclerRow;
import generalUtils.ui.dialogs.DialogHelper;

import java.util.ArrayList;

public class FgListBaiHocFull extends FgBaseRecyclerLoadBg<Object> {

    private BaiHocListLoader loader;
    public int type;
    public boolean showNotPassed;

    /**
     * The type goes into the argument bundle, which onInit reads back.
     */
    public static FgListBaiHocFull newInstance(int type) {
        final FgListBaiHocFull fragment = new FgListBaiHocFull();
        final Bundle args = new Bundle();
        args.putInt("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Set before the loader exists, since loadSummaries reads this field.
        type = getArguments().getInt("TYPE");
        loader = new BaiHocListLoader(this);
        // Paired with unregister(this) in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public BaseRecyclerAdapter<Object> createAdapter() {
        return new BaiHocAdapter(getActivity());
    }

    /**
     * Only type 25 is handled, and the adapter may not exist yet when it arrives.
     */
    public void onEvent(SentenceEvent sentenceEvent) {
        switch (sentenceEvent.type) {
            case 25: {
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public ArrayList<Object> getItems() {
        final ArrayList<Object> list = new ArrayList<>();
        // Position 0 is the home-tab button row.
        list.add(type);
        for (BaiHocFull lesson : loader.loadSummaries()) {
            // The "not passed" filter leaves out the lessons with a full score (the pass mark).
            int total = ScoreStore.getLessonTotalScore(lesson);
            // With the filter on, a lesson scoring 7 of 10 stays, one scoring 10 of 10 is dropped,
            // and one with a total of 0 always stays.
            if (!showNotPassed || total == 0 || ScoreStore.getLessonScore(lesson) < total) {
                list.add(lesson);
            }
        }
        return list;
    }

    @Override
    protected void onItemClick(View v, final int position) {
        final Object item = adapter.getItem(position);
        // The Integer at position 0 is the home-tab row; anything else is a lesson.
        if (item instanceof Integer) {
            if (HomeTabStore.isHomeTabSaved(type)) {
                // At least one tab must remain, so when this is the only saved tab the removal is
                // refused with a toast.
                if (HomeTabStore.getHomeTabs().size() <= 1) {
                    UiUtils.showToastResource(R.string.it_nhat_2_tab);
                } else {
                    DialogHelper.showTwoButtonDialog(getActivity(), R.string.msg_remove_tab_confirm, R.string.yes, R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // After the removal only row 0 is redrawn, so its button reflects the
                            // change, and a restart is offered now or later.
                            HomeTabStore.removeHomeTab(type);
                            adapter.notifyItemRangeChanged(0, 1);
                            DialogHelper.showTwoButtonDialog(getActivity(), R.string.delete_tab_complete, R.string.khoi_dong_ngay, R.string.Later, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AppSettings.restartApp(getActivity());
                                }
                            });
                        }
                    });
                }
            } else {
                HomeTabStore.addHomeTab(type);
                adapter.notifyItemRangeChanged(0, 1);
                // Adding also stores 1 under HOME_POSITION before the restart prompt.
                SharedPrefs.putInt("HOME_POSITION", 1);
                DialogHelper.showTwoButtonDialog(getActivity(), R.string.add_tab_complete, R.string.khoi_dong_ngay, R.string.Later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppSettings.restartApp(getActivity());
                    }
                });
            }
        } else {
            FgListBaiHocChild.start(getActivity(), (BaiHocFull) item);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Adapter over mixed items: the Integer type header and the BaiHocFull lessons.
     */
    private static class BaiHocAdapter extends BaseRecyclerAdapter<Object> {

        public BaiHocAdapter(Context context) {
            init(context);
        }

        @Override
        protected RecyclerRow<?, ?>[] createRows() {
            return new RecyclerRow[]{
                    new RowBaiHocFull(getContext(), 0),
                    new RowTvButtonAddTab(getContext(), 1),

            };
        }

        @Override
        public int getItemViewType(Object item) {
            // Integer items use the add-tab row built with 1, and lessons use the lesson row built
            // with 0.
            return item instanceof Integer ? 1 : 0;
        }
    }

}
