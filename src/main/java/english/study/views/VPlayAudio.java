/*
 * An audio player view that holds at most one StatefulMediaPlayer for one URL, with a play/pause
 * button, a spinner shown while preparing, a percent seek bar and time labels. setPlayAudio either
 * only stores the URL (lazy mode) or builds the player and prepares it in the background.
 * onClickBtnPlay builds a player on the first tap, replays after completion, or toggles pause and
 * play. While audio plays, a Handler polls the position every 500 ms. The static currentPlayer
 * field lets one view at a time own a prepared player: preparing in a new view releases the old
 * one, and release or a detach from the window frees it.
 */
package english.study.views;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import english.ngu.phap.practivce.R;
import english.study.utils.audio.StatefulMediaPlayer;

import generalUtils.core.DurationFormatter;
import generalUtils.core.Logger;

import java.io.IOException;

public class VPlayAudio extends LinearLayout {

    @InjectView(R.id.btnPlay) Button btnPlay;
    @InjectView(R.id.progressBar) ProgressBar progressBar;
    @InjectView(R.id.tvCurrentTime) TextView tvCurrentTime;
    @InjectView(R.id.seekBar) SeekBar seekBar;
    @InjectView(R.id.tvTotalTime) TextView tvTotalTime;
    /**
     * Created when the view is built, so progressUpdater is posted back to the thread that built
     * the view.
     */
    Handler progressHandler = new Handler();
    /**
     * updateProgress checks this guard. Clearing it ends the polling loop at its next tick; the
     * pending callback is never removed.
     */
    private boolean progressUpdating = false;
    /**
     * Shared by all VPlayAudio instances: the view that last prepared a player, or null.
     */
    public static VPlayAudio currentPlayer;
    /**
     * The last URL given to setPlayAudio. It is kept after release, so a later tap can rebuild the
     * player from it.
     */
    private String audioUrl;
    private StatefulMediaPlayer mediaPlayer;

    public VPlayAudio(Context context) {
		super(context);
		initView(context);
	}

