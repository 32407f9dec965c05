/*
 * Fills and clears the single TextView field of RowItemPartDetailText.ViewHolder: inject looks up
 * R.id.tvContent in the source and fails when it is absent, and reset sets the field back to null.
 */
package english.study.category.tienganhcoban.rows;

import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowItemPartDetailText$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RowItemPartDetailText.ViewHolder target, Object source) {
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
  }

  public static void reset(RowItemPartDetailText.ViewHolder target) {
    target.tvContent = null;
  }
}
