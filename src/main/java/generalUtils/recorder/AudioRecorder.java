/*
 * Records microphone audio as AAC in an MPEG-4 file. start sets up a fresh MediaRecorder with
 * source, format, encoder and output file in that order, then prepares and starts it; stop
 * releases it. A non-null recorder is the recording state, so isRecording is true from a
 * successful start until stop.
 */
package generalUtils.recorder;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Records the microphone into a file; filePath names the last recording.
 */
public class AudioRecorder {
    public String filePath;
    private MediaRecorder mediaRecorder;

    public boolean isRecording() {
        return mediaRecorder != null;
    }

    public void start(String path) {
        filePath = path;
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(path);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            // On a failed prepare the recorder is released and both fields are cleared, so
            // isRecording reports false and filePath names no file.
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
            filePath = null;
        }
    }

    public void stop() {
        if (mediaRecorder != null) {
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
