/*
 * Binds a row of buttons shown with a lesson video and turns taps on them into events or label
 * changes. createView inflates the layout and resets the shared videoHidden flag from network
 * availability. bindView picks both button labels from the shared flags, and setup registers each
 * clickable view with a tag. handleAction routes that tag to an EventBus post or a label change.
 * The flags live on the adapter, not on the item, so every row it binds shows the same state.
 */
package english.study.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.model.BaiHocVideo;

import generalUtils.core.Downloader;
import generalUtils.events.SentenceEvent;
import generalUtils.ui.clicktags.ViewActionBinder;
import generalUtils.ui.adapter.RowAdapter;

/**
 * lop quan ly row_button
 */
public class RowButton extends RowAdapter<BaiHocVideo, RowButton.ViewHolder> {
    /**
     * Click tags passed to the binder in setup and matched in handleAction. Each must
     * stay distinct within this row.
     */
    public static final int BUTTON_TRANSLATION = 1,
            BUTTON_DOWNLOAD = 2,
            BUTTON_HIDE = 3;
    /**
     * Shared by every row this adapter binds, not kept per item. bindView reads it so that a
     * rebound row shows the current label.
     */
    public boolean videoHidden = false;
    /**
     * Chooses the translation button label in bindView. Nothing in this class sets it, so the
     * label changes only when a caller sets it and the row is rebound.
     */
    public boolean showTranslation = false;

    public RowButton(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.row_button, parent, false);
        // Recomputed each time a view is inflated. With no network the flag becomes true, and
        // bindView then shows the show-video label.
        videoHidden=!Downloader.isNetworkAvailable();
        return view;
    }

    @Override
    protected RowButton.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(BaiHocVideo video, ViewHolder viewHolder, int position) {
        // Labels come only from the shared flags. The video item is not read.
        if (showTranslation)
            viewHolder.btXemBaiDich.setText(R.string.Dong_Bai_dich);
        else
            viewHolder.btXemBaiDich.setText(R.string.XemBaiDich);

        if(videoHidden)
            viewHolder.btHide.setText(R.string.ShowVideo);
        else
            viewHolder.btHide.setText(R.string.Hide_video);
    }

    @Override
    public void setup(ViewHolder viewHolder, ViewActionBinder actionBinder) {
        actionBinder.bind(viewHolder.btXemBaiDich, BUTTON_TRANSLATION);
        actionBinder.bind(viewHolder.btnDownload, BUTTON_DOWNLOAD);
        actionBinder.bind(viewHolder.btHide, BUTTON_HIDE);

    }

    /**
     * Only BUTTON_HIDE changes state here. It flips videoHidden, relabels the tapped view and
     * posts the new value on the default bus. The cast to Button holds because setup binds
     * BUTTON_HIDE only to btHide.
     */
    @Override
    public void handleAction(View v, BaiHocVideo video, int tag) {
        switch (tag) {
            case BUTTON_TRANSLATION:
                // Posts with a null payload. The translation label is not changed here.
                de.greenrobot.event.EventBus.getDefault().post(new SentenceEvent(13, null));
                break;
            case BUTTON_DOWNLOAD:
                break;
            case BUTTON_HIDE:
                videoHidden=!videoHidden;
                if(videoHidden)
                    ((Button) v).setText(R.string.ShowVideo);
                else
                    ((Button) v).setText(R.string.Hide_video);
                de.greenrobot.event.EventBus.getDefault().post(new SentenceEvent(17, videoHidden));
                break;
        }

    }


    /**
     * Holds the views of one inflated row. ButterKnife.inject fills every annotated field from the
     * given view.
     */
    static class ViewHolder {
        @InjectView(R.id.btXemBaiDich) Button btXemBaiDich;
        @InjectView(R.id.btHide) Button btHide;
        @InjectView(R.id.imvStatusDownload) ImageView imvStatusDownload;
        @InjectView(R.id.progressBar) ProgressBar progressBar;
        @InjectView(R.id.btnDownload) FrameLayout btnDownload;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
