/*
 * Binds the single TextView field btnActionViewDetail of RowPartDetailHideContent.ViewHolder by
 * id, failing when the source has no such view; reset sets that field back to null.
 */
package english.study.category.tienganhcoban.rows;

import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowPartDetailHideContent$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RowPartDetailHideContent.ViewHolder target, Object source) {
    target.btnActionViewDetail = (TextView) finder.findRequiredView(source, R.id.btnActionViewDetail, "field 'btnActionViewDetail'");
  }

  public static void reset(RowPartDetailHideContent.ViewHolder target) {
    target.btnActionViewDetail = null;
  }
}
