/*
 * Plays a lesson's YouTube video above its sentence list and a speaking-practice panel, and passes
 * sentence events between them. onCreate reads the lesson from the intent, starts the player's
 * asynchronous initialization, loads the list and hides the player when no network is available.
 * onInitializationSuccess later stores the player and cues the video only if the view is still
 * visible. The player field stays null until then, so every use checks it. Fullscreen changes swap
 * the orientation and panel layout, and back first leaves fullscreen.
 */
package english.study.ui.baihoc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import de.greenrobot.event.EventBus;

import english.ngu.phap.practivce.R;
import english.study.model.BaiHocVideo;
import english.study.model.Sentence;
import english.study.ui.luyentap.luyenNoi.VLuyenNoi;
import english.study.utils.audio.AudioPlayer;

import generalUtils.core.Downloader;
import generalUtils.events.SentenceEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Initialization results arrive through OnInitializedListener. The parent class handles failures,
 * and success is handled here.
 */
public class ActivityBaiHocYoutube extends YouTubeFailureRecoveryActivity implements YouTubePlayer.OnFullscreenListener {

    @InjectView(R.id.youtube_view)
    public YouTubePlayerView youTubePlayerView;
    @InjectView(R.id.vListSentence)
    VListSentence vListSentence;
    @InjectView(R.id.vLuyenNoi)
    VLuyenNoi vLuyenNoi;

    /**
     * The YouTube Data API key the player is initialized with.
     */
    private static final String DEVELOPER_KEY = "YOUTUBE_DEVELOPER_KEY";

    private BaiHocVideo video;
    private YouTubePlayer player;
    /**
     * Holds the fullscreen state reported to onFullscreen; onBackPressed reads it.
     */
    private boolean fullscreen;

    /**
     * The lesson travels as a Parcelable extra under "DATA", the key onCreate reads back.
     */
    public static void start(Activity context, BaiHocVideo video) {
        Intent intent = new Intent(context, ActivityBaiHocYoutube.class);
        intent.putExtra("DATA", video);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these calls come ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_baihoc_youtube);

        // Views are bound before any of them is used below; initialize then reports back to this
        // activity as its listener.
        ButterKnife.inject(this);
        youTubePlayerView.initialize(DEVELOPER_KEY, this);

        // Paired with the unregister(this) call in onDestroy; both take this same activity instance.
        EventBus.getDefault().register(this);
        video = getIntent().getParcelableExtra("DATA");
        vListSentence.setAndLoadData(video);
        updatePlayerVisibility();
    }

    private void updatePlayerVisibility() {
        // Looks up the player view again. With no network it is hidden, and
        // onInitializationSuccess then skips cueing the video.
        youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        final boolean hideVideo = !Downloader.isNetworkAvailable();
        if (hideVideo) {
            youTubePlayerView.setVisibility(View.GONE);
        }
    }

    /**
     * TYPE_RECORD fills the speaking panel, 18 only touches the player, and 17 also sets player
     * visibility. 20 hides the player and is then forwarded, and every other code goes straight to
     * the list.
     */
    public void onEvent(SentenceEvent sentenceEvent) {
        if (sentenceEvent.type == SentenceEvent.TYPE_RECORD) {
            // Record events carry a Sentence; its HTML text is flattened to plain text and passed
            // to the panel with its audio.
            final Sentence sentence = (Sentence) sentenceEvent.data;
            vLuyenNoi.setContent(Html.fromHtml(sentence.sentence).toString(), sentence.audio);
        } else if (sentenceEvent.type == 18) {
            try {
                if (player != null) {
                    player.pause();
                }
            } catch (Exception e) {
            }
        } else if (sentenceEvent.type == 17) {
            try {
                if (player != null) {
                    player.pause();
                }
            } catch (Exception e) {
            }
            // Event 17 carries a Boolean choosing between hiding and showing the player.
            boolean hide = (boolean) sentenceEvent.data;
            youTubePlayerView.setVisibility(hide ? View.GONE : View.VISIBLE);
            hidePlayerControls();
        } else {
            if (sentenceEvent.type == 20) {
                try {
                    if (player != null) {
                        player.pause();
                    }
                } catch (Exception e) {
                }
                youTubePlayerView.setVisibility(View.GONE);
            }
            // After forwarding, the speaking panel closes unless exercises are showing. The list's
            // adapter exists only after the background load posts back.
            vListSentence.onEvent(sentenceEvent);

            if (vListSentence.adapter != null && !vListSentence.adapter.showExercises) {
                vLuyenNoi.close();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (vLuyenNoi.handleActivityResult(requestCode, resultCode, data)) {
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // While fullscreen, back only leaves fullscreen, and onFullscreen then restores the
            // portrait layout.
            if (player != null && fullscreen) {
                player.setFullscreen(false);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops receiving events and stops any sentence audio before the activity goes.
        EventBus.getDefault().unregister(this);
        AudioPlayer.stopPlayback(false);
        super.onDestroy();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Stored so the event handlers and back handling can pause the player or leave fullscreen
        // later.
        this.player = player;
        hidePlayerControls();
        player.setOnFullscreenListener(this);
        player.setShowFullscreenButton(true);
        if (youTubePlayerView.getVisibility() == View.VISIBLE) {
            player.cueVideo(extractVideoId(video.youtubeUrl));
        }
    }

    private void hidePlayerControls() {
        if (player != null) {
            if (youTubePlayerView.getVisibility() == View.VISIBLE) {
                player.setFullscreenControlFlags(8);
            } else {
                player.setFullscreenControlFlags(8);
            }
        }
    }

    public static String extractVideoId(String videoUrl) {
        String video_id = "";
        if (videoUrl != null && videoUrl.trim().length() > 0 && videoUrl.startsWith("http")) {

            String expression = "^.*((youtu.be/)|(v/)|(/u/w/)|(embed/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(videoUrl);
            if (matcher.matches()) {
                // group 7 holds the id, which is accepted only with 11 characters
                String id = matcher.group(7);
                if (id != null && id.length() == 11)
                    video_id = id;
            }
        }
        return video_id;
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        // The new state is stored first so that back handling sees it.
        this.fullscreen = isFullscreen;
        // The cast assumes the player view sits in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) youTubePlayerView.getLayoutParams();
        if (fullscreen) {
            // Fullscreen forces landscape, hides both panels and lets the player fill its parent.
            // Leaving it forces portrait, shows the list again, keeps the speaking panel hidden
            // and lets the player wrap its content.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            vLuyenNoi.setVisibility(View.GONE);
            vListSentence.setVisibility(View.GONE);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            vLuyenNoi.setVisibility(View.GONE);
            vListSentence.setVisibility(View.VISIBLE);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
    }

}
