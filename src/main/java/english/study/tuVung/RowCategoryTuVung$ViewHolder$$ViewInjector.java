/*
 * Binds the title text view and the content container of a RowCategoryTuVung view holder to views
 * by id, and clears both in reset.
 */
package english.study.tuVung;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowCategoryTuVung$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final english.study.tuVung.RowCategoryTuVung.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        // Required like the title, so the row layout must contain R.id.layoutContentBh.
        view = finder.findRequiredView(source, R.id.layoutContentBh, "field 'layoutContentBh'");
        target.layoutContentBh = (LinearLayout) view;
    }

    public static void reset(english.study.tuVung.RowCategoryTuVung.ViewHolder target) {
        target.tvTitle = null;
        target.layoutContentBh = null;
    }
}
