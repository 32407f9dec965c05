/*
 * Checks that a PersistentList backed by an existing but zero-length file reads as empty and still
 * accepts additions. The TypeToken gives the list its ArrayList<Integer> type for reading and
 * writing the file.
 */
package generalUtils.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersistentListTest {

    @Test
    public void anEmptyFileReadsAsAnEmptyList() throws Exception {
        // createTempFile leaves an empty file on disk, which is the case under test, unlike a
        // missing file.
        File file = File.createTempFile("favorites", null);
        file.deleteOnExit();
        PersistentList<Integer> list = new PersistentList<>(file.getPath(), new TypeToken<ArrayList<Integer>>() {}.getType());
        assertFalse(list.contains(1));
        list.add(1);
        assertTrue(list.contains(1));
    }
}
