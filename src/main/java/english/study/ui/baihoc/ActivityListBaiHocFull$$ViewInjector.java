/*
 * Binds the lesson list screen's toolbar to its field by id and fails when the view is missing;
 * reset clears it.
 */
package english.study.ui.baihoc;

import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ActivityListBaiHocFull$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.ui.baihoc.ActivityListBaiHocFull target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
  }

  public static void reset(english.study.ui.baihoc.ActivityListBaiHocFull target) {
    target.toolbar = null;
  }
}
