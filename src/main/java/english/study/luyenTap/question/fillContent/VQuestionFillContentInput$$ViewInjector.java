/*
 * Binds the nine views of a VQuestionFillContentInput by resource id and attaches click forwarders
 * to two of them: imvPlayAudio calls imvPlayAudioClick and btnSubmit calls btnSubmitClick. reset
 * clears all nine fields but leaves those listeners on the views.
 */
package english.study.luyenTap.question.fillContent;

import android.view.View;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class VQuestionFillContentInput$$ViewInjector {
  /**
   * Each findRequiredView fails with the quoted description when its id is missing from source, so
   * the layout inflated in initView must contain all nine ids.
   */
  public static void inject(ButterKnife.Finder finder, final english.study.luyenTap.question.fillContent.VQuestionFillContentInput target, Object source) {
    View view;    target.tvInstruction = (android.widget.TextView) finder.findRequiredView(source, R.id.tvInstruction, "field 'tvInstruction'");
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
    target.tvQuestion = (android.widget.TextView) finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
    target.tvExplanation = (android.widget.TextView) finder.findRequiredView(source, R.id.tvExplanation, "field 'tvExplanation'");
    // edtAnswer is cast to EditText, so the view under that id in the layout must be an EditText
    // or a subclass of it.
    target.edtAnswer = (android.widget.EditText) finder.findRequiredView(source, R.id.edtAnswer, "field 'edtAnswer'");
    target.imvCorrectStatus = (android.widget.ImageView) finder.findRequiredView(source, R.id.imvCorrectStatus, "field 'imvCorrectStatus'");
    target.tvAnswer = (android.widget.TextView) finder.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer'");
    // The listener on btnSubmit forwards to btnSubmitClick, which checks the typed answer before
    // evaluating it.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() { 
        public void onClick(
          android.view.View p0
        ) {
          target.btnSubmitClick();
        }
      });
  }

  public static void reset(english.study.luyenTap.question.fillContent.VQuestionFillContentInput target) {
    target.tvInstruction = null;
    target.imvQuesIcon = null;
    target.imvPlayAudio = null;
    target.tvQuestion = null;
    target.tvExplanation = null;
    target.edtAnswer = null;
    target.imvCorrectStatus = null;
    target.tvAnswer = null;
    target.btnSubmit = null;
  }
}
