/*
 * Wraps a Context so callers can cancel a notification by its id through
 * NotificationManagerCompat, or get a NotificationBuilder for the same context; instances come
 * only from from(Context), because the constructor is private.
 */
package generalUtils.notification;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Shows and cancels the app's notifications.
 */
public class NotificationHelper {
    private final Context context;

    private NotificationHelper(Context context) {
        this.context = context;
    }

    public static NotificationHelper from(Context context) {
        return new NotificationHelper(context);
    }

    public void cancel(int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }

    public NotificationBuilder newBuilder() {
        return new NotificationBuilder(context);
    }
}
