/*
 * Checks that HomeTabStore matches saved tab ids exactly: with 15 and 16 saved, neither 5 nor 6
 * counts as saved, and the ids come back in ascending order.
 */
package english.study.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabStoreTest {

    @Test
    public void anIdMatchesOnlyItselfNotTheEndOfAnother() {
        HomeTabStore.addHomeTab(16);
        HomeTabStore.addHomeTab(15);
        assertFalse(HomeTabStore.isHomeTabSaved(5));
        assertFalse(HomeTabStore.isHomeTabSaved(6));

        HomeTabStore.addHomeTab(5);
        // Added as 16, 15, 5, the ids come back as 5, 15, 16; removing 6, which was never saved,
        // leaves the list unchanged.
        assertEquals(Arrays.asList(5, 15, 16), HomeTabStore.getHomeTabs());
        HomeTabStore.removeHomeTab(5);
        HomeTabStore.removeHomeTab(6);
        assertEquals(Arrays.asList(15, 16), HomeTabStore.getHomeTabs());
    }
}
