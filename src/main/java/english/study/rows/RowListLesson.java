/*
 * Shows a lesson video as a list row with its title, description and thumbnail, and tags the
 * download frame for clicks. bindView fills the text from the item and hands the thumbnail to the
 * application's image loader. setup and handleAction share tag 1 for the download frame. The
 * status icon and progress bar are looked up with the other views, but this class does not change
 * them.
 */
package english.study.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.model.BaiHocVideo;

import generalUtils.ui.MyApplication;
import generalUtils.ui.clicktags.ViewActionBinder;
import generalUtils.ui.adapter.RowAdapter;

public class RowListLesson extends RowAdapter<BaiHocVideo, RowListLesson.ViewHolder> {

    public RowListLesson(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_list_lesson, parent, false);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(BaiHocVideo baiHocVideo, ViewHolder viewHolder, int position) {
        // Both text fields are set on every bind, so a recycled row never keeps another item's
        // text.
        viewHolder.tvTitle.setText(baiHocVideo.getTitleHtml());
        viewHolder.tvSummary.setText(baiHocVideo.description);
        // The key passed to loadImage is the video's thumbnail URL.
        MyApplication.getInstance().loadImage(baiHocVideo.getYoutubeThumbnail(), viewHolder.imvIcon);
    }

    @Override
    public void setup(ViewHolder viewHolder, ViewActionBinder actionBinder) {
        // Only the download frame gets a click tag. Its tag is 1, which must match the case in
        // handleAction.
        actionBinder.bind(viewHolder.btnDownload, 1);
    }

    @Override
    public void handleAction(View v, BaiHocVideo baiHocVideo, int tag) {
        switch (tag) {
            case 1:
                break;

        }
    }


    /**
     * Holds the six views of one row. ButterKnife.inject fills them from the inflated layout.
     */
    static class ViewHolder {
        @InjectView(R.id.imvIcon) ImageView imvIcon;
        @InjectView(R.id.tvTitle) TextView tvTitle;
        @InjectView(R.id.imvStatusDownload) ImageView imvStatusDownload;
        @InjectView(R.id.progressBar) ProgressBar progressBar;
        @InjectView(R.id.btnDownload) FrameLayout btnDownload;
        @InjectView(R.id.tvSummary) TextView tvSummary;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
