/*
 * Binds the sentence ListView and the action button of VListSentence by id and routes the button's
 * clicks to btnActionClick. inject fails when a view is missing. reset nulls both fields but
 * leaves the click listener on the view.
 */
package english.study.ui.baihoc;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class VListSentence$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.ui.baihoc.VListSentence target, Object source) {
    target.lv = (ListView) finder.findRequiredView(source, R.id.lv, "field 'lv'");
    View view;
    view = finder.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'btnActionClick'");
    target.btnAction = (FloatingActionButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.btnActionClick();
        }
      });
  }

  public static void reset(english.study.ui.baihoc.VListSentence target) {
    target.lv = null;
    target.btnAction = null;
  }
}
