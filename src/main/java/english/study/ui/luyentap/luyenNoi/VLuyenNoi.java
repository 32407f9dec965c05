/*
 * Runs a slide-in panel for practising one spoken sentence. setContent shows the sentence and
 * slides the panel in. From there the user can play the reference audio, record their own voice to
 * a temporary file, replay that file, or launch the platform speech recognizer. The recognizer's
 * answer comes back through the hosting Activity, which must pass its onActivityResult arguments
 * to handleActivityResult. There the top match is scored word by word against the sentence and
 * shown in a result dialog. recorder and player are shared state that updateButtons reads, so it
 * is called after each change to keep the record and replay icons and labels in step.
 */
package english.study.ui.luyentap.luyenNoi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import english.ngu.phap.practivce.R;
import english.study.utils.MediaUtils;
import english.study.utils.audio.AudioPlayer;

import generalUtils.AudioStorage;
import generalUtils.core.UiUtils;
import generalUtils.recorder.AudioRecorder;
import generalUtils.ui.dialogs.DialogHelper;

import java.util.ArrayList;

public class VLuyenNoi extends LinearLayout {

    public VLuyenNoi(Context context) {
        super(context);
        // Both constructors go through init, so the injected fields and recorder exist before any
        // other method runs.
        init(context, null);
    }

    public VLuyenNoi(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @InjectView(R.id.imvPlayRecord)
    ImageView imvPlayRecord;

    @InjectView(R.id.tvPlayRecord)
    TextView tvPlayRecord;

    @InjectView(R.id.imvRecord)
    ImageView imvRecord;

    @InjectView(R.id.tvRecord)
    TextView tvRecord;

    @InjectView(R.id.imvSpeak)
    ImageView imvSpeak;

    @InjectView(R.id.btnPlayRecord)
    LinearLayout btnPlayRecord;

    @InjectView(R.id.btnSpeak)
    View btnSpeak;

    @InjectView(R.id.tvSentence)
    TextView tvSentence;

    @InjectView(R.id.imvPlayAudio)
    ImageView imvPlayAudio;

    private AudioRecorder recorder;
    private MediaPlayer player;
    private String sentence;
    private String audioPath;
    /**
     * Must equal the literal 100 that handleActivityResult switches on.
     */
    private final int requestCode = 100;
    /**
     * May stay null, since close checks it before calling onClose.
     */
    public OnCloseListener listener;

    private void init(final Context context, AttributeSet attrs) {
        // The layout is inflated into this view first so that ButterKnife.inject can find the ids.
        // Both steps must come before updateButtons, which uses the injected views.
        LayoutInflater.from(context).inflate(R.layout.v_luyen_noi, this);
        ButterKnife.inject(this);

        // Created before updateButtons, which reads isRecording() and filePath.
        recorder = new AudioRecorder();
        updateButtons();

        // A tap on the panel's own area outside layoutTouch closes the panel.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        // Swallow touches on the content so they do not close the view
        findViewById(R.id.layoutTouch).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @OnClick(R.id.imvPlayAudio)
    public void imvPlayAudioClick() {
        // audioPath comes from setContent and is null until that has been called.
        AudioPlayer.play(audioPath, imvPlayAudio);
    }

    @OnClick({R.id.btnRecord, R.id.btnCloseView, R.id.btnPlayRecord, R.id.btnSpeak})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRecord:
                // Each start writes to the same temporary path, so a new recording replaces the
                // previous one.
                if (recorder.isRecording()) {
                    recorder.stop();
                } else {
                    recorder.start(getRecordTmpPath());
                }
                // Refreshing here disables replay while recording and enables it once a file
                // exists.
                updateButtons();
                break;
            case R.id.btnCloseView:
                close();
                break;
            case R.id.btnPlayRecord:
                togglePlayback();
                break;

            case R.id.btnSpeak:
                startSpeechRecognition();
                break;
        }

    }


    private void startSpeechRecognition() {
        // Tạo một Intent hoạt động với hành động ACTION_RECOGNIZE_SPEECH
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        // Language model defines the speech to text conversion model.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        // Recognition is always asked for in US English, whatever the device locale.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");

        // An optional prompt which is displayed during recognition intent is invoked.
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getContext().getString(R.string.speech_prompt));

