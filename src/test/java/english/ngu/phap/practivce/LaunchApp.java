/*
 * Starts one activity under Robolectric: the package's launcher activity, unless the activity
 * system property names another. It then drives the main looper so that posted work finishes. The
 * decor view is drawn into a bitmap and written as a PNG, and the texts of the visible TextViews
 * are printed depth first.
 */
package english.ngu.phap.practivce;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app" from the command line:
 *   mvn -q test -Dtest=LaunchApp                                  (the manifest's first launcher activity)
 *   mvn -q test -Dtest=LaunchApp -Dactivity=some.package.SomeActivity   (any activity, by class name)
 * Starts the activity under Robolectric, lets its background loads settle, writes its window to
 * target/screenshots/launch.png and prints the texts on screen.
 * Not matched by Surefire's default includes, so it only runs when asked for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "").trim();
        Intent intent;
        if (name.isEmpty()) {
            // getLaunchIntentForPackage returns null when no activity has the launcher category,
            // hence the assertion.
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertNotNull("no launcher activity in the manifest", intent);
            name = intent.getComponent().getClassName();
        } else {
            intent = new Intent(Intent.ACTION_MAIN).setClassName(context, name);
        }
        // The unchecked cast verifies nothing here; a name that is not an Activity fails only when
        // Robolectric builds it.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);

        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Forty rounds advance 4 seconds of main-looper time (40 × 100 ms) and sleep 1 second of
        // real time (40 × 25 ms), so worker threads can post back and those posts then run.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }

        View root = activity.getWindow().getDecorView();
        // The qualifiers set a 360×640 dp screen at xhdpi, which is two pixels per dp, so a decor
        // view that fills it gives a 720×1280 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));

        // The output directory comes from the screenshot.dir property, and mkdirs creates it when
        // it is missing.
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "launch.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("Launched " + cls.getName() + ", " + bitmap.getWidth() + "x"
                + bitmap.getHeight() + " screenshot: " + out.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole; empty texts are skipped too.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
