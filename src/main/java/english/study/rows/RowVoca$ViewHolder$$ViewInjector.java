/*
 * Fills a RowVoca.ViewHolder by looking up seven views by id in the row root and casting each to
 * its field's type, and nulls those same fields on reset. The holder's constructor reaches this
 * class through ButterKnife.inject.
 */
package english.study.rows;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;
import english.study.views.ViewVocaSample;

public class RowVoca$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RowVoca.ViewHolder target, Object source) {
        // Each lookup is required, so a layout lacking one of these ids fails here instead of
        // leaving a null field; a view of another type fails at the cast.
        target.imvIcon = (ImageView) finder.findRequiredView(source, R.id.imvIcon, "field 'imvIcon'");
        target.tvVoca = (TextView) finder.findRequiredView(source, R.id.tvVoca, "field 'tvVoca'");
        target.imvPlayVoca = (ImageView) finder.findRequiredView(source, R.id.imvPlayVoca, "field 'imvPlayVoca'");
        target.imvRecord = (ImageView) finder.findRequiredView(source, R.id.imvRecord, "field 'imvRecord'");
        target.tvTranscript = (TextView) finder.findRequiredView(source, R.id.tvTranscript, "field 'tvTranscript'");
        target.vSample1 = (ViewVocaSample) finder.findRequiredView(source, R.id.vSample1, "field 'vSample1'");
        target.vSample2 = (ViewVocaSample) finder.findRequiredView(source, R.id.vSample2, "field 'vSample2'");
    }

    public static void reset(RowVoca.ViewHolder target) {
        target.imvIcon = null;
        target.tvVoca = null;
        target.imvPlayVoca = null;
        target.imvRecord = null;
        target.tvTranscript = null;
        target.vSample1 = null;
        target.vSample2 = null;
    }
}
