/*
 * Shows one lesson item full screen. start packs the item as a parcelable "DATA" extra and slides
 * the screen in from the left. onCreate builds a padded VReading view in code and feeds it the
 * item, and finish plays the matching slide-out to the right. Audio playback is stopped in
 * onDestroy before the base teardown.
 */
package english.study.category.tienganhcoban;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import english.ngu.phap.practivce.R;
import english.study.category.tienganhcoban.objs.ItemOfPartDetail;
import english.study.utils.audio.AudioPlayer;
import english.study.views.VReading;

import generalUtils.ui.GeneralActionBarActivity;

public class ActivityViewFullImage extends GeneralActionBarActivity {
    @InjectView(R.id.imvIcon)
    ImageView imvIcon;
    @InjectView(R.id.imvPlayAudio)
    ImageView imvPlayAudio;
    @InjectView(R.id.tvContent)
    TextView tvContent;

    public static void start(Activity activity, ItemOfPartDetail itemOfPartDetail) {
        Intent intent = new Intent(activity, ActivityViewFullImage.class);
        intent.putExtra("DATA", itemOfPartDetail);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.no_anim);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        VReading vReading = new VReading(this);
        int padding = getResources().getDimensionPixelOffset(R.dimen.spacing_tiny);
        vReading.setPadding(padding, padding, padding, padding);
        setContentView(vReading);
        // Reads the same "DATA" key that start writes.
        vReading.setData(getIntent().getParcelableExtra("DATA"));
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish so that it applies to this closing.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        AudioPlayer.stopPlayback(false);
        super.onDestroy();
    }
}
