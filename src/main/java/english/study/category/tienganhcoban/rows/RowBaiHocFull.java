/*
 * Binds a full lesson to a list row built from the same layout as RowBaiHocChild, with the
 * download control hidden. Each bind stripes the background and sets a plain title. It then shows
 * either a not-studied note or a completion score with a progress bar, using totals that
 * ScoreStore computes from the lesson object. The pass marker appears only when the score equals
 * the total. The label text comes from the string resources of the inherited context.
 */
package english.study.category.tienganhcoban.rows;

import android.content.Context;
import android.graphics.Color;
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
import english.study.category.tienganhcoban.objs.BaiHocFull;
import english.study.luyenTap.utils.ScoreStore;

import generalUtils.ui.MyApplication;
import generalUtils.ui.adapter.RowAdapter;

public class RowBaiHocFull extends RowAdapter<BaiHocFull, RowBaiHocFull.ViewHolder> {

    public RowBaiHocFull(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_bai_hoc_child, parent, false);
    }

    @Override
    protected ViewHolder createViewHolder(View layout) {
        ViewHolder viewHolder = new ViewHolder(layout);
        // Hidden once at creation. bindView never touches the download views, so the button stays
        // hidden for the holder's lifetime.
        viewHolder.btnDownload.setVisibility(View.GONE);
        return viewHolder;
    }

    @Override
    public void bindView(BaiHocFull item, ViewHolder holder, int position) {
        // Even rows are transparent and odd rows take the light tint, so the list alternates,
        // starting with a clear row at position 0.
        if (position%2 == 0) {
            holder.rootContent.setBackgroundColor(Color.TRANSPARENT);
        } else {
            holder.rootContent.setBackgroundColor(Color.parseColor("#eff8fa"));
        }

        // Unlike the child row, the title is set as plain text, so any tags in it show as written.
        holder.tvTitle.setText(item.title);

        int totalScore = ScoreStore.getLessonTotalScore(item);
        int score = ScoreStore.getLessonScore(item);
        // The float division keeps the fraction, so 3 of 4 gives 75. With a totalScore of 0 the
        // result is not usable, but that case takes the first branch and never reads it.
        int percent = (int) ((score * 1.0f / totalScore) * 100);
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
            String hoanthanh = context.getString(R.string.hoan_thanh);
            // The label is the localized completion string, then the score in red and the total in
            // green, both bold, as in "label: 3 / 4".
            holder.tvStatus.setText(Html.fromHtml(String.format("%s: <b><font color=\"#FF0000\">%d </font><font color=\"#4f9e04\">/ %d</font></b>", hoanthanh, score, totalScore)));
            // The marker shows only for full marks: 5 of 5 shows it and 4 of 5 hides it.
            if (score == totalScore) {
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

}
