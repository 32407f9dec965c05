/*
 * Finds the VPlayAudio view by id under source and stores it in the audio row's holder; a missing
 * id fails with the quoted field name, and reset clears the field.
 */
package english.study.category.tienganhcoban.rows;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;
import english.study.views.VPlayAudio;

public class RowItemPartDetailAudio$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RowItemPartDetailAudio.ViewHolder target, Object source) {
    target.vPlayAudio = (VPlayAudio) finder.findRequiredView(source, R.id.vPlayAudio, "field 'vPlayAudio'");
  }

  public static void reset(RowItemPartDetailAudio.ViewHolder target) {
    target.vPlayAudio = null;
  }
}
