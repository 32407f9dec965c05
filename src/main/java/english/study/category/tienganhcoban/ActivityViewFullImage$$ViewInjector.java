/*
 * Binds the three view fields of ActivityViewFullImage by resource id through ButterKnife's
 * Finder, where findRequiredView fails if a view is absent and the description string names the
 * field in that failure; reset sets the same three fields back to null.
 */
package english.study.category.tienganhcoban;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ActivityViewFullImage$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ActivityViewFullImage target, Object source) {
        target.imvIcon = (ImageView) finder.findRequiredView(source, R.id.imvIcon, "field 'imvIcon'");
        target.imvPlayAudio = (ImageView) finder.findRequiredView(source, R.id.imvPlayAudio, "field 'imvPlayAudio'");
        target.tvContent = (TextView) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    }

    public static void reset(ActivityViewFullImage target) {
        target.imvIcon = null;
        target.imvPlayAudio = null;
        target.tvContent = null;
    }
}
