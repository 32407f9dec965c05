/*
 * Fills a RowVocaImage.ViewHolder with six views looked up by id in the row root and cast to their
 * field types, and nulls those fields on reset. The holder's constructor reaches this class
 * through ButterKnife.inject.
 */
package english.study.rows;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class RowVocaImage$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RowVocaImage.ViewHolder target, Object source) {
        // Every lookup is required, so row_voca_image must contain all six ids or injection fails
        // before any binding.
        target.imvIcon = (ImageView) finder.findRequiredView(source, R.id.imvIcon, "field 'imvIcon'");
        target.tvVoca = (TextView) finder.findRequiredView(source, R.id.tvVoca, "field 'tvVoca'");
        target.imvPlayVoca = (ImageView) finder.findRequiredView(source, R.id.imvPlayVoca, "field 'imvPlayVoca'");
        target.imvRecord = (ImageView) finder.findRequiredView(source, R.id.imvRecord, "field 'imvRecord'");
        target.tvTranscript = (TextView) finder.findRequiredView(source, R.id.tvTranscript, "field 'tvTranscript'");
        target.tvMean = (TextView) finder.findRequiredView(source, R.id.tvMean, "field 'tvMean'");
    }

    public static void reset(RowVocaImage.ViewHolder target) {
        target.imvIcon = null;
        target.tvVoca = null;
        target.imvPlayVoca = null;
        target.imvRecord = null;
        target.tvTranscript = null;
        target.tvMean = null;
    }
}
