/*
 * Fills the icon, name and separator fields of a RowMenuItem.ViewHolder by id and casts the first
 * two to their widget types. The separator stays a plain View. reset sets all three to null.
 */
package english.study.rows;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowMenuItem$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.rows.RowMenuItem.ViewHolder target, Object source) {
    target.imvIcon = (ImageView) finder.findRequiredView(source, R.id.imvIcon, "field 'imvIcon'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.vSeparate = finder.findRequiredView(source, R.id.vSeparate, "field 'vSeparate'");
  }

  public static void reset(english.study.rows.RowMenuItem.ViewHolder target) {
    target.imvIcon = null;
    target.tvName = null;
    target.vSeparate = null;
  }
}
