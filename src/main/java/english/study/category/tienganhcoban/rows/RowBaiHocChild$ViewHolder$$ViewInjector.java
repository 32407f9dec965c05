/*
 * Fills a RowBaiHocChild.ViewHolder with the eleven views it finds by id under source, and reset
 * clears them again. inject casts each found view to its field's type, and reset sets every one of
 * those fields back to null. Both methods must list the same fields that the holder declares.
 */
package english.study.category.tienganhcoban.rows;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowBaiHocChild$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RowBaiHocChild.ViewHolder target, Object source) {
    // Every lookup is required. The quoted string names the field in the error the finder raises
    // when the id is absent. The cast must match the widget class in the layout, or a
    // ClassCastException follows.
    target.imvIcon = (ImageView) finder.findRequiredView(source, R.id.imvIcon, "field 'imvIcon'");
    // vPass is kept as a plain View, so it needs no cast.
    target.vPass = finder.findRequiredView(source, R.id.v_pass, "field 'vPass'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvSummary = (TextView) finder.findRequiredView(source, R.id.tvSummary, "field 'tvSummary'");
    target.tvStatus = (TextView) finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.progressBarPercent = (ProgressBar) finder.findRequiredView(source, R.id.progressBarPercent, "field 'progressBarPercent'");
    target.layoutProgress = (LinearLayout) finder.findRequiredView(source, R.id.layoutProgress, "field 'layoutProgress'");
    target.imvStatusDownload = (ImageView) finder.findRequiredView(source, R.id.imvStatusDownload, "field 'imvStatusDownload'");
    target.progressBar = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.btnDownload = (FrameLayout) finder.findRequiredView(source, R.id.btnDownload, "field 'btnDownload'");
    target.rootContent = (RelativeLayout) finder.findRequiredView(source, R.id.rootContent, "field 'rootContent'");
  }

  public static void reset(RowBaiHocChild.ViewHolder target) {
    target.imvIcon = null;
    target.vPass = null;
    target.tvTitle = null;
    target.tvSummary = null;
    target.tvStatus = null;
    target.progressBarPercent = null;
    target.layoutProgress = null;
    target.imvStatusDownload = null;
    target.progressBar = null;
    target.btnDownload = null;
    target.rootContent = null;
  }
}
