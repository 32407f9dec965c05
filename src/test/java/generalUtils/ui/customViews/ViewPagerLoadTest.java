/*
 * Checks that ViewPagerLoad.setVisibleLoader shows progressBar and hides pager with GONE. GONE
 * also takes the pager out of the layout while loading. The view is built on the application
 * context, with no activity.
 */
package generalUtils.ui.customViews;

import static org.junit.Assert.assertEquals;

import android.view.View;

import english.ngu.phap.practivce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerLoadTest {

    @Test
    public void theLoaderShowsOnlyTheSpinner() {
        ViewPagerLoad view = new ViewPagerLoad(RuntimeEnvironment.getApplication());
        view.setVisibleLoader();
        assertEquals(View.VISIBLE, view.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.pager).getVisibility());
    }
}
