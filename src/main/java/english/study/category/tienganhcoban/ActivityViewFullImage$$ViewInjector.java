package english.study.category.tienganhcoban;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;

public class ActivityViewFullImage$$ViewInjector {
    /**
     * Binds the three views. findRequiredView fails when an id is absent from the layout, and the
     * string names the field in that error.
     */
    public static void inject(ButterKnife.Finder finder, ActivityViewFullImage activityViewFullImage, Object obj) {
        activityViewFullImage.imvIcon = (ImageView) finder.findRequiredView(obj, R.id.imvIcon, "field 'imvIcon'");
        activityViewFullImage.imvPlayAudio = (ImageView) finder.findRequiredView(obj, R.id.imvPlayAudio, "field 'imvPlayAudio'");
        activityViewFullImage.tvContent = (TextView) finder.findRequiredView(obj, R.id.tvContent, "field 'tvContent'");
    }

    /**
     * Drops the view references so the activity holds none after reset.
     */
    public static void reset(ActivityViewFullImage activityViewFullImage) {
        activityViewFullImage.imvIcon = null;
        activityViewFullImage.imvPlayAudio = null;
        activityViewFullImage.tvContent = null;
    }
}
