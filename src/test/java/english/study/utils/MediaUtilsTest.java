/*
 * Starts the local ResourceServer on a free port and points the resource.server system property at
 * it. It then checks that a picture URL and a sound path switch from the server to the audio
 * folder once each file is downloaded. The property's earlier value is kept in setting and put
 * back after the test.
 */
package english.study.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import english.study.category.tienganhcoban.objs.PartSumary;
import english.study.utils.audio.AudioPlayer;

import generalUtils.AudioStorage;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resourceserver.ResourceServer;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {
    private final String setting = System.getProperty("resource.server");
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and base is built from the port actually
        // bound.
        server = ResourceServer.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("resource.server", base);
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("resource.server");
        // clearProperty runs first, so a property that was unset before the test stays unset.
        if (setting != null) {
            System.setProperty("resource.server", setting);
        }
    }

    @Test
    public void picturesAndSoundsComeFromTheServerUntilDownloadedThenFromTheAudioFolder() throws Exception {
        PartSumary part = new PartSumary();
        part.image = "cat.png";
        // Before any download, the image URL points at the server's /data/resource/ path.
        assertEquals(base + "/data/resource/cat.png", part.getImageUrl(2));

        MediaUtils.downloadResource("cat.png");
        MediaUtils.downloadResource("cat.mp3");
        String folder = AudioStorage.getAudioFolderPath();
        assertEquals("file://" + folder + "cat.png", part.getImageUrl(2));
        assertEquals(folder + "cat.mp3", AudioPlayer.resolveUrl("cat.mp3"));
        // The saved sound must match the server's stub file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/resourceserver/media/data/resource/cat.mp3")),
                Files.readAllBytes(Paths.get(folder + "cat.mp3")));
    }
}
