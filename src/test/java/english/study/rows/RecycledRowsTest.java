/*
 * Checks that the row binders reset a recycled view holder. Each row type binds one item into a
 * holder and then a second, different item into the same holder. Every view that the first item
 * set must reflect the second item afterwards.
 */
package english.study.rows;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import english.study.model.ExerciseItem;
import english.study.model.Sentence;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {
    /**
     * The application context, which is used both for the inflater and for the row objects.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void aReusedRowShowsWhatItsNewItemHasAndHidesWhatItLacks() {
        // Image loads must not reach the network while rows bind icons.
        ImageLoader.getInstance().denyNetworkDownloads(true);
        RowMenuItem menuRow = new RowMenuItem(context, 0);
        // One holder is created from a freshly inflated view and reused for both bindings, as a
        // recycled list row would be.
        RowMenuItem.ViewHolder menu = menuRow.createViewHolder(menuRow.createView(inflater, new FrameLayout(context)));
        // The first binding uses the constructor with a title and two numbers; the second uses the
        // one with a key and a title.
        menuRow.bindView(new ExerciseItem("Past simple", 0, 10), menu, 0);
        menuRow.bindView(new ExerciseItem("noun", "Nouns"), menu, 1);
        // The icon must be visible for the second item, whatever the first binding did to it.
        assertEquals(View.VISIBLE, menu.imvIcon.getVisibility());

        // This sentence has both audio and a spoken line, so the first binding shows its play
        // button and, since showRecord is set, its record button.
        Sentence spoken = new Sentence();
        spoken.sentence = "Hello.";
        spoken.audio = "hello.mp3";
        RowSentence sentenceRow = new RowSentence(context, 0, new ArrayList<Sentence>());
        sentenceRow.showRecord = true;
        RowSentence.ViewHolder line = sentenceRow.createViewHolder(sentenceRow.createView(inflater, new FrameLayout(context)));
        sentenceRow.bindView(spoken, line, 0);
        // An empty Sentence has no audio, so both buttons must be hidden again on the reused
        // holder.
        sentenceRow.bindView(new Sentence(), line, 1);
        assertEquals(View.GONE, line.imvPlayAudio.getVisibility());
        assertEquals(View.GONE, line.imvRecord.getVisibility());
    }
}
