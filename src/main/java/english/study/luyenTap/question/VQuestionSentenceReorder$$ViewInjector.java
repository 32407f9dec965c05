/*
 * Binds the sentence-reorder view's widgets. inject finds each required view by id in the source,
 * casts it and assigns it to the target's field. It also attaches a click listener to the
 * play-audio image that forwards to the target's clickImvPlayAudioQues. reset sets the same eight
 * fields to null. A missing id makes its required lookup throw, so inject must follow inflation of
 * the matching layout.
 */
package english.study.luyenTap.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wefika.flowlayout.FlowLayout;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.utils.VKetQua;

public class VQuestionSentenceReorder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VQuestionSentenceReorder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvHuongDan, "field 'tvHuongDan'");
    target.tvHuongDan = (TextView) view;
    view = finder.findRequiredView(source, R.id.layoutVocasBegin, "field 'layoutVocasBegin'");
    target.layoutVocasBegin = (FlowLayout) view;
    view = finder.findRequiredView(source, R.id.layoutVocasDes, "field 'layoutVocasDes'");
    target.layoutVocasDes = (FlowLayout) view;
    view = finder.findRequiredView(source, R.id.vKetQua, "field 'vKetQua'");
    target.vKetQua = (VKetQua) view;
    view = finder.findRequiredView(source, R.id.tvUserAnswer, "field 'tvUserAnswer'");
    target.tvUserAnswer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDapAn, "field 'tvDapAn'");
    target.tvDapAn = (TextView) view;
    view = finder.findRequiredView(source, R.id.imvQuesIcon, "field 'imvQuesIcon'");
    target.imvQuesIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imvPlayAudioQues, "field 'imvPlayAudioQues' and method 'clickImvPlayAudioQues'");
    target.imvPlayAudioQues = (ImageView) view;
    // The listener captures the final target, so each click calls into that view. This is also the
    // path setData's performClick takes to start the question audio.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.clickImvPlayAudioQues();
        }
      });
  }

  /**
   * The click listener attached in inject stays on the image view. Only the field references are
   * cleared.
   */
  public static void reset(VQuestionSentenceReorder target) {
    target.tvHuongDan = null;
    target.layoutVocasBegin = null;
    target.layoutVocasDes = null;
    target.vKetQua = null;
    target.tvUserAnswer = null;
    target.tvDapAn = null;
    target.imvQuesIcon = null;
    target.imvPlayAudioQues = null;
  }
}