	public VPlayAudio(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.v_play_audio, this);
		ButterKnife.inject(this);
        setupSeekBar();
	}

    @OnClick(R.id.btnPlay)
    public void onClickBtnPlay() {
        // No player but a known URL: the tap builds one and plays it. With no URL at all, the else
        // branch runs instead; getState then throws inside the try, and the null check below makes
        // the tap do nothing.
        if (mediaPlayer == null && audioUrl != null) {
            setPlayAudio(audioUrl, true);
        } else {
            try {
                // When playback has completed, the player rewinds to the start and plays again
                // instead of toggling.
                if (mediaPlayer.getState() == StatefulMediaPlayer.STATE_PLAYBACK_COMPLETED) {
                    // Rewinds to 0 so the replay starts from the beginning. The return skips the
                    // pause/play toggle below.
                    mediaPlayer.seekTo(0);
                    startPlayback();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // ignore error here
            }

            // pauseIfPlaying both tests and acts. If audio is playing it pauses and returns true,
            // so start runs only for an active player that was not playing, such as one prepared
            // without autoPlay or one that was paused.
            if (mediaPlayer != null && mediaPlayer.isActiveState() && !pauseIfPlaying()) {
                startPlayback();
            }
        }
    }

    /**
     * Returns whether it actually paused. onClickBtnPlay uses that result as its toggle test, and
     * outside callers can use it to stop sound without freeing the player.
     */
    public boolean pauseIfPlaying() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            btnPlay.setBackgroundResource(R.drawable.ic_player_play);
            stopProgressUpdates();
            return true;
        }
        return false;
    }

    /**
     * when mediaPlayer is prepared, call this function to start the playback
     */
    private void startPlayback(){
        mediaPlayer.start();
        btnPlay.setBackgroundResource(R.drawable.ic_player_pause);
        startProgressUpdates();
    }

    public void setPlayAudio(String url, boolean autoPlay) {
        setPlayAudio(url, autoPlay, false);
    }

    public void setPlayAudio(String url, final boolean autoPlay, boolean preload) {
        // A repeat call with the same URL while a player exists does nothing, so binding the same
        // item again keeps the current position.
        if (mediaPlayer == null || !url.equals(audioUrl)) {
            audioUrl = url;

            // Lazy mode only stores the URL, drops any old player and shows the play button; the
            // first tap on play builds a new one.
            if (!autoPlay && !preload) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                progressBar.setVisibility(GONE);
                btnPlay.setVisibility(VISIBLE);
            } else {
                // Shows the spinner and sets the bar and both times to zero until onPrepared or
                // onError swaps the spinner back for the play button.
                resetViews();

                if (mediaPlayer == null) {
                    mediaPlayer = new StatefulMediaPlayer();
                } else {
                    // A reused MediaPlayer must be reset to the idle state before setDataSource
                    // may be called again.
                    mediaPlayer.reset();
                }

                try {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(url);
                    Logger.debug("Start play audio: " + url);

                    // Preparation runs in the background; the onPrepared listener below finishes
                    // the setup and starts playback if autoPlay is set.
                    mediaPlayer.prepareAsync();

                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Prepared: the spinner is replaced by the play icon and the total
                            // length is shown. startPlayback switches the icon to pause when
                            // autoPlay is set.
                            progressBar.setVisibility(GONE);
                            btnPlay.setVisibility(VISIBLE);
                            btnPlay.setBackgroundResource(R.drawable.ic_player_play);
                            tvTotalTime.setText(DurationFormatter.formatDuration(mp.getDuration()));
                            if (autoPlay) {
                                startPlayback();
                            }
                        }
                    });

                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            // Returning true marks the error as handled, so the completion
                            // listener is not called. The player is dropped and the play button
                            // shown, so the next tap rebuilds it from audioUrl.
                            Log.d("aa", "player: load error");
                            try {
                                // Uses the mediaPlayer field, not mp, so whatever player the view
                                // holds when the error arrives is freed and the field is set to
                                // null.
                                mediaPlayer.release();
                                mediaPlayer = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            resetViews();
                            progressBar.setVisibility(GONE);
                            btnPlay.setVisibility(VISIBLE);
                            btnPlay.setBackgroundResource(R.drawable.ic_player_play);
                            return true;
                        }
                    });

                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Only the icon is changed. Polling ends by itself because isPlaying
                            // is now false, and the next tap takes the replay branch in
                            // onClickBtnPlay.
                            btnPlay.setBackgroundResource(R.drawable.ic_player_play);
                        }
                    });
                } catch (IOException e) {
                    // If setDataSource fails, the player is freed and the play button comes back,
                    // so a later tap retries from audioUrl.
                    e.printStackTrace();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    progressBar.setVisibility(GONE);
                    btnPlay.setVisibility(VISIBLE);
                }

                // release the previous player
                if (currentPlayer != null && currentPlayer != this) {
                    currentPlayer.release();
                }
                currentPlayer = this;
            }
        }
    }

    private void setupSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
                // fromUser filters out the setProgress calls made by updateProgress, so polling
                // never seeks the player.
                if (mediaPlayer != null && fromUser && mediaPlayer.isActiveState()) {
                    int duration = mediaPlayer.getDuration();
                    // Progress is treated as a percent of the duration. For example, progress 25
                    // on a 200000 ms track gives seekTo(50000).
                    int newPosition = (int)(duration * (progress / 100.0f));
                    mediaPlayer.seekTo(newPosition);
                    tvCurrentTime.setText(DurationFormatter.formatDuration(newPosition));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // ignore
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // ignore
            }
        });
    }

    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    private void updateProgress() {
        if (progressUpdating && mediaPlayer != null && mediaPlayer.isPlaying()) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            // Position as a percent: 30000 ms of a 120000 ms track gives 25.
            int progress = (int)(currentPosition / (float)duration * 100);
            seekBar.setProgress(progress);
            tvCurrentTime.setText(DurationFormatter.formatDuration(currentPosition));
            // Posts itself again every 500 ms. Once the audio is paused, completed or the flag is
            // cleared, the check above fails and the loop stops.
            progressHandler.postDelayed(progressUpdater, 500);
        }
    }

    /**
     * Loading state: spinner instead of the play button, with both the bar and the times at zero.
     * The prepare, error and lazy paths hide the spinner again.
     */
    private void resetViews() {
        btnPlay.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        tvTotalTime.setText("00:00");
        tvCurrentTime.setText("00:00");
    }

    private void startProgressUpdates() {
        // The flag is set before the first tick so that updateProgress passes its guard and starts
        // the loop.
        progressUpdating = true;
        updateProgress();
    }

    private void stopProgressUpdates() {
        progressUpdating = false;
    }

    /**
     * When true, a detach from the window leaves the player and currentPlayer untouched; otherwise
     * onDetachedFromWindow calls release.
     */
    public boolean keepPlayerOnDetach = false;

    @Override
    protected void onDetachedFromWindow() {
        if (!keepPlayerOnDetach) {
            release();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Stops progress updates, frees the player and stops being currentPlayer. A later tap on play
     * rebuilds it from audioUrl.
     */
    public void release() {
        // Clears the flag first, so any tick already posted finds it false and does not post
        // again.
        stopProgressUpdates();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Only clears currentPlayer if it still points at this view, so releasing an old view
        // never clears a newer owner.
        if (currentPlayer == this) {
            currentPlayer = null;
        }
    }
}
