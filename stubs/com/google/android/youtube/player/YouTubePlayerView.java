// Stand-in for the YouTube Android Player API (not available here): a plain View with a labelled placeholder. It
// plays nothing and never touches the network; initialize reports success on the main looper with a player that
// only records what it is asked to do.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final Player player = new Player();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextView label = new TextView(context);
        label.setText("Video");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setMinHeight((int) (120 * getResources().getDisplayMetrics().density));
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    /** Records the video, whether it plays and whether it is fullscreen. */
    public static class Player implements YouTubePlayer {
        public String videoId;
        public boolean playing;
        public boolean fullscreen;
        private OnFullscreenListener fullscreenListener;

        public void play() {
            playing = true;
        }

        public void pause() {
            playing = false;
        }

        public void cueVideo(String videoId) {
            this.videoId = videoId;
            playing = false;
        }

        public void loadVideo(String videoId) {
            this.videoId = videoId;
            playing = true;
        }

        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(fullscreen);
            }
        }

        public void setShowFullscreenButton(boolean show) {
        }

        public void setFullscreenControlFlags(int controlFlags) {
        }

        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }
    }
}
