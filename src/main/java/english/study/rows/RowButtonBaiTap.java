/*
 * Binds a row with a listening and a speaking button for one lesson video and dispatches taps on
 * them. setup tags each button, and bindView labels the speaking button from the shared speaking
 * flag. handleAction either opens the listening screen for the item's video or posts an event on
 * the default EventBus.
 */
package english.study.rows;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.model.BaiHocVideo;
import english.study.ui.luyentap.ActivityLuyenNghe;

import generalUtils.events.SentenceEvent;
import generalUtils.ui.clicktags.ViewActionBinder;
import generalUtils.ui.adapter.RowAdapter;

public class RowButtonBaiTap extends RowAdapter<RowButtonBaiTap.LessonItem, RowButtonBaiTap.ViewHolder> {

    /**
     * Row item. handleAction passes its video to the listening screen.
     */
    public static class LessonItem {
        public BaiHocVideo video;
    }

    /**
     * Click tags bound in setup and matched in handleAction.
     */
    public static final int BUTTON_LUYEN_NGHE = 1,
            BUTTON_LUYEN_NOI = 2;
    /**
     * Shared by all rows. bindView reads it to pick the speaking button label, and this class
     * never changes it.
     */
    public boolean speaking=false;

    public RowButtonBaiTap(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_button_baitap, parent, false);
    }

    @Override
    protected RowButtonBaiTap.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(LessonItem lessonItem, ViewHolder viewHolder, int position) {
        // The label depends only on the shared flag, so all rows show the same text.
        if (speaking)
            viewHolder.btLuyenNoi.setText(R.string.BoLuyenNoi);
        else
            viewHolder.btLuyenNoi.setText(R.string.LuyenNoi);
    }

    @Override
    public void setup(ViewHolder viewHolder, ViewActionBinder actionBinder) {
        actionBinder.bind(viewHolder.btLuyenNghe, BUTTON_LUYEN_NGHE);
        actionBinder.bind(viewHolder.btLuyenNoi, BUTTON_LUYEN_NOI);
    }

    @Override
    public void handleAction(View v, LessonItem lessonItem, int tag) {
        switch (tag) {
            case BUTTON_LUYEN_NGHE:
                // Casts the adapter's context to Activity. This adapter must therefore be built
                // with an Activity context, or the tap throws ClassCastException.
                ActivityLuyenNghe.start((Activity) context, lessonItem.video);
                break;
            case BUTTON_LUYEN_NOI:
                // The speaking label is not changed here. It follows speaking only when the row is
                // rebound.
                de.greenrobot.event.EventBus.getDefault().post(new SentenceEvent(20, null));
                break;
        }

    }


    static class ViewHolder {
        @InjectView(R.id.btLuyenNghe) Button btLuyenNghe;
        @InjectView(R.id.btLuyenNoi) Button btLuyenNoi;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
