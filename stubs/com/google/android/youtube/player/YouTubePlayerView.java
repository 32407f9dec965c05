// Stand-in for the YouTube Android Player API (not available here): a plain View with a labelled placeholder. It
// plays nothing and never touches the network; initialize reports success on the main looper with a player that
// only records what it is asked to do, names the cued video on the placeholder and, when asked to show it, offers a
// full-screen button that calls the fullscreen listener.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final Player player = new Player();
    private final TextView label;
    private final TextView fullscreenButton;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setText("Video");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setMinHeight((int) (120 * getResources().getDisplayMetrics().density));
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        fullscreenButton = new TextView(context);
        fullscreenButton.setText("Toàn màn hình");
        fullscreenButton.setTextColor(Color.WHITE);
        fullscreenButton.setPadding(24, 12, 24, 12);
        fullscreenButton.setVisibility(GONE);
        fullscreenButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                player.setFullscreen(!player.fullscreen);
            }
        });
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    /** Records the video and whether it is fullscreen. */
    public class Player implements YouTubePlayer {
        public String videoId;
        public boolean fullscreen;
        private OnFullscreenListener fullscreenListener;

        public void pause() {
        }

        public void cueVideo(String videoId) {
            this.videoId = videoId;
            label.setText("Video " + videoId);
        }

        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(fullscreen);
            }
        }

        public void setShowFullscreenButton(boolean show) {
            fullscreenButton.setVisibility(show ? VISIBLE : GONE);
        }

        public void setFullscreenControlFlags(int controlFlags) {
        }

        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }
    }
}
