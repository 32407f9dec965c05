/*
 * Finds the VReading view by id under source and stores it in the reading row's holder; a missing
 * id fails with the quoted field name, and reset clears the field.
 */
package english.study.category.tienganhcoban.rows;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;
import english.study.views.VReading;

public class RowItemPartDetailReading$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RowItemPartDetailReading.ViewHolder target, Object source) {
    target.vReading = (VReading) finder.findRequiredView(source, R.id.vReading, "field 'vReading'");
  }

  public static void reset(RowItemPartDetailReading.ViewHolder target) {
    target.vReading = null;
  }
}
