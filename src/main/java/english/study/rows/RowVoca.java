/*
 * Binds a vocabulary item into the row_voca layout and turns taps on its word, play and record
 * views into audio playback or a record request. setup registers those views under action codes 1,
 * 3 and 2, and handleAction routes each code back with the tapped view and item to dispatchAction.
 * bindItem hides the parts the item lacks and shows up to two usage samples, whose display also
 * depends on showSample.
 */
package english.study.rows;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import english.ngu.phap.practivce.R;
import english.study.model.Sentence;
import english.study.model.VocaSample;
import english.study.model.VocabularyObj;
import english.study.utils.MediaUtils;
import english.study.utils.audio.AudioPlayer;
import english.study.views.ViewVocaSample;

import generalUtils.events.SentenceEvent;
import generalUtils.ui.MyApplication;
import generalUtils.ui.adapter.RowAdapter;
import generalUtils.ui.clicktags.ViewActionBinder;

import java.util.ArrayList;

public class RowVoca extends RowAdapter {
    /**
     * Public and mutable; it is read on every bind and passed to each sample view, so a change
     * applies only to rows bound afterwards.
     */
    public boolean showSample;

    @Override
    public void handleAction(View view, Object object, int action) {
        dispatchAction(view, (VocabularyObj) object, action);
    }

    @Override
    public void setup(Object holder, ViewActionBinder binder) {
        registerClicks((ViewHolder) holder, binder);
    }

    @Override
    public void bindView(Object item, Object holder, int pos) {
        bindItem((VocabularyObj) item, (ViewHolder) holder, pos);
    }

    @Override
    protected Object createViewHolder(View root) {
        return newHolder(root);
    }

    public RowVoca(Context context, int rowId, boolean showSample) {
        super(context, rowId);
        this.showSample = showSample;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_voca, parent, false);
    }

    protected ViewHolder newHolder(View root) {
        return new ViewHolder(root);
    }

    /**
     * Each part sets its visibility in both branches, since a holder may have shown another item
     * before; a hidden view keeps its old text.
     */
    public void bindItem(VocabularyObj item, ViewHolder holder, int pos) {
        String word;
        if (TextUtils.isEmpty(item.word)) {
            holder.tvVoca.setVisibility(View.GONE);
            holder.imvRecord.setVisibility(View.GONE);
        } else {
            // For word "cat" and meaning "a pet" this gives "<b>cat</b>: a pet", with the word in
            // bold; with no meaning only the bold word remains.
            word = "<b>" + item.word + "</b>";
            if (!TextUtils.isEmpty(item.meaning)) {
                word += ": " + item.meaning;
            }
            holder.tvVoca.setVisibility(View.VISIBLE);
            holder.imvRecord.setVisibility(View.VISIBLE);
            holder.tvVoca.setText(Html.fromHtml(word));
        }
        holder.tvVoca.setTag(item);

        // The variable is reused for the transcript line: transcript "/kat/" with type "noun"
        // gives the italic transcript, a run of spacing entities, then ", (noun)". A null
        // transcript yields "<i>null</i>", which the visibility line below hides.
        word = "<i>" + item.transcript + "</i>";
        if (!TextUtils.isEmpty(item.type)) {
            word += "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp, (" + item.type + ")";
        }
        holder.tvTranscript.setText(Html.fromHtml(word));
        // Without a transcript the line is hidden, as in RowVocaImage.
        holder.tvTranscript.setVisibility(TextUtils.isEmpty(item.transcript) ? View.GONE : View.VISIBLE);

        // Only a null URL hides the icon; any other value goes to the application's image loader.
        String imgUrl = item.getImageUrl();
        if (imgUrl != null) {
            holder.imvIcon.setVisibility(View.VISIBLE);
            MyApplication.getInstance().loadImage(imgUrl, holder.imvIcon);
        } else {
            holder.imvIcon.setVisibility(View.GONE);
        }

        ArrayList<VocaSample> samples = item.samples;
        // Only the first two samples are shown: none hides both views, one fills vSample1 with
        // true as the second argument, and two or more fill vSample1 with false and vSample2 with
        // true, so true goes to the last visible sample.
        if (samples == null || samples.size() == 0) {
            holder.vSample1.setVisibility(View.GONE);
            holder.vSample2.setVisibility(View.GONE);
        } else {
            if (samples.size() == 1) {
                holder.vSample1.setVisibility(View.VISIBLE);
                holder.vSample1.bindSample(samples.get(0), true, showSample);
                holder.vSample2.setVisibility(View.GONE);
            } else {
                holder.vSample1.setVisibility(View.VISIBLE);
                holder.vSample1.bindSample(samples.get(0), false, showSample);
                holder.vSample2.setVisibility(View.VISIBLE);
                holder.vSample2.bindSample(samples.get(1), true, showSample);
            }
        }
    }

    /**
     * Codes 1 and 3 come from the word text and the play icon and both play the item's audio; code
     * 2 comes from the record icon; any other code does nothing.
     */
    public void dispatchAction(View view, VocabularyObj item, int action) {
        ImageView imv = null;
        switch (action) {
            case 1:
            case 3:
                // The icon handed to AudioPlayer is the tapped icon itself or, for a tap on the
                // word, the one beside it; from any other view it stays null.
                if (view.getId() == R.id.imvPlayVoca) {
                    imv = (ImageView) view;
                } else if (view.getId() == R.id.tvVoca) {
                    // the play icon is the second child of the word's container
                    ViewGroup root = (ViewGroup) view.getParent();
                    imv = (ImageView) root.getChildAt(1);
                }
                AudioPlayer.play(item.getAudioUrl(MediaUtils.server("http://203.0.113.10/data/resource/")), imv);
                break;
            case 2:
                // The record request copies the item's audio and word into a Sentence and posts it
                // with TYPE_RECORD on the default EventBus; this row starts no recording itself.
                Sentence sentence = new Sentence();
                sentence.audio = item.audio;
                sentence.sentence = item.word;
                EventBus.getDefault().post(new SentenceEvent(SentenceEvent.TYPE_RECORD, sentence));
                break;
        }
    }

    public void registerClicks(ViewHolder holder, ViewActionBinder binder) {
        // These codes must match the cases in dispatchAction.
        binder.bind(holder.tvVoca, 1);
        binder.bind(holder.imvPlayVoca, 3);
        binder.bind(holder.imvRecord, 2);
    }

    static class ViewHolder {
        @InjectView(R.id.imvIcon) ImageView imvIcon;
        @InjectView(R.id.tvVoca) TextView tvVoca;
        @InjectView(R.id.imvPlayVoca) ImageView imvPlayVoca;
        @InjectView(R.id.imvRecord) ImageView imvRecord;
        @InjectView(R.id.tvTranscript) TextView tvTranscript;
        @InjectView(R.id.vSample1) ViewVocaSample vSample1;
        @InjectView(R.id.vSample2) ViewVocaSample vSample2;

        ViewHolder(View root) {
            ButterKnife.inject(this, root);
        }
    }
}
