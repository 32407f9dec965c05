/*
 * Binds a vocabulary item into the row_voca_image layout, showing the word, transcript, meaning
 * and image each only when present, and handles taps on the word, play and record views. setup
 * tags those views with action codes 1, 3 and 2; handleAction passes each code to dispatchAction,
 * which plays audio or posts a record request.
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
import english.study.model.VocabularyObj;
import english.study.utils.MediaUtils;
import english.study.utils.audio.AudioPlayer;

import generalUtils.events.SentenceEvent;
import generalUtils.ui.MyApplication;
import generalUtils.ui.adapter.RowAdapter;
import generalUtils.ui.clicktags.ViewActionBinder;

public class RowVocaImage extends RowAdapter {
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

    public RowVocaImage(Context context, int rowId) {
        super(context, rowId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_voca_image, parent, false);
    }

    protected ViewHolder newHolder(View root) {
        return new ViewHolder(root);
    }

    /**
     * Unlike RowVoca, the word is plain text and the meaning has its own view; each part sets
     * visibility in both branches since the holder may have shown another item before.
     */
    public void bindItem(VocabularyObj item, ViewHolder holder, int pos) {
        if (TextUtils.isEmpty(item.word)) {
            holder.tvVoca.setVisibility(View.GONE);
            holder.imvRecord.setVisibility(View.GONE);
        } else {
            holder.tvVoca.setVisibility(View.VISIBLE);
            holder.imvRecord.setVisibility(View.VISIBLE);
            holder.tvVoca.setText(item.word);
        }

        // Transcript and meaning are parsed as HTML, so markup inside them is rendered; an empty
        // or null value hides the view and leaves its old text in place.
        if (TextUtils.isEmpty(item.transcript)) {
            holder.tvTranscript.setVisibility(View.GONE);
        } else {
            holder.tvTranscript.setVisibility(View.VISIBLE);
            holder.tvTranscript.setText(Html.fromHtml(item.transcript));
        }

        if (TextUtils.isEmpty(item.meaning)) {
            holder.tvMean.setVisibility(View.GONE);
        } else {
            holder.tvMean.setVisibility(View.VISIBLE);
            holder.tvMean.setText(Html.fromHtml(item.meaning));
        }

        // Only a null URL hides the icon; any other value goes to the application's image loader.
        String imgUrl = item.getImageUrl();
        if (imgUrl != null) {
            holder.imvIcon.setVisibility(View.VISIBLE);
            MyApplication.getInstance().loadImage(imgUrl, holder.imvIcon);
        } else {
            holder.imvIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Codes 1 and 3 come from the word text and the play icon and both play the item's audio; code
     * 2 comes from the record icon; other codes are ignored.
     */
    public void dispatchAction(View view, VocabularyObj item, int action) {
        ImageView imv = null;
        switch (action) {
            case 1:
            case 3:
                // The icon handed to AudioPlayer is the tapped play icon or, for a tap on the
                // word, the one beside it; any other view leaves it null.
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
        @InjectView(R.id.tvMean) TextView tvMean;

        ViewHolder(View root) {
            ButterKnife.inject(this, root);
        }
    }
}
