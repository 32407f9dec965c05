/*
 * Binds the five views of a VQuestionFillContentChild by resource id and wires two of them to its
 * handlers: taps on tvQuestion call tvQuestionClick and taps on imvPlayAudio call
 * imvPlayAudioClick. reset clears the same five fields.
 */
package english.study.luyenTap.question.fillContent;

import android.view.View;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class VQuestionFillContentChild$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final english.study.luyenTap.question.fillContent.VQuestionFillContentChild target, Object source) {
    // tvQuestion is both a field and a click target, so a tap on the question text itself runs
    // tvQuestionClick.
    View view;    view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion' and method 'tvQuestionClick'");
    target.tvQuestion = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() { 
        public void onClick(
          android.view.View p0
        ) {
          target.tvQuestionClick();
        }
      });
    target.tvIndex = (android.widget.TextView) finder.findRequiredView(source, R.id.tvIndex, "field 'tvIndex'");
    target.tvExplanation = (android.widget.TextView) finder.findRequiredView(source, R.id.tvExplanation, "field 'tvExplanation'");
    target.imvQuesIcon = (android.widget.ImageView) finder.findRequiredView(source, R.id.imvQuesIcon, "field 'imvQuesIcon'");
    view = finder.findRequiredView(source, R.id.imvPlayAudio, "field 'imvPlayAudio' and method 'imvPlayAudioClick'");
    target.imvPlayAudio = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() { 
        public void onClick(
          android.view.View p0
        ) {
          target.imvPlayAudioClick();
        }
      });
  }

  /**
   * Clears only the field references; the click listeners set by inject stay on the views.
   */
  public static void reset(english.study.luyenTap.question.fillContent.VQuestionFillContentChild target) {
    target.tvQuestion = null;
    target.tvIndex = null;
    target.tvExplanation = null;
    target.imvQuesIcon = null;
    target.imvPlayAudio = null;
  }
}
