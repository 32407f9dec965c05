/*
 * Runs a list-fragment container with a speaking panel laid over its content.
 * startFragmentContainer puts the title, the fragment class and its arguments into the intent
 * extras under TITLE, CLAZZ and DATA. The activity listens on the EventBus from onCreate until
 * onDestroy. A record event fills the panel with the sentence's text and audio, and each activity
 * result is offered to the panel first.
 */
package english.study.commons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import english.ngu.phap.practivce.R;
import english.study.model.Sentence;
import english.study.ui.luyentap.luyenNoi.VLuyenNoi;

import generalUtils.events.SentenceEvent;
import generalUtils.ui.containers.ActivityContainerList;

/**
 * The fragment container with the speaking panel over it: a record event from any row opens the
 * panel with that sentence.
 */
public class ActivityContainerWithLuyenNoiControl extends ActivityContainerList {
    private VLuyenNoi vLuyenNoi;

    public static void startFragmentContainer(Activity activity, Bundle arguments, Class<?> clazz, String title) {
        Intent intent = new Intent(activity, ActivityContainerWithLuyenNoiControl.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("CLAZZ", clazz);
        intent.putExtra("DATA", arguments);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.no_anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // vLuyenNoi exists only after this panel has been inflated and added at full size, so the
        // lookup below must follow this call.
        addContentView(getLayoutInflater().inflate(R.layout.luyen_noi_panel, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        vLuyenNoi = (VLuyenNoi) findViewById(R.id.vLuyenNoi);
        EventBus.getDefault().register(this);
    }

    public void onEvent(SentenceEvent sentenceEvent) {
        if (sentenceEvent.type == SentenceEvent.TYPE_RECORD) {
            Sentence sentence = (Sentence) sentenceEvent.data;
            // The sentence is stored as HTML, so converting it and taking toString strips the
            // markup and the panel gets plain text. Every other event type is ignored here.
            vLuyenNoi.setContent(Html.fromHtml(sentence.sentence).toString(), sentence.audio);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The panel sees the result first, and the usual handling runs only when the panel reports
        // that the request is not its own.
        if (!vLuyenNoi.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
