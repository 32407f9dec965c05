/*
 * Binds the four child views of a VQuestionFillContent, found by resource id in the given source,
 * into its fields. reset clears them again. findRequiredView fails with the quoted field
 * description when an id is absent.
 */
package english.study.luyenTap.question;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.wefika.flowlayout.FlowLayout;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.question.fillContent.VInputAndChooseContent;
import english.study.views.VPlayAudio;

public class VQuestionFillContent$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VQuestionFillContent target, Object source) {
    target.layoutVocasBegin = (FlowLayout) finder.findRequiredView(source, R.id.layoutVocasBegin, "field 'layoutVocasBegin'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.vPlayAudio = (VPlayAudio) finder.findRequiredView(source, R.id.vPlayAudio, "field 'vPlayAudio'");
    target.vInputAndChooseContent = (VInputAndChooseContent) finder.findRequiredView(source, R.id.vInputAndChooseContent, "field 'vInputAndChooseContent'");
  }

  /**
   * Nulls every field that inject set, so the target holds none of the released views.
   */
  public static void reset(VQuestionFillContent target) {
    target.layoutVocasBegin = null;
    target.recyclerView = null;
    target.vPlayAudio = null;
    target.vInputAndChooseContent = null;
  }
}
