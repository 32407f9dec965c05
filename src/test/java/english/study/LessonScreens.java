package english.study;

import static english.study.Screens.settle;
import static english.study.Screens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import english.ngu.phap.practivce.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helpers for the lesson screens: start the screen an activity asked for, find a list row by
 * its text.
 */
public final class LessonScreens {
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private LessonScreens() {
    }

    /**
     * Starts the activity with the intent (null: its plain start) and lets it load.
     */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    /**
     * Starts the activity that the given one started last, with its intent, and lets it load.
     */
    public static Activity next(Activity from) throws Exception {
        Intent intent = nextIntent(from);
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * Destroys the screens started here, so that their lists leave the event bus (call @After).
     */
    public static void closeAll() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /**
     * The next screen started, the ad screen aside.
     */
    public static Intent nextIntent(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals("generalUtils.ads.SplashActivity"));
        return intent;
    }

    /**
     * Presses the positive button of the dialog shown last.
     */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    public static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.recyclerView);
    }

    /**
     * The laid-out row that shows the text (HTML's trailing line breaks aside), or null.
     */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String shown : texts(list.getChildAt(i))) {
                if (shown.trim().equals(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }
}
