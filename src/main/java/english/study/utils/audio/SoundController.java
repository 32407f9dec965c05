/*
 * Keeps one playing MediaPlayer and one preloaded player in static fields, and routes every play
 * request through them. play resolves a path to a local file or a server URL and hands it to
 * playUrl, which toggles, restarts or replaces the current player. cacheAudio prepares the cached
 * player so that a later playUrl for the same URL can adopt it instead of loading anew.
 * completionCallback belongs to the sound last started and is reported when that sound ends, is
 * paused by a repeat request, is replaced, or is stopped with notification.
 */
package english.study.utils.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;

import english.ngu.phap.practivce.R;
import english.study.utils.MediaUtils;

import generalUtils.AudioStorage;
import generalUtils.core.FileStorage;
import generalUtils.core.Logger;
import generalUtils.core.UiUtils;

class SoundController {

    /**
     * The player for the sound last requested; it is released and replaced whenever a different
     * URL is played.
     */
    private static StatefulMediaPlayer current;

    // Player prepared ahead of time for a sound that is expected to be played next
    private static StatefulMediaPlayer cached;
    /**
     * Listener of the sound in current; it is set on each play request and cleared after it fires
     * on natural completion.
     */
    private static OnCompletionListener completionCallback;

    public static void cacheAudio(String path) {
        // A local file is skipped because play would pass the local path, which never equals the
        // server URL this cache is matched on.
        if (path != null && !FileStorage.fileExists(AudioStorage.getAudioFolderPath() + path)) {
            prepareCache(MediaUtils.server("http://203.0.113.10/data/resource/") + path);
        }
    }

    private static void prepareCache(final String url) {
        if (url != null) {
            try {
                // The cached player is reset only for a new URL or after an error. For the same
                // healthy URL, the following setDataSource keeps its state and prepareAsync does
                // nothing, so repeated requests do not restart loading.
                if (cached == null || !url.equals(cached.getDataSource()) || cached.getState() == StatefulMediaPlayer.STATE_ERROR) {
                    Logger.debug("cacheSound: " + url);
                    if (cached == null) {
                        cached = new StatefulMediaPlayer();
                    } else {
                        cached.reset();
                    }
                }
                cached.setAudioStreamType(AudioManager.STREAM_MUSIC);
                cached.setDataSource(url);
                cached.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void playSound(String path) {
        play(path, null);
    }

    public static void play(String path, OnCompletionListener callback) {
        if (path != null) {
            if (path.startsWith("http")) {
                playUrl(path, callback);
            } else {
                String localPath = AudioStorage.getAudioFolderPath() + path;
                if (FileStorage.fileExists(localPath)) {
                    playUrl(localPath, callback);
                } else {
                    playUrl(MediaUtils.server("http://203.0.113.10/data/resource/") + path, callback);
                }
            }
        }
    }

    private static void playUrl(String url, OnCompletionListener callback) {
        try {
            // A repeat request for the loaded sound acts as a toggle. While it is playing, it
            // pauses and reports completion to both the old and the new callback. A prepared,
            // paused or finished player restarts from zero, and a preparing one is left to start
            // when ready.
            if (current != null && url.equals(current.getDataSource()) && current.getState() != StatefulMediaPlayer.STATE_ERROR) {
                if (current.isPlaying()) {
                    current.pause();
                    if (completionCallback != null) {
                        completionCallback.onCompletion(current);
                    }
                    if (callback != null) {
                        callback.onCompletion(current);
                    }
                    return;
                } else if (current.isActiveState()) {
                    current.seekTo(0);
                    current.start();
                }
            } else {
                Logger.debug("play sound: " + url);
                if (current != null) {
                    if (current.isActiveState() && completionCallback != null) {
                        completionCallback.onCompletion(current);
                    }
                    current.release();
                }
                // Adopting the preloaded player keeps its data source and state, so setDataSource
                // and prepareAsync below leave it as is. It then starts at once if it is already
                // prepared.
                if (cached != null && url.equals(cached.getDataSource())) {
                    if (current != null) {
                        current.release();
                    }
                    current = cached;
                    cached = null;
                } else {
                    if (url.startsWith("http")) {
                        UiUtils.showLongToast(R.string.playing_online_sound);
                    }
                    current = new StatefulMediaPlayer();
                }
            }
            completionCallback = callback;
            current.setAudioStreamType(AudioManager.STREAM_MUSIC);
            current.setDataSource(url);
            current.prepareAsync();
            // A player still preparing is started from its prepared listener instead, since
            // MediaPlayer cannot start before preparation ends.
            if (current.isActiveState()) {
                current.start();
            } else {
                current.setOnPreparedListener(new OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
            }
            current.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // The stored callback is read at completion time and then cleared, so it fires
                    // once and a later stop(true) cannot report it again.
                    if (completionCallback != null) {
                        completionCallback.onCompletion(mediaPlayer);
                        completionCallback = null;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The pending callback hears completion only when notifyCompletion is true. Both players are
     * released and nulled, so the next play creates new ones.
     */
    public static void stop(boolean notifyCompletion) {
        if (notifyCompletion && current != null && current.isActiveState() && completionCallback != null) {
            completionCallback.onCompletion(current);
        }
        if (current != null) {
            current.release();
            current = null;
        }
        if (cached != null) {
            cached.release();
            cached = null;
        }
    }
}
