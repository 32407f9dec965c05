/*
 * Binds the background view and the title and description text views of a
 * RowCategoryGrid.ViewHolder by id. The background is kept as a plain View and needs no cast.
 * reset clears all three fields.
 */
package english.study.rows;

import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowCategoryGrid$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.rows.RowCategoryGrid.ViewHolder target, Object source) {
    target.vBackground = finder.findRequiredView(source, R.id.vBackground, "field 'vBackground'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvDes = (TextView) finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
  }

  public static void reset(english.study.rows.RowCategoryGrid.ViewHolder target) {
    target.vBackground = null;
    target.tvTitle = null;
    target.tvDes = null;
  }
}
