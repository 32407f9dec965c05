/*
 * Binds the multiple-choice layout's text views, four answer radio buttons, two divider views,
 * explanation block and radio group into VQuestionChonDapAn, and wires each of the four buttons to
 * the target's single answers01OnCheckedChanged handler. reset drops the field references.
 */
package english.study.luyenTap.question;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class VQuestionChonDapAn$$ViewInjector {
  /**
   * Every id is looked up as required, so all twelve must exist in whichever layout the target
   * inflated before calling inject; a missing one makes injection fail.
   */
  public static void inject(ButterKnife.Finder finder, final english.study.luyenTap.question.VQuestionChonDapAn target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvInstruction, "field 'tvInstruction'");
    target.tvInstruction = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
    target.tvQuestion = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvTranslate, "field 'tvTranslate'");
    target.tvTranslate = (TextView) view;
    // The message names both the field and the handler, so a failed lookup reports what depended
    // on the id.
    view = finder.findRequiredView(source, R.id.answers01, "field 'answers01' and method 'answers01OnCheckedChanged'");
    target.answers01 = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
              new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(
                  CompoundButton buttonView,
                  boolean isChecked
                ) {
                  // Forwards every check-state change, including unchecking, so the handler must
                  // filter on isChecked.
                  target.answers01OnCheckedChanged(buttonView, isChecked);
                }
              });
    // answers02 through answers04 reuse the same handler, which tells the buttons apart by id.
    view = finder.findRequiredView(source, R.id.answers02, "field 'answers02' and method 'answers01OnCheckedChanged'");
    target.answers02 = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
              new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(
                  CompoundButton buttonView,
                  boolean isChecked
                ) {
                  target.answers01OnCheckedChanged(buttonView, isChecked);
                }
              });
    // v2 and v3 are plain Views with no cast; the target hides or shows them together with the
    // third and fourth answers.
    view = finder.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v2 = view;
    view = finder.findRequiredView(source, R.id.answers03, "field 'answers03' and method 'answers01OnCheckedChanged'");
    target.answers03 = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
              new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(
                  CompoundButton buttonView,
                  boolean isChecked
                ) {
                  target.answers01OnCheckedChanged(buttonView, isChecked);
                }
              });
    view = finder.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v3 = view;
    view = finder.findRequiredView(source, R.id.answers04, "field 'answers04' and method 'answers01OnCheckedChanged'");
    target.answers04 = (RadioButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
              new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(
                  CompoundButton buttonView,
                  boolean isChecked
                ) {
                  target.answers01OnCheckedChanged(buttonView, isChecked);
                }
              });
    // The explanation text and its container are bound separately because the target sets the text
    // on one and the visibility on the other.
    view = finder.findRequiredView(source, R.id.tv_explanation, "field 'tvExplanation'");
    target.tvExplanation = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_explan, "field 'layoutExplan'");
    target.layoutExplan = (LinearLayout) view;
    // The radio group is bound only as a field; selection is tracked through the buttons' own
    // listeners.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
  }

  /**
   * Only the fields are cleared; the listeners attached to the buttons in inject stay on those
   * views.
   */
  public static void reset(english.study.luyenTap.question.VQuestionChonDapAn target) {
    target.tvInstruction = null;
    target.tvQuestion = null;
    target.tvTranslate = null;
    target.answers01 = null;
    target.answers02 = null;
    target.v2 = null;
    target.answers03 = null;
    target.v3 = null;
    target.answers04 = null;
    target.tvExplanation = null;
    target.layoutExplan = null;
    target.radioGroup = null;
  }
}
