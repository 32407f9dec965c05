/*
 * Steps through a BaiHocVideo's sentences one at a time, showing each as a fill-in-the-blank
 * VQuestionDienTu inside layoutContent. start passes the video as a parcelable "DATA" extra, and
 * onCreate reads it back and shows sentence 0. The previous and next buttons change index and call
 * RefreshView, which keeps index in range, hides the button at each end and rebuilds the question
 * view. Audio playback is stopped when the activity is destroyed.
 */
package english.study.ui.luyentap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import english.ngu.phap.practivce.R;
import english.study.model.BaiHocVideo;
import english.study.utils.audio.AudioPlayer;

import generalUtils.ui.GeneralActionBarActivity;

public class ActivityLuyenNghe extends GeneralActionBarActivity implements ExerciseListener {

    private BaiHocVideo video;
    private int index;
    @InjectView(R.id.layoutContent)
    FrameLayout layoutContent;
    @InjectView(R.id.btn_prev)
    Button btnPrev;
    @InjectView(R.id.btn_next)
    Button btnNext;

    /**
     * The "DATA" key must match the one onCreate reads with getParcelableExtra.
     */
    public static void start(Activity activity, BaiHocVideo video) {
        Intent intent = new Intent(activity, ActivityLuyenNghe.class);
        intent.putExtra("DATA", video);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luyen_nghe);
        // Injection has to follow setContentView so the ids resolve, and precede RefreshView,
        // which uses the buttons and the frame.
        ButterKnife.inject(this);
        video = getIntent().getParcelableExtra("DATA");
        index = 0;
        RefreshView();
    }

    /**
     * Keeps index within 0 to size - 1; for example, with 5 sentences a next press that reaches 5
     * is pulled back to 4.
     */
    private void RefreshView() {
        if (index < 0) {
            index = 0;
        } else if (index > video.sentences.size() - 1) {
            index = video.sentences.size() - 1;
        }
        btnPrev.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
        if (index == 0) {
            btnPrev.setVisibility(View.GONE);
        } else if (index == video.sentences.size() - 1) {
            btnNext.setVisibility(View.GONE);
        }
        // Each refresh drops the old question view and builds a new one, so an answer typed for an
        // earlier sentence is not kept, and setData blanks a newly random word each time.
        layoutContent.removeAllViews();
        VQuestionDienTu view = new VQuestionDienTu(this);
        layoutContent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Passes this activity as the ExerciseListener for the question view.
        view.setData(video.sentences.get(index), this);


    }

    @OnClick({R.id.btn_prev, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_prev:
                index--;
                RefreshView();
                break;
            case R.id.btn_next:
                index++;
                RefreshView();
                break;
        }
    }

    /**
     * Stops playback that VQuestionDienTu starts each time it receives a sentence.
     */
    @Override
    protected void onDestroy() {
        AudioPlayer.stopPlayback(false);
        super.onDestroy();
    }
}
