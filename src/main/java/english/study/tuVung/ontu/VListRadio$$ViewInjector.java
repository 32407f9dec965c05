/*
 * Binds the thirteen views of VListRadio by id. These are five RadioButtons, answers01 to
 * answers05; the five LinearLayout rows that hold them; and the plain views v2, v3 and v4. Each
 * lookup is required and cast to the field's type, so the layout must contain every id. reset sets
 * all thirteen fields back to null.
 */
package english.study.tuVung.ontu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class VListRadio$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VListRadio target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.answers01, "field 'answers01'");
    target.answers01 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.answers02, "field 'answers02'");
    target.answers02 = (RadioButton) view;
    // v2, v3 and v4 are stored as plain View with no cast, since VListRadio only changes their
    // visibility.
    view = finder.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v2 = view;
    view = finder.findRequiredView(source, R.id.answers03, "field 'answers03'");
    target.answers03 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v3 = view;
    view = finder.findRequiredView(source, R.id.answers04, "field 'answers04'");
    target.answers04 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.v4, "field 'v4'");
    target.v4 = view;
    view = finder.findRequiredView(source, R.id.answers05, "field 'answers05'");
    target.answers05 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.layoutAnswer1, "field 'layoutAnswer1'");
    target.layoutAnswer1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layoutAnswer2, "field 'layoutAnswer2'");
    target.layoutAnswer2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layoutAnswer3, "field 'layoutAnswer3'");
    target.layoutAnswer3 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layoutAnswer4, "field 'layoutAnswer4'");
    target.layoutAnswer4 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layoutAnswer5, "field 'layoutAnswer5'");
    target.layoutAnswer5 = (LinearLayout) view;
  }

  /**
   * No click listeners are removed here; only the field references are dropped.
   */
  public static void reset(VListRadio target) {
    target.answers01 = null;
    target.answers02 = null;
    target.v2 = null;
    target.answers03 = null;
    target.v3 = null;
    target.answers04 = null;
    target.v4 = null;
    target.answers05 = null;
    target.layoutAnswer1 = null;
    target.layoutAnswer2 = null;
    target.layoutAnswer3 = null;
    target.layoutAnswer4 = null;
    target.layoutAnswer5 = null;
  }
}
