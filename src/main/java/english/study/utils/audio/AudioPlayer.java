/*
 * Resolves audio paths and starts playback through SoundController, tying the play state to an
 * ImageView icon. The icon switches to its active drawable when playback starts and back to normal
 * in the completion callback. SoundController runs that callback when the sound ends, when a
 * repeat request pauses it, when another sound replaces it, or on stop(true). A cachePath asks
 * SoundController to preload a further sound from the server while the first one plays.
 */
package english.study.utils.audio;

import android.media.MediaPlayer;
import android.widget.ImageView;

import english.ngu.phap.practivce.R;
import english.study.utils.MediaUtils;
import english.study.views.VPlayAudio;

import generalUtils.AudioStorage;
import generalUtils.core.FileStorage;

public class AudioPlayer {

    /**
     * Follows the same order as SoundController.play: null stays null and a path starting with
     * http is kept. A file in the audio folder wins, and otherwise the server base is prefixed;
     * for example a.mp3 with no local copy becomes the server base plus a.mp3.
     */
    public static String resolveUrl(String path) {
        if (path == null) {
            return null;
        } else if (path.startsWith("http")) {
            return path;
        }
        String localPath = AudioStorage.getAudioFolderPath() + path;
        if (FileStorage.fileExists(localPath)) {
            return localPath;
        }
        return MediaUtils.server("http://203.0.113.10/data/resource/") + path;
    }

    public static void play(String path, final ImageView view) {
        play(path, null, view, null);
    }

    public static void play(String path, String cachePath, ImageView view) {
        play(path, cachePath, view, null);
    }

    public static void play(final String path, final String cachePath, final ImageView view,
                            final MediaPlayer.OnCompletionListener listener) {
        if (path != null) {
            // Without a view there is no icon to reset, so the sound plays with no callback, and
            // both cachePath and listener are dropped.
            if (view == null) {
                SoundController.playSound(path);
            } else {
                view.setImageResource(R.drawable.ic_play_audio_active);
                SoundController.play(path, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        view.setImageResource(R.drawable.ic_play_audio_normal);
                        if (listener != null) {
                            listener.onCompletion(mediaPlayer);
                        }
                    }
                });
                // The preload only touches SoundController's separate cached player, so the sound
                // just started keeps playing.
                if (cachePath != null) {
                    SoundController.cacheAudio(cachePath);
                }
            }
        }
    }

    /**
     * Same flow as the four-argument play, but with the alternate icon pair and no caller
     * listener.
     */
    public static void playAlternate(String path, String cachePath, final ImageView view) {
        if (path != null) {
            if (view == null) {
                SoundController.playSound(path);
            } else {
                view.setImageResource(R.drawable.ic_play_audio1_active);
                SoundController.play(path, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        view.setImageResource(R.drawable.ic_play_audio1_normal);
                    }
                });
                if (cachePath != null) {
                    SoundController.cacheAudio(cachePath);
                }
            }
        }
    }

    /**
     * notifyCompletion is passed on to SoundController.stop, so only then does the pending
     * completion callback fire. The VPlayAudio player is released and cleared only when
     * notifyCompletion is false.
     */
    public static void stopPlayback(boolean notifyCompletion) {
        SoundController.stop(notifyCompletion);
        if (!notifyCompletion && VPlayAudio.currentPlayer != null) {
            VPlayAudio.currentPlayer.release();
            VPlayAudio.currentPlayer = null;
        }
    }
}
