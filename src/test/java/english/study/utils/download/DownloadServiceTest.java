/*
 * Tests downloading one reading part's resources from the parts screen of lesson 1, course type 9.
 * A download costs 20 of the 200 default gold, shows a progress bar and a foreground notification,
 * and saves the part's files to the audio folder. A download that fails shows a retry
 * notification, and too little gold leads to the gold-earning screen. openParts() starts a local
 * ResourceServer and opens the parts screen before each test, and close() shuts screens, stops the
 * server and restores resource.server.
 */
package english.study.utils.download;

import static english.study.LessonScreens.confirm;
import static english.study.LessonScreens.list;
import static english.study.LessonScreens.next;
import static english.study.LessonScreens.row;
import static english.study.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import english.ngu.phap.practivce.R;
import english.study.LessonScreens;
import english.study.ui.baihoc.ActivityListBaiHocFull;

import generalUtils.AudioStorage;
import generalUtils.ads.nativeads.ActivityKiemVang;
import generalUtils.core.SharedPrefs;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import resourceserver.ResourceServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DownloadServiceTest {
    private static final String PART = "Bài đọc: Xin chào!";
    private final Application app = RuntimeEnvironment.getApplication();
    private final String setting = System.getProperty("resource.server");
    private HttpServer server;
    private Activity parts;

    @Before
    public void openParts() throws Exception {
        server = ResourceServer.start(0);
        System.setProperty("resource.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Activity lessons = LessonScreens.start(ActivityListBaiHocFull.class, new Intent(app, ActivityListBaiHocFull.class)
                .putExtra("TITLE", "Tiếng Anh cơ bản 1").putExtra("TYPE", 9));
        row(list(lessons.getWindow().getDecorView()), "Chào hỏi và giới thiệu").performClick();
        parts = next(lessons);
    }

    @After
    public void close() {
        LessonScreens.closeAll();
        server.stop(0);
        System.clearProperty("resource.server");
        if (setting != null) {
            System.setProperty("resource.server", setting);
        }
    }

    private View partRow() {
        return row(list(parts.getWindow().getDecorView()), PART);
    }

    private void tapDownload() {
        partRow().findViewById(R.id.btnDownload).performClick();
        settle();
    }

    /** Runs the download the row asked for, as the service would. */
    private DownloadService runService() {
        // Robolectric only records the started service intent, so the service is built with it and
        // onHandleIntent runs synchronously. settle() then lets the row react to the finished
        // download.
        Intent intent = shadowOf(app).getNextStartedService();
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
        service.onHandleIntent(intent);
        settle();
        return service;
    }

    private int statusIcon() {
        // Checking that the progress bar is gone first ensures the status icon is read only after
        // the download has ended.
        assertEquals(View.GONE, partRow().findViewById(R.id.progressBar).getVisibility());
        return shadowOf(((ImageView) partRow().findViewById(R.id.imvStatusDownload)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aPartDownloadsForTwentyGoldAndCanBeDownloadedAgain() {
        tapDownload();
        // From the default 200, one download leaves 180 gold, and the row shows progress until the
        // service runs.
        assertEquals(180, SharedPrefs.getInt("GOLD", 200));
        assertEquals(View.VISIBLE, partRow().findViewById(R.id.progressBar).getVisibility());

        // While working, the service's foreground notification names the part in its subtext.
        Notification progress = shadowOf(runService()).getLastForegroundNotification();
        assertEquals("Đang tải tài nguyên…", progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(PART, progress.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        // All four files of the part must exist in the audio folder afterwards.
        for (String name : new String[]{"reading1.mp3", "reading1.png", "reading2.png", "reading2.mp3"}) {
            assertTrue(name, new File(AudioStorage.getAudioFolderPath() + name).isFile());
        }
        assertEquals(R.drawable.done, statusIcon());

        tapDownload();
        // A second tap on a part already downloaded asks whether to download again, and confirm()
        // accepts.
        assertEquals("\n\nBài này đã được tải. Tải lại?\n", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        confirm();
        assertEquals(View.VISIBLE, partRow().findViewById(R.id.progressBar).getVisibility());
        runService();
        // Downloading again does not charge any more gold.
        assertEquals(180, SharedPrefs.getInt("GOLD", 200));
        assertEquals(R.drawable.done, statusIcon());
    }

    @Test
    public void withTheServerStoppedTheRetryNotificationShowsAndTheRowOffersTheDownloadAgain() {
        // With the server stopped before the tap, the service's fetch fails.
        server.stop(0);
        tapDownload();
        runService();

        assertEquals(R.drawable.download, statusIcon());
        Notification error = null;
        // Of all posted notifications, the last one titled "Error" is kept.
        for (Notification shown : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            error = "Error".equals(shown.extras.getString(Notification.EXTRA_TITLE)) ? shown : error;
        }
        assertEquals("Doanload error: " + PART, error.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Bấm để thử lại", error.actions[0].title.toString());
        // The retry action's pending intent targets DownloadService again and carries ID1 = 1.
        Intent retry = shadowOf(error.actions[0].actionIntent).getSavedIntent();
        assertEquals(DownloadService.class.getName(), retry.getComponent().getClassName());
        assertEquals(1, retry.getIntExtra("ID1", 0));
    }

    @Test
    public void underTwentyGoldTheOfferOpensActivityKiemVang() throws Exception {
        // Ten gold is below the 20 a download costs, so the tap offers to earn more instead of
        // downloading.
        SharedPrefs.putInt("GOLD", 10);
        tapDownload();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("\n\nBạn còn 10 vàng, cần 20 vàng để tải. Kiếm thêm vàng?\n", shadowOf(offer).getMessage().toString());
        assertEquals("Kiếm vàng ngay", offer.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        confirm();
        Activity kiemVang = next(parts);
        assertEquals(ActivityKiemVang.class, kiemVang.getClass());
        assertTrue(kiemVang.findViewById(R.id.btnShare).isShown());
        // Taking the offer leaves the gold at 10 and starts no download service.
        assertEquals(10, SharedPrefs.getInt("GOLD", 200));
        assertEquals(null, shadowOf(app).getNextStartedService());
    }
}
