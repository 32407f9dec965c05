/*
 * Binds the fields of a VQuestionGroupWord to the views of its layout by id, and clears them
 * again. inject looks up each of the six required views in source through the finder and casts it
 * to the field's type. reset sets the same six fields to null so the view objects can be released.
 */
package english.study.luyenTap.question;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wefika.flowlayout.FlowLayout;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.utils.VKetQua;

public class VQuestionGroupWord$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VQuestionGroupWord target, Object source) {
        View view;
        // The quoted description names the field in the error ButterKnife raises when the id is
        // absent from source; a view of the wrong type fails at the cast instead.
        view = finder.findRequiredView(source, R.id.layoutVocasBegin, "field 'layoutVocasBegin'");
        target.layoutVocasBegin = (FlowLayout) view;
        view = finder.findRequiredView(source, R.id.layoutVocasGroup, "field 'layoutVocasGroup'");
        target.layoutVocasGroup = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.layoutVocasSeparate, "field 'layoutVocasSeparate'");
        target.layoutVocasSeparate = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tvHuongDan, "field 'tvHuongDan'");
        target.tvHuongDan = (TextView) view;
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (NestedScrollView) view;
        view = finder.findRequiredView(source, R.id.vKetQua, "field 'vKetQua'");
        target.vKetQua = (VKetQua) view;
    }

    public static void reset(VQuestionGroupWord target) {
        target.layoutVocasBegin = null;
        target.layoutVocasGroup = null;
        target.layoutVocasSeparate = null;
        target.tvHuongDan = null;
        target.scrollView = null;
        target.vKetQua = null;
    }
}
