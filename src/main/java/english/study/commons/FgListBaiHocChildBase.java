package english.study.commons;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import de.greenrobot.event.EventBus;

import english.study.category.tienganhcoban.objs.BaiHocFull;
import english.study.category.tienganhcoban.objs.PartSumary;
import english.study.category.tienganhcoban.rows.RowBaiHocChild;
import english.study.luyenTap.utils.ScoreStore;
import english.study.model.ModelBase;

import generalUtils.ads.nativeads.NativeAdItem;
import generalUtils.ads.nativeads.NativeAdLoader;
import generalUtils.events.SentenceEvent;
import generalUtils.ui.FgBaseRecyclerLoadBg;
import generalUtils.ui.adapter.BaseRecyclerAdapter;
import generalUtils.ui.adapter.RowAdapter;
import generalUtils.ui.adapter.rows.base.core.RecyclerRow;

/**
 * The parts of one lesson (the BaiHocFull under "DATA"), with native ad rows among them. Scores
 * and downloads are kept under the lesson's folder; when a part's score changes the lesson's
 * totals are summed again and event 25 is posted.
 */
public abstract class FgListBaiHocChildBase extends FgBaseRecyclerLoadBg<ModelBase> {
    protected BaiHocFull lesson;

    @Override
    protected void onInit() {
        lesson = getArguments().getParcelable("DATA");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public BaseRecyclerAdapter<ModelBase> createAdapter() {
        return new BaiHocChildAdapter(getActivity(), lesson.getFolderPath());
    }

    /**
     * 16: a part's download state changed; 24: a part's score changed.
     */
    public void onEvent(SentenceEvent sentenceEvent) {
        switch (sentenceEvent.type) {
            case 16:
                adapter.notifyDataSetChanged();
                break;
            case 24:
                onBeforeReload();
                saveLessonScore();
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new SentenceEvent(25, lesson));
                break;
            default:
                break;
        }
    }

    private void saveLessonScore() {
        int score = 0;
        int total = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof PartSumary) {
                int childId = ((PartSumary) adapter.getItem(i)).childId;
                score += ScoreStore.getScore(lesson.getFolderPath(), childId);
                // A part with no stored total yet counts as one point not earned, so the lesson
                // passes only when each part has been done.
                total += Math.max(1, ScoreStore.getTotalScore(lesson.getFolderPath(), childId));
            }
        }
        ScoreStore.setLessonScore(lesson, score, total);
    }

    /**
     * Called before the rows are redrawn for a changed score.
     */
    protected void onBeforeReload() {
    }

    private static class BaiHocChildAdapter extends BaseRecyclerAdapter<ModelBase> {
        private final String folder;

        BaiHocChildAdapter(Context context, String folder) {
            this.folder = folder;
            init(context);
        }

        @Override
        public int getItemViewType(ModelBase item) {
            return item instanceof NativeAdItem ? 1 : 0;
        }

        @Override
        protected RecyclerRow<?, ?>[] createRows() {
            return new RecyclerRow[]{new RowBaiHocChild(getContext(), 0, folder), new RowNativeAd(getContext(), 1)};
        }
    }

    /**
     * A native ad slot: a container the loader fills.
     */
    private static class RowNativeAd extends RowAdapter<NativeAdItem, FrameLayout> {

        RowNativeAd(Context context, int id) {
            super(context, id);
        }

        @Override
        protected View createView(LayoutInflater inflater, ViewGroup parent) {
            FrameLayout layout = new FrameLayout(context);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return layout;
        }

        @Override
        protected FrameLayout createViewHolder(View view) {
            return (FrameLayout) view;
        }

        @Override
        public void bindView(NativeAdItem item, FrameLayout holder, int position) {
            if (holder.getChildCount() == 0) {
                NativeAdLoader.showAd((Activity) context, holder, item.small, false);
            }
        }
    }
}
