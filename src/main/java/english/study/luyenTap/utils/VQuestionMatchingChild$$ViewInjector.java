/*
 * Sets five fields of VQuestionMatchingChild — icon, question text, background layout, index label
 * and root view — to views found by id in the source, and reset sets all five back to null.
 * layoutRootChild is kept as a plain View; the other four are cast to their field types, so a view
 * of another type at one of those ids throws ClassCastException.
 */
package english.study.luyenTap.utils;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class VQuestionMatchingChild$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VQuestionMatchingChild target, Object source) {
        target.imvIconChild = (ImageView) finder.findRequiredView(source, R.id.imvIconChild, "field 'imvIconChild'");
        target.tvQuestionChild = (TextView) finder.findRequiredView(source, R.id.tvQuestionChild, "field 'tvQuestionChild'");
        target.layoutBg = (LinearLayout) finder.findRequiredView(source, R.id.layoutBg, "field 'layoutBg'");
        target.tvIndex = (TextView) finder.findRequiredView(source, R.id.tvIndex, "field 'tvIndex'");
        target.layoutRootChild = finder.findRequiredView(source, R.id.layoutRootChild, "field 'layoutRootChild'");
    }

    public static void reset(VQuestionMatchingChild target) {
        target.imvIconChild = null;
        target.tvQuestionChild = null;
        target.layoutBg = null;
        target.tvIndex = null;
        target.layoutRootChild = null;
    }
}
