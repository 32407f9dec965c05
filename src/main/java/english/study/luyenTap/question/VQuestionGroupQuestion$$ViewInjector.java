/*
 * Binds the list and audio player of a VQuestionGroupQuestion by resource id, and reset nulls both
 * fields.
 */
package english.study.luyenTap.question;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;
import english.study.views.VPlayAudio;

public class VQuestionGroupQuestion$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VQuestionGroupQuestion target, Object source) {
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.vPlayAudio = (VPlayAudio) finder.findRequiredView(source, R.id.vPlayAudio, "field 'vPlayAudio'");
  }

  public static void reset(VQuestionGroupQuestion target) {
    target.recyclerView = null;
    target.vPlayAudio = null;
  }
}
