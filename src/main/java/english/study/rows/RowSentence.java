/*
 * Shows a list of sentences as rows with HTML text, an optional translation in parentheses, and
 * play and record buttons for sentences that have audio. bindView fills the views from a Sentence
 * and the two flags. It also stores on each row its own audio and the audio of the sentence after
 * it in the sentences list, so playback can go on to the next one. setup gives the two buttons
 * action codes, and handleAction answers them by playing audio or posting a record event on the
 * EventBus. ViewHolder.playAudio starts playback from those stored tags alone, so bindView must
 * have run on that holder first.
 */
package english.study.rows;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import english.ngu.phap.practivce.R;
import english.study.model.Sentence;
import english.study.utils.audio.AudioPlayer;

import generalUtils.events.SentenceEvent;
import generalUtils.ui.adapter.RowAdapter;
import generalUtils.ui.clicktags.ViewActionBinder;

import java.util.ArrayList;

public class RowSentence extends RowAdapter<Sentence, RowSentence.ViewHolder> {
    /**
     * Read on every bind, so a change shows only on rows bound afterwards.
     */
    public boolean showTranslation;
    public boolean showRecord;
    /**
     * Searched by nextTag to find which audio follows a given one; the field holds the caller's
     * list by reference.
     */
    public ArrayList<Sentence> sentences;
    public RowSentence(Context context, int rowId, ArrayList<Sentence> sentences) {
        super(context, rowId);
        this.sentences = sentences;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_sentence, parent, false);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(Sentence item, ViewHolder viewHolder, int position) {
        // A null sentence becomes a blank 6sp row with the translation and the audio buttons
        // hidden. It returns before the tags are set, so those keep this view's previous bind.
        if (item.sentence == null) {
            viewHolder.tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
            viewHolder.tvSentence.setText("");
            viewHolder.tvTranslate.setVisibility(View.GONE);
            viewHolder.imvRecord.setVisibility(View.GONE);
            viewHolder.imvPlayAudio.setVisibility(View.GONE);
            return;
        }
        // The size and height are restored here because a recycled view may last have shown a null
        // sentence at 6sp.
        viewHolder.tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        viewHolder.tvSentence.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.tvSentence.setText(Html.fromHtml(item.sentence));
        if (showTranslation) {
            if (item.translation != null) {
                viewHolder.tvTranslate.setText(String.format("(%s)", item.translation));
            } else {
                viewHolder.tvTranslate.setText("");
            }
            viewHolder.tvTranslate.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTranslate.setVisibility(View.GONE);
        }
        viewHolder.rootContent.setBackgroundColor(Color.TRANSPARENT);
        if (TextUtils.isEmpty(item.audio)) {
            viewHolder.imvRecord.setVisibility(View.GONE);
            viewHolder.imvPlayAudio.setVisibility(View.GONE);
        } else {
            // Play is shown whenever there is audio; record starts visible and is then kept only
            // when showRecord is set.
            viewHolder.imvRecord.setVisibility(View.VISIBLE);
            viewHolder.imvPlayAudio.setVisibility(View.VISIBLE);
            if (showRecord) {
                viewHolder.imvRecord.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imvRecord.setVisibility(View.GONE);
            }
        }
        // Example: with audios a, b, c in sentences, binding b tags the play button with c and the
        // text with b, while binding c gives a null next tag.
        viewHolder.imvPlayAudio.setTag(nextTag(item.audio));
        viewHolder.tvSentence.setTag(item.audio);
    }

    @Override
    public void setup(ViewHolder viewHolder, ViewActionBinder actionBinder) {
        // 1: play audio, 2: record
        actionBinder.bind(viewHolder.imvPlayAudio, 1);
        actionBinder.bind(viewHolder.imvRecord, 2);
    }

    @Override
    public void handleAction(View view, Sentence item, int what) {
        // These codes match setup: 1 plays, 2 records.
        switch (what) {
            case 1:
                ImageView imvPlayAudio = (ImageView) view;
                // bindView set this tag to the next sentence's audio, which is passed on together
                // with this item's audio.
                String nextAudio = (String) imvPlayAudio.getTag();
                AudioPlayer.play(item.audio, nextAudio, imvPlayAudio);
                break;
            case 2:
                // Recording is left to whichever EventBus subscriber takes SentenceEvent.TYPE_RECORD.
                EventBus.getDefault().post(new SentenceEvent(SentenceEvent.TYPE_RECORD, item));
                break;
        }
    }

    // Returns the audio of the sentence that follows the one with the given audio, or null.
    private String nextTag(String audio) {
        if (audio != null) {
            boolean gettingNext = false;
            for (Sentence sentence : sentences) {
                if (gettingNext) {
                    return sentence.audio;
                }
                // Each sentence sets the flag for the one after it, so the first match wins. For
                // audios a, x, a, y and input a it returns x, and a match at the end, or no match,
                // falls through to null.
                gettingNext = audio.equals(sentence.audio);
            }
        }
        return null;
    }

    public static class ViewHolder {
        @InjectView(R.id.tvSentence)
        TextView tvSentence;

        @InjectView(R.id.tvTranslate)
        TextView tvTranslate;

        @InjectView(R.id.imvPlayAudio)
        ImageView imvPlayAudio;

        @InjectView(R.id.imvRecord)
        ImageView imvRecord;

        @InjectView(R.id.rootContent)
        LinearLayout rootContent;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Uses the tags from bindView instead of a Sentence, so it plays this row's audio and
         * hands over the next one along with the completion listener.
         */
        public void playAudio(long delayMillis, MediaPlayer.OnCompletionListener onCompletionListener) {
            String nextAudio = (String)imvPlayAudio.getTag();
            String audio = (String) tvSentence.getTag();
            AudioPlayer.play(audio, nextAudio, imvPlayAudio, onCompletionListener);
        }
    }
}