        try {
            // It is possible that the activity could not be found if a suitable one is not available.
            ((Activity) getContext()).startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // Alert user that speech to text is not supported in this device.
            DialogHelper.showMessageDialog(getContext(), R.string.speech_not_supported, false, null);
        }
    }

    /**
     * Returns true for request code 100 even when the user cancelled or no data came back, so the
     * caller treats that result as consumed. Any other code returns false.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = true;
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> matches = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // Only the recognizer's first match is scored, against the sentence last given
                    // to setContent.
                    int score = computeScore(matches.get(0), sentence);
                    FgDialogResultLuyenNoi.show((Activity) getContext(), score, matches.get(0), sentence);
                }
                break;

            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * Sets one of three states. While recording, the stop icon shows and replay is disabled. When
     * idle with no file, replay is disabled. When idle with a file, replay is enabled and shows
     * pause or replay depending on whether player is playing.
     */
    private void updateButtons() {
        if (recorder.isRecording()) {
            imvRecord.setImageResource(R.drawable.app_pause_record_btn);
            tvRecord.setText(R.string.Dung);
            imvPlayRecord.setImageResource(R.drawable.app_replay_invi_btn);
            tvPlayRecord.setText(R.string.nghe_lai);
            btnPlayRecord.setEnabled(false);
        } else {
            imvRecord.setImageResource(R.drawable.app_record_btn);
            tvRecord.setText(R.string.Ghi_am);
            // filePath is null before the first recording and again after close.
            if (recorder.filePath == null) {
                imvPlayRecord.setImageResource(R.drawable.app_replay_invi_btn);
                tvPlayRecord.setText(R.string.nghe_lai);
                btnPlayRecord.setEnabled(false);
            } else {
                btnPlayRecord.setEnabled(true);
                if (player != null && player.isPlaying()) {
                    imvPlayRecord.setImageResource(R.drawable.app_pause_play_btn);
                    tvPlayRecord.setText(R.string.Dung);
                } else {
                    imvPlayRecord.setImageResource(R.drawable.app_replay_btn);
                    tvPlayRecord.setText(R.string.nghe_lai);
                }
            }
        }
    }

    /**
     * A tap while playing releases the player and stops. A tap on a finished player releases it
     * and falls through, so playback restarts from the beginning with a fresh MediaPlayer.
     */
    private void togglePlayback() {
        if (player != null) {
            if (player.isPlaying()) {
                player.release();
                player = null;
                updateButtons();
                return;
            } else {
                player.release();
                player = null;
            }
        }

        if (recorder.filePath != null) {
            player = new MediaPlayer();
            try {
                player.setDataSource(recorder.filePath);
                // prepare() is synchronous, so start() below can follow directly.
                player.prepare();
                // On completion the icon returns to replay. player stays non-null until the next
                // tap or close releases it.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        updateButtons();
                    }
                });
                player.start();
                updateButtons();
            } catch (Exception e) {
                e.printStackTrace();
                player.release();
                player = null;
                UiUtils.showToastResource(R.string.has_error);
            }

        }
    }

    /**
     * Must be called before scoring or reference playback, since both read the fields set here.
     */
    public void setContent(String sentence, String audioPath) {
        this.sentence = sentence;
        this.audioPath = audioPath;
        tvSentence.setText(sentence);
        MediaUtils.slideIn(this);
    }

    /**
     * Stops any recording or replay and forgets the last recording, so replay has nothing to play
     * until a new one is made.
     */
    public void close() {
        // Stops reference audio started by imvPlayAudioClick, then any recording in progress.
        AudioPlayer.stopPlayback(true);
        recorder.stop();
        if (player != null) {
            player.release();
            player = null;
        }
        // Clearing the path makes updateButtons disable replay.
        recorder.filePath = null;
        updateButtons();
        MediaUtils.slideOut(this);
        if (listener != null) {
            listener.onClose();
        }
    }

    public interface OnCloseListener {
        void onClose();
    }

    // Percentage of words of the correct sentence matched at the same position
    private int computeScore(String chosen, String correct) {
        int score = 0;
        if (chosen != null) {
            chosen = chosen.toLowerCase();
            correct = normalize(correct);
            ArrayList<String> listChosen = splitWords(chosen.split(" "));
            ArrayList<String> listCorrect = splitWords(correct.split(" "));

            int matched = 0;
            // Words are compared only at equal positions, so one inserted word shifts the rest out
            // of line. Chosen words beyond the correct sentence's length are ignored.
            for (int i = 0; i < listCorrect.size() && i < listChosen.size(); i++) {
                if (listChosen.get(i).equals(listCorrect.get(i))) {
                    matched++;
                }
            }
            score = matched * 100 / listCorrect.size();
        }
        return score;
    }

    /**
     * Each piece is normalized and empty ones are dropped, so double spaces or a lone "-" are not
     * counted as words.
     */
    private static ArrayList<String> splitWords(String[] split) {
        if (split == null) {
            return null;
        } else {
            ArrayList<String> result = new ArrayList<String>();
            for (String itemSplit : split) {
                String normallize = normalize(itemSplit);
                if (normallize.length() > 0) {
                    result.add(normallize);
                }
            }
            return result;
        }
    }

    /**
     * Lowercases, removes only , . ? - _ / and trims; other punctuation such as ! stays. For
     * example, "Well-known, right?" becomes "wellknown right".
     */
    public static String normalize(String text) {
        text = text.toLowerCase();
        text = text.replace(",", "").replace(".", "").replace("?", "").replace("-", "").replace("_", "").replace("/", "");
        text = text.trim();
        return text;
    }

    private String getRecordTmpPath() {
        // A fixed file name, so each recording overwrites the last one.
        return AudioStorage.getAudioFolderPath() + "tmp.mp3";
    }

}
