/*
 * Sets VQuestionFindMistakeChild's tvIndex and flowLayout to the views with those ids inside the
 * source, and reset sets both back to null. findRequiredView fails if an id is missing; the quoted
 * field name is used to describe that failure.
 */
package english.study.luyenTap.utils;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.wefika.flowlayout.FlowLayout;

import english.ngu.phap.practivce.R;

public class VQuestionFindMistakeChild$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VQuestionFindMistakeChild target, Object source) {
        target.tvIndex = (TextView) finder.findRequiredView(source, R.id.tvIndex, "field 'tvIndex'");
        target.flowLayout = (FlowLayout) finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    }

    public static void reset(VQuestionFindMistakeChild target) {
        target.tvIndex = null;
        target.flowLayout = null;
    }
}
