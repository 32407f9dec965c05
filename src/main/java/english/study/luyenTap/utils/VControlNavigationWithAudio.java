/*
 * Provides previous and next buttons plus an optional audio player with a play button, seek bar
 * and time labels, for stepping through questions. bindQuestion shows or hides the buttons from
 * the position, then either loads the question's audio through setPlayAudio or hides the player
 * and releases it. setPlayAudio prepares a StatefulMediaPlayer asynchronously, and its callbacks
 * swap the spinner for the play button. While audio plays, a 500 ms loop on the handler moves the
 * seek bar. The player is released when the view detaches.
 */
package english.study.luyenTap.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import english.ngu.phap.practivce.R;
import english.study.model.questions.BaseQuestion;
import english.study.model.questions.QuestionFillContent;
import english.study.model.questions.QuestionSentenceReorder;
import english.study.utils.audio.AudioPlayer;
import english.study.utils.audio.StatefulMediaPlayer;
import generalUtils.core.DurationFormatter;
import generalUtils.ui.dialogs.DialogHelper;

import java.io.IOException;

public class VControlNavigationWithAudio extends LinearLayout
{
	public interface NavigationListener
	{
		void btnNextClick(View view);

		void btnPrevClick(View view);
	}

	@InjectView(R.id.tvCurrentTime) TextView tvCurrentTime;
	@InjectView(R.id.tvTotalTime) TextView tvTotalTime;
	@InjectView(R.id.seekBar) SeekBar seekBar;
	@InjectView(R.id.layoutSeek) RelativeLayout layoutSeek;

	@InjectView(R.id.btnPlay) Button btnPlay;
	@InjectView(R.id.progressBar) ProgressBar progressBar;
	@InjectView(R.id.layoutPlayButton) FrameLayout layoutPlayButton;

	@InjectView(R.id.btnPrev) Button btnPrev;
	@InjectView(R.id.btnNext) Button btnNext;

	/**
	 * Null until the first setPlayAudio, and null again after releasePlayer or a load error.
	 */
	private StatefulMediaPlayer player;
    private NavigationListener listener;

    Handler handler = new Handler();
    /**
     * The progress loop reposts itself only while this is true, so clearing it ends the loop at
     * its next tick.
     */
    private boolean isProgressUpdating = false;
    Runnable progressTask = new Runnable() {
		@Override
		public void run() {
			updateProgress();
		}
	};

	public VControlNavigationWithAudio(Context context)
	{
		super(context);
		initView(context, null);
	}

	public VControlNavigationWithAudio(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs)
	{
		// In the layout editor nothing is inflated or injected, so every view field stays null.
		if (isInEditMode()) return;

		LayoutInflater.from(context).inflate(
				R.layout.vcontrol_navigation, this);

		// Must follow inflate, because the views are looked up among this view's children.
		ButterKnife.inject(this);
		
		// The hosting Context must implement NavigationListener, or construction throws
		// ClassCastException.
		this.listener = (NavigationListener)context;
		setupSeekBar();
	}

	public void bindQuestion(final BaseQuestion question, int position, int size, boolean autoPlay)
	{
		// With size 5, position 4 hides Next and position 0 hides Prev; with size 1 both are
		// hidden. INVISIBLE keeps the space, so the other button does not shift.
		if(position >= size - 1){
			btnNext.setVisibility(INVISIBLE);
		}
		else
		{
			btnNext.setVisibility(View.VISIBLE);
		}

		if(position <= 0)
			btnPrev.setVisibility(INVISIBLE);
		else
			btnPrev.setVisibility(VISIBLE);

		// hide player if null audio link
		// Reorder and fill-in questions play their bare audio name from their own icon.
		if(question.getAudio() != null && !(question instanceof QuestionSentenceReorder || question instanceof QuestionFillContent)){
			layoutPlayButton.setVisibility(VISIBLE);
			layoutSeek.setVisibility(VISIBLE);

			// Every bind loads the audio again, resetting any audio already playing.
			setPlayAudio(question.getAudio(), autoPlay);
		}else{
			layoutPlayButton.setVisibility(GONE);
			layoutSeek.setVisibility(GONE);
			// The previous question's audio stops with its hidden controls.
			releasePlayer();
		}
	}

	@OnClick(R.id.btnNext)
	protected void btnNextClick(View v)
	{
		listener.btnNextClick(v);
	}

	@OnClick(R.id.btnPrev)
	protected void btnPrevClick(View v)
	{
		listener.btnPrevClick(v);
	}

