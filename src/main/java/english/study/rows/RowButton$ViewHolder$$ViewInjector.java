/*
 * Fills a RowButton.ViewHolder with the five views of its row layout and clears them again. inject
 * looks each view up by its id through the finder and casts it to the field's type, and reset sets
 * the same five fields back to null.
 */
package english.study.rows;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowButton$ViewHolder$$ViewInjector {
  /**
   * The description string names the field in the error ButterKnife raises when the id is absent
   * from the layout. A cast fails if the view under an id has another type.
   */
  public static void inject(ButterKnife.Finder finder, final english.study.rows.RowButton.ViewHolder target, Object source) {
    target.btXemBaiDich = (Button) finder.findRequiredView(source, R.id.btXemBaiDich, "field 'btXemBaiDich'");
    target.btHide = (Button) finder.findRequiredView(source, R.id.btHide, "field 'btHide'");
    target.imvStatusDownload = (ImageView) finder.findRequiredView(source, R.id.imvStatusDownload, "field 'imvStatusDownload'");
    target.progressBar = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.btnDownload = (FrameLayout) finder.findRequiredView(source, R.id.btnDownload, "field 'btnDownload'");
  }

  public static void reset(english.study.rows.RowButton.ViewHolder target) {
    target.btXemBaiDich = null;
    target.btHide = null;
    target.imvStatusDownload = null;
    target.progressBar = null;
    target.btnDownload = null;
  }
}
