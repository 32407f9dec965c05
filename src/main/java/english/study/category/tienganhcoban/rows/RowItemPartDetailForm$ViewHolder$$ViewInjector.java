/*
 * Finds the LinearLayout that holds a form row's sub-views by id under source and stores it in the
 * holder; reset nulls it, and a missing id fails with the quoted field name.
 */
package english.study.category.tienganhcoban.rows;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowItemPartDetailForm$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RowItemPartDetailForm.ViewHolder target, Object source) {
    target.layoutContent = (LinearLayout) finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
  }

  public static void reset(RowItemPartDetailForm.ViewHolder target) {
    target.layoutContent = null;
  }
}
