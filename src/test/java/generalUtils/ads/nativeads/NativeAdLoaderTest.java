/*
 * Checks that the lessons' parts list on the first ViewPager page of ActivityGramarPracticeMenu
 * carries a native ad in row 1. The home helper builds the activity and waits until the pager's
 * adapter has pages. The test then takes page 0's fragment and waits for its RecyclerView to hold
 * more than one item. Finally it checks that item 1 is a NativeAdItem and that its view's first
 * text is "Ad".
 */
package generalUtils.ads.nativeads;

import static english.study.Screens.settle;
import static english.study.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import english.ngu.phap.practivce.R;
import english.study.nguPhap.ActivityGramarPracticeMenu;

import generalUtils.ui.adapter.BaseRecyclerAdapter;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NativeAdLoaderTest {

    /** Lets the app's worker threads post back until done (they may be slow to start). */
    static void waitFor(BooleanSupplier done) {
        // At most 20 settle rounds, stopping as soon as done returns true. If it never does, the
        // assertions that follow fail.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            settle();
        }
    }

    private static ActivityGramarPracticeMenu home() {
        ActivityGramarPracticeMenu home = Robolectric.buildActivity(ActivityGramarPracticeMenu.class).setup().get();
        final ViewPager viewPager = (ViewPager) home.findViewById(R.id.viewPager);
        // The adapter is set after background work, so both its presence and a count above zero
        // are awaited.
        waitFor(() -> viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0);
        return home;
    }

    @Test
    public void aLessonsPartsListCarriesANativeAdRow() {
        ActivityGramarPracticeMenu home = home();
        ViewPager viewPager = (ViewPager) home.findViewById(R.id.viewPager);
        // The page's view must already exist for findViewById, so the fragment returned here has
        // been created.
        Fragment page = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, 0);
        RecyclerView recyclerView = (RecyclerView) page.getView().findViewById(R.id.recyclerView);
        // The ad sits at index 1, so the list needs at least two items before it is read.
        waitFor(() -> recyclerView.getAdapter().getItemCount() > 1);
        assertTrue(((BaseRecyclerAdapter<?>) recyclerView.getAdapter()).getItem(1) instanceof NativeAdItem);
        // The first text found in row 1's view is the ad label.
        assertEquals("Ad", texts(recyclerView.findViewHolderForAdapterPosition(1).itemView).get(0));
    }
}
