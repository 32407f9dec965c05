/*
 * Fills the six view fields of a RowListLesson.ViewHolder by looking each id up through the finder
 * and casting it to the field's type. The download button is a FrameLayout, not a Button. reset
 * nulls the same six fields.
 */
package english.study.rows;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowListLesson$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.rows.RowListLesson.ViewHolder target, Object source) {
    target.imvIcon = (ImageView) finder.findRequiredView(source, R.id.imvIcon, "field 'imvIcon'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.imvStatusDownload = (ImageView) finder.findRequiredView(source, R.id.imvStatusDownload, "field 'imvStatusDownload'");
    target.progressBar = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.btnDownload = (FrameLayout) finder.findRequiredView(source, R.id.btnDownload, "field 'btnDownload'");
    target.tvSummary = (TextView) finder.findRequiredView(source, R.id.tvSummary, "field 'tvSummary'");
  }

  public static void reset(english.study.rows.RowListLesson.ViewHolder target) {
    target.imvIcon = null;
    target.tvTitle = null;
    target.imvStatusDownload = null;
    target.progressBar = null;
    target.btnDownload = null;
    target.tvSummary = null;
  }
}
