/*
 * Binds the single name text view of a RowMenuCategory.ViewHolder by id, and reset sets it back to
 * null.
 */
package english.study.rows;

import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowMenuCategory$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.rows.RowMenuCategory.ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
  }

  public static void reset(english.study.rows.RowMenuCategory.ViewHolder target) {
    target.tvName = null;
  }
}
