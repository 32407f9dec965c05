/*
 * Lists videos in a vertical list of RowListLesson rows and opens ActivityBaiHocYoutube for a
 * tapped video. getItems takes them from LessonUtils, using getDefaultVideos or loadVideoList
 * depending on a boolean read from the "DATA" argument. While its view exists, the fragment is
 * registered on the default EventBus and reloads its data when a SentenceEvent of type 15 arrives.
 */
package english.study.ui.home.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import english.study.model.BaiHocVideo;
import english.study.model.ModelBase;
import english.study.rows.RowListLesson;
import english.study.ui.baihoc.ActivityBaiHocYoutube;
import english.study.utils.LessonUtils;

import generalUtils.events.SentenceEvent;
import generalUtils.ui.FgBaseRecyclerLoadBg;
import generalUtils.ui.adapter.BaseRecyclerAdapter;
import generalUtils.ui.adapter.rows.base.core.RecyclerRow;

import java.util.ArrayList;

public class FgFavorite extends FgBaseRecyclerLoadBg<BaiHocVideo> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Read before super.onCreateView, so getArguments must already hold a bundle. A missing
        // key reads as false, which selects loadVideoList.
        useCached = getArguments().getBoolean("DATA");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void onEvent(SentenceEvent event) {
        if (event.type == 15) {
            reloadData();
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the register in onCreateView, so events stop once the view is gone and a
        // recreated view can register again without a duplicate registration.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public BaseRecyclerAdapter<BaiHocVideo> createAdapter() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        return new FavoriteAdapter(getActivity());
    }


    @Override protected void onItemClick(View v, int position) {
        ModelBase base = adapter.getItem(position);
        // A null item fails the instanceof test and is ignored.
        if (base instanceof BaiHocVideo) {
            BaiHocVideo video = (BaiHocVideo) base;
            ActivityBaiHocYoutube.start(getActivity(), video);
        }
    }

    private static class FavoriteAdapter extends BaseRecyclerAdapter<BaiHocVideo> {

        @Override
        public int getItemViewType(BaiHocVideo v) {
            return 0;
        }

        public FavoriteAdapter(Context context) {
            init(context);
        }

        @Override
        protected RecyclerRow<?, ?>[] createRows() {
            Context context = getContext();
            return new RecyclerRow<?, ?>[]{
                    new RowListLesson(context, 0)
            };
        }
    }

    private boolean useCached;

    @Override
    public ArrayList<BaiHocVideo> getItems() {
        return useCached ? LessonUtils.getDefaultVideos() : LessonUtils.loadVideoList();
    }
}