	@OnClick(R.id.btnPlay)
	protected void btnPlayClick()
	{
		try {
			// A player whose playback completed is rewound and restarted. Any exception from this check
			// falls through to the normal play/pause toggle below.
			if(player.getState() == StatefulMediaPlayer.STATE_PLAYBACK_COMPLETED)
			{
				player.seekTo(0);
				startPlayback();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Only a player in an active state toggles; while it is preparing, or after it has been
		// released, the click does nothing.
		if(player != null && player.isActiveState())
		{
			if(!pauseIfPlaying())
			{
				startPlayback();
			}
		}

	}
	
	/**
	 * Returns true only when it actually paused, which lets btnPlayClick choose between pausing
	 * and starting.
	 */
	public boolean pauseIfPlaying()
	{
		if(player != null && player.isPlaying())
		{
			player.pause();
			btnPlay.setBackgroundResource(R.drawable.ic_player_play);
			stopProgressUpdates();
			return true;
		}
		return false;
	}

	/**
	 * Assumes player is non-null; both callers check for that or for a prepared player first.
	 */
	private void startPlayback() {
		player.start();
		btnPlay.setBackgroundResource(R.drawable.ic_player_pause);
		startProgressUpdates();
	}

	public void setPlayAudio(String sound, final boolean auto_play) {
		AudioPlayer.stopPlayback(true);
		// Hides the play button behind the spinner until onPrepared shows it again.
		resetProgressUi();

		// An existing player is reset and reused rather than created anew.
		if(player == null)
			player = new StatefulMediaPlayer();
		else
			player.reset();

		try {
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setDataSource(sound);
			player.prepareAsync();

			player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override public void onPrepared(MediaPlayer mp) {
					progressBar.setVisibility(View.GONE);
					btnPlay.setVisibility(View.VISIBLE);
					btnPlay.setBackgroundResource(R.drawable.ic_player_play);
					tvTotalTime.setText(DurationFormatter.formatDuration(mp.getDuration()));
					// auto_play is captured here, so playback starts by itself only after
					// preparation completes.
					if(auto_play) startPlayback();
				}
			});

			player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				// Nulling player makes later clicks and seeks skip it. Returning true marks the
				// error as handled, so MediaPlayer does not call the completion listener.
				@Override public boolean onError(MediaPlayer mp, int what, int extra) {
					Log.d("aa", "player: load error");
					try {
						player.release();
						player = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					resetProgressUi();
					showLoadError();
					return true;
				}
			});

			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override public void onCompletion(MediaPlayer mp) {
					// isProgressUpdating stays true, but the loop ends because isPlaying is now
					// false. The next play click finds the completed state and rewinds.
					btnPlay.setBackgroundResource(R.drawable.ic_player_play);
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
			showLoadError();
		}
	}

	private void setupSeekBar()
	{
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				if(fromUser && player != null && player.isActiveState())
				{
					// Treats progress as a percentage of the duration: progress 25 of a 200000 ms
					// track seeks to 50000 ms.
					int newPosition = (int)(progress / 100f * player.getDuration());
					player.seekTo(newPosition);
					tvCurrentTime.setText(DurationFormatter.formatDuration(newPosition));
				}
			}
		});
	}

	private void updateProgress()
	{
		if(isProgressUpdating && player != null && player.isPlaying())
		{
			int currentTime = player.getCurrentPosition();
			// The float division keeps the fraction: 30000 of 120000 ms gives 25, where integer
			// division would give 0.
			int progress = (int)(currentTime / (float)player.getDuration() * 100);
			seekBar.setProgress(progress);
			tvCurrentTime.setText(DurationFormatter.formatDuration(currentTime));

			// A removed or finished player, or a cleared flag, stops the reposting.
			handler.postDelayed(progressTask, 500);
		}
	}

	private void resetProgressUi()
	{
		btnPlay.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		seekBar.setProgress(0);
		seekBar.setSecondaryProgress(0);
		// Placeholder times shown until onPrepared sets the real total.
		tvTotalTime.setText("00:00");
		tvCurrentTime.setText("00:00");
	}

	private void startProgressUpdates(){
		isProgressUpdating = true;
		updateProgress();
	}

	private void stopProgressUpdates(){
		isProgressUpdating = false;
	}

	@Override
	protected void onDetachedFromWindow(){
		// Releasing here stops audio when the view leaves the screen. A progress task that is
		// still pending then exits on the cleared flag.
		releasePlayer();
		super.onDetachedFromWindow();
	}

	/**
	 * bindQuestion also calls this when a question has no audio. A later setPlayAudio creates a
	 * fresh player.
	 */
	public void releasePlayer(){
		stopProgressUpdates();

		if(player != null){
			player.release();
			player = null;
		}
	}

	private void showLoadError() {
		DialogHelper.showMessageDialog(this.getContext(), R.string.has_error_resource, null);
	}
	
	/**
	 * No other method here makes the time labels or seek bar visible again. The play button and
	 * spinner return on the next resetProgressUi or onPrepared.
	 */
	public void setInvisibleAudio(){
		tvCurrentTime.setVisibility(View.GONE);
		tvTotalTime.setVisibility(View.GONE);
		seekBar.setVisibility(View.GONE);
		btnPlay.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
	}
}
