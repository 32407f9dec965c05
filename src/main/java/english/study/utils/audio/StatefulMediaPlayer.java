package english.study.utils.audio;

import android.media.MediaPlayer;

import java.io.IOException;

// MediaPlayer that keeps track of its own playback state and data source
public class StatefulMediaPlayer extends MediaPlayer {
    /**
     * Only these values are ever assigned; a new player starts at STATE_IDLE.
     */
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    static final int STATE_ERROR = 8;

    private int state = STATE_IDLE;
    private String dataSource;

    private OnCompletionListener completionListener;
    private OnPreparedListener preparedListener;
    private OnErrorListener errorListener;

    /**
     * The framework listeners are installed once here so the state is updated before the caller's
     * listener runs; the overridden setters below only swap the caller's listener.
     */
    public StatefulMediaPlayer() {
        super.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                state = STATE_PLAYBACK_COMPLETED;
                if (completionListener != null) {
                    completionListener.onCompletion(mediaPlayer);
                }
            }
        });
        super.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                state = STATE_PREPARED;
                if (preparedListener != null) {
                    preparedListener.onPrepared(mediaPlayer);
                }
            }
        });
        super.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                state = STATE_ERROR;
                if (errorListener != null) {
                    return errorListener.onError(mediaPlayer, what, extra);
                }
                // Returning true marks the error as handled, so MediaPlayer does not follow it
                // with a completion callback.
                return true;
            }
        });
    }

    public int getState() {
        return state;
    }

    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        // Callers can call prepareAsync unconditionally after setDataSource; it is skipped while
        // the player is preparing and once it is prepared or beyond.
        if (!isActiveState() && state != STATE_PREPARING) {
            super.prepareAsync();
            state = STATE_PREPARING;
        }
    }

    @Override
    public void reset() {
        super.reset();
        state = STATE_IDLE;
        dataSource = null;
    }

    /**
     * The state goes back to STATE_IDLE so isActiveState is false on a released player.
     */
    @Override
    public void release() {
        super.release();
        state = STATE_IDLE;
        dataSource = null;
    }

    @Override
    public void start() throws IllegalStateException {
        super.start();
        // The state only moves to STATE_PLAYING from a prepared, paused, completed or already
        // playing state.
        if (isActiveState()) {
            state = STATE_PLAYING;
        }
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        // The same source without an error keeps the state instead of reloading, so a following
        // prepareAsync is a no-op; a prepared player rewinds so start plays from the beginning,
        // while a preparing one is left to prepare. A null path throws NullPointerException.
        if (state != STATE_ERROR && path.equals(dataSource)) {
            if (isActiveState()) {
                seekTo(0);
            }
        } else {
            dataSource = path;
            super.setDataSource(path);
            state = STATE_IDLE;
        }
    }

    public boolean isActiveState() {
        return state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETED
                || state == STATE_PLAYING || state == STATE_PREPARED;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }
}
