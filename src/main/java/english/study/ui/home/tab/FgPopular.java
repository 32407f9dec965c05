/*
 * Shows the lesson menu from LessonUtils.buildLessonMenu as a vertical list that mixes lesson
 * videos with labeled items, and opens ActivityBaiHocYoutube when a video is tapped.
 * PopularAdapter picks one of three row kinds for each item. While the view exists, the fragment
 * listens on the default EventBus. A SentenceEvent of type 16 carrying a video redraws every row
 * holding an equal video without reloading the list.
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
import english.study.model.LabeledItem;
import english.study.model.ModelBase;
import english.study.rows.RowListLesson;
import english.study.rows.RowNotify;
import english.study.rows.RowSession;
import english.study.ui.baihoc.ActivityBaiHocYoutube;
import english.study.utils.LessonUtils;

import generalUtils.events.SentenceEvent;
import generalUtils.ui.FgBaseRecyclerLoadBg;
import generalUtils.ui.adapter.BaseRecyclerAdapter;
import generalUtils.ui.adapter.rows.base.core.RecyclerRow;

import java.util.ArrayList;

public class FgPopular extends FgBaseRecyclerLoadBg<ModelBase> {


    @Override
    public BaseRecyclerAdapter<ModelBase> createAdapter() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        return new PopularAdapter(getActivity());
    }


    @Override protected void onItemClick(View v, int position) {
        ModelBase base = adapter.getItem(position);
        if (base instanceof BaiHocVideo) {
            BaiHocVideo video = (BaiHocVideo) base;
            ActivityBaiHocYoutube.start(getActivity(), video);
        }
    }


    private static class PopularAdapter extends BaseRecyclerAdapter<ModelBase> {

        // 0: lesson row, 1: notify row, 2: session row
        @Override
        public int getItemViewType(ModelBase o) {
            int itemViewType = 0;
            if (o instanceof LabeledItem) {
                // A flagged LabeledItem gets 1 and an unflagged one gets 2. A BaiHocVideo, or any
                // other type, falls through to 0.
                itemViewType = ((LabeledItem) o).flagged ? 1 : 2;
            } else if (o instanceof BaiHocVideo) {
                itemViewType = 0;
            }
            return itemViewType;
        }

        public PopularAdapter(Context context) {
            init(context);
        }


        @Override
        protected RecyclerRow<?, ?>[] createRows() {
            Context context = getContext();
            // Array order differs from the type numbers; each row's second constructor argument
            // matches one of the values getItemViewType returns.
            return new RecyclerRow<?, ?>[]{
                    new RowListLesson(context, 0),
                    new RowSession(context, 2),
                    new RowNotify(context, 1)
            };
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEvent(SentenceEvent event) {
        if (event.type == 16) {
            // For type 16, event.data must be a BaiHocVideo, or this cast fails.
            BaiHocVideo video = (BaiHocVideo) event.data;
            ArrayList<Integer> positions = new ArrayList<>();
            // Rows are matched by equals rather than identity, so several positions can match,
            // such as the same video listed twice, and each one is notified.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (video.equals(adapter.getItem(i))) {
                    positions.add(i);
                }

            }

            for (int i : positions) {
                adapter.notifyItemChanged(i);
            }
        }
    }


    @Override
    public ArrayList<ModelBase> getItems() {
        return LessonUtils.buildLessonMenu();
    }
}
