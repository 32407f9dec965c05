/*
 * Binds the six views of VQuestionChoTuDoanNghia by id. These are the VListRadio of choices, the
 * TextViews tvStatus, tvAnswerExplan and tvTitleQues, the LinearLayout layoutAnswer and the
 * ViewVocaInfo. Every lookup is required and cast to its field type, and reset nulls all six
 * fields.
 */
package english.study.tuVung.ontu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class VQuestionChoTuDoanNghia$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VQuestionChoTuDoanNghia target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vListRadio, "field 'vListRadio'");
    target.vListRadio = (VListRadio) view;
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvAnswerExplan, "field 'tvAnswerExplan'");
    target.tvAnswerExplan = (TextView) view;
    view = finder.findRequiredView(source, R.id.layoutAnswer, "field 'layoutAnswer'");
    target.layoutAnswer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvTitleQues, "field 'tvTitleQues'");
    target.tvTitleQues = (TextView) view;
    // vListRadio and viewVocaInfo are the only bound views that VQuestionChoTuDoanNghia calls
    // into.
    view = finder.findRequiredView(source, R.id.viewVocaInfo, "field 'viewVocaInfo'");
    target.viewVocaInfo = (ViewVocaInfo) view;
  }

  public static void reset(VQuestionChoTuDoanNghia target) {
    target.vListRadio = null;
    target.tvStatus = null;
    target.tvAnswerExplan = null;
    target.layoutAnswer = null;
    target.tvTitleQues = null;
    target.viewVocaInfo = null;
  }
}
