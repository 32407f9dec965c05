/*
 * Binds the two TextView fields of ActivityDialogContainer by id, failing if either is absent from
 * the source, and reset nulls both so the activity no longer holds those views.
 */
package generalUtils.ui.dialogs;

import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ActivityDialogContainer$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ActivityDialogContainer target, Object source) {
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.btnClose = (TextView) finder.findRequiredView(source, R.id.btnClose, "field 'btnClose'");
  }

  public static void reset(ActivityDialogContainer target) {
    target.tvTitle = null;
    target.btnClose = null;
  }
}
