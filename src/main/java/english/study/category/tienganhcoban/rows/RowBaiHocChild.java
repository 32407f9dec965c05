/*
 * Binds one lesson part summary to a list row. The row gets a striped background, a download
 * control whose icon follows the part's download state, the title, and either a not-studied note
 * or a score bar with a pass marker. Scores and download state are looked up under the category
 * key given at construction, and the same key is sent with each download request. setup ties the
 * download button to action code 1, and handleAction turns that code into a download request for
 * the row's part.
 */
package english.study.category.tienganhcoban.rows;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.PartSumary;
import english.study.luyenTap.utils.ScoreStore;
import english.study.utils.download.DownloadRequestHelper;

import generalUtils.ui.MyApplication;
import generalUtils.ui.clicktags.ViewActionBinder;
import generalUtils.ui.adapter.RowAdapter;

public class RowBaiHocChild extends RowAdapter<PartSumary, RowBaiHocChild.ViewHolder> {

    /**
     * Category key shared by every lookup in this row: download state, stored scores and download
     * requests.
     */
    private String categoryKey;

    public RowBaiHocChild(Context context, int rowId, String category) {
        super(context, rowId);
        categoryKey = category;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_bai_hoc_child, parent, false);
    }

    @Override
    protected ViewHolder createViewHolder(View layout) {
        return new ViewHolder(layout);
    }

    @Override
    public void bindView(PartSumary item, ViewHolder holder, int position) {
        // Even positions, starting at 0, get the first background and odd positions get the light
        // blue one, so the rows alternate.
        if (position%2 == 0) {
            holder.rootContent.setBackgroundResource(R.drawable.menu_list_select);
        } else {
            holder.rootContent.setBackgroundResource(R.drawable.menu_list_select_default_light_blue);
        }

        // Each branch sets the visibility of every view it may hide, so a holder bound again for
        // another item keeps no state from the last one.
        if (item.hasNoResource) {
            holder.btnDownload.setVisibility(View.GONE);
        } else {
            holder.btnDownload.setVisibility(View.VISIBLE);
            //download Status
            if (item.isDownloading(categoryKey)) {
                holder.imvStatusDownload.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
            } else {
                holder.imvStatusDownload.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                if (item.isDownloaded(categoryKey)) {
                    holder.imvStatusDownload.setImageResource(R.drawable.done);
                } else {
                    holder.imvStatusDownload.setImageResource(R.drawable.download);
                }
            }
        }

        holder.tvTitle.setText(Html.fromHtml(item.title));

        int totalScore = ScoreStore.getTotalScore(categoryKey, item.childId);
        int score = ScoreStore.getScore(categoryKey, item.childId);
        // The float division keeps the fraction instead of truncating to 0. For 3 of 4 it gives
        // 0.75, so percent is 75 and isPass is false, because 0.75 is not above 0.8; 9 of 10
        // passes. The cast truncates, so 1 of 3 gives 33. When totalScore is 0 these values are
        // never shown, because that case takes the first branch below.
        int percent = (int) ((score * 1.0f / totalScore) * 100);
        boolean isPass = (score * 1.0f / totalScore) > 0.8;

        // A total of 0 counts as not yet studied. The summary text then replaces the progress bar,
        // and the pass marker is hidden.
        if (totalScore == 0) {
            holder.tvSummary.setVisibility(View.VISIBLE);
            holder.layoutProgress.setVisibility(View.GONE);
            holder.tvSummary.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chua_lam, 0, 0, 0);
            holder.tvSummary.setText(R.string.chua_hoc);
            holder.vPass.setVisibility(View.GONE);
        } else {
            holder.tvSummary.setVisibility(View.GONE);
            holder.layoutProgress.setVisibility(View.VISIBLE);
            holder.progressBarPercent.setProgress(percent);
            holder.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bang_diem, 0, 0, 0);
            holder.tvStatus.setText(Html.fromHtml(String.format("Score: <b><font color=\"#FF0000\">%d </font><font color=\"#4f9e04\">/ %d</font></b>", score, totalScore)));
            if (isPass) {
                holder.vPass.setVisibility(View.VISIBLE);
            } else {
                holder.vPass.setVisibility(View.GONE);
            }
        }

        MyApplication.getImageLoader().displayImage(item.getImageUrl(position), holder.imvIcon);
    }

    @SuppressWarnings("UnusedDeclaration")
    static class ViewHolder {

        @InjectView(R.id.imvIcon)
        ImageView imvIcon;
        @InjectView(R.id.v_pass)
        View vPass;
        @InjectView(R.id.tvTitle)
        TextView tvTitle;
        @InjectView(R.id.tvSummary)
        TextView tvSummary;
        @InjectView(R.id.tvStatus)
        TextView tvStatus;
        @InjectView(R.id.progressBarPercent)
        ProgressBar progressBarPercent;
        @InjectView(R.id.layoutProgress)
        LinearLayout layoutProgress;
        @InjectView(R.id.imvStatusDownload)
        ImageView imvStatusDownload;
        @InjectView(R.id.progressBar)
        ProgressBar progressBar;
        @InjectView(R.id.btnDownload)
        FrameLayout btnDownload;
        @InjectView(R.id.rootContent)
        RelativeLayout rootContent;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


    @Override
    public void setup(ViewHolder holder, ViewActionBinder actionBinder) {
        // Action code 1 links this button to case 1 in handleAction, so both must change
        // together.
        actionBinder.bind(holder.btnDownload, 1);
    }

    @Override
    public void handleAction(View view, PartSumary partSumary, int action) {
        switch (action) {
            // Only action 1 is handled; any other code does nothing.
            case 1:
                DownloadRequestHelper.requestDownload(partSumary.childId, categoryKey, partSumary.title, view);
                break;
        }

    }
}
