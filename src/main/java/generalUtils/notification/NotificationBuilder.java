/*
 * Wraps NotificationCompat.Builder so callers chain setters, then either post with show or take
 * the Notification from buildNotification. The id set by setId serves as both the notification id
 * and the request code of the service PendingIntents, so setId must come before addAction and
 * setClickService. Every notification goes to the "default" channel, which the constructor creates
 * on Android 8 and later.
 */
package generalUtils.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import english.ngu.phap.practivce.R;

/**
 * A fluent builder over NotificationCompat.Builder; build().show() posts it under its id.
 */
public class NotificationBuilder {
    private final Context context;
    private final NotificationCompat.Builder builder;
    private int id;

    NotificationBuilder(Context context) {
        this.context = context;
        // This channel id must match the channel created below; older Android versions ignore it.
        this.builder = new NotificationCompat.Builder(context, "default");
        // From Android 8 a notification shows only in a channel the app has created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("default", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public NotificationBuilder setId(int id) {
        this.id = id;
        return this;
    }

    public NotificationBuilder setTitle(String title) {
        builder.setContentTitle(title);
        return this;
    }

    public NotificationBuilder setTitleRes(int titleRes) {
        return setTitle(context.getString(titleRes));
    }

    public NotificationBuilder setMessage(String message) {
        builder.setContentText(message);
        return this;
    }

    public NotificationBuilder setMessageRes(int messageRes) {
        return setMessage(context.getString(messageRes));
    }

    public NotificationBuilder setSubText(String subText) {
        builder.setSubText(subText);
        return this;
    }

    public NotificationBuilder setSmallIcon(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public NotificationBuilder setLargeIcon(int icon) {
        // The resource is decoded into a Bitmap on every call, on the calling thread.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
        return this;
    }

    public NotificationBuilder setOngoing(boolean ongoing) {
        builder.setOngoing(ongoing);
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /**
     * A progress notification shows no time.
     */
    public NotificationBuilder asProgress() {
        builder.setShowWhen(false);
        return this;
    }

    public NotificationBuilder setProgress(int max, int progress, boolean indeterminate) {
        builder.setProgress(max, progress, indeterminate);
        return this;
    }

    public NotificationBuilder addAction(int icon, String title, Class<? extends Service> service, Bundle extras) {
        builder.addAction(icon, title, servicePendingIntent(service, extras));
        return this;
    }

    public NotificationBuilder setClickService(Class<? extends Service> service, Bundle extras) {
        builder.setContentIntent(servicePendingIntent(service, extras));
        return this;
    }

    private PendingIntent servicePendingIntent(Class<? extends Service> service, Bundle extras) {
        Intent intent = new Intent(context, service).putExtras(extras);
        // FLAG_UPDATE_CURRENT makes a PendingIntent for the same service and request code take the
        // latest extras. So if an action and the click both start the same service under one id,
        // they share the extras passed last. FLAG_IMMUTABLE stops the receiver from changing the
        // intent, and newer Android versions require a mutability flag.
        return PendingIntent.getService(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public Notification buildNotification() {
        // Each call builds a new Notification from the current settings.
        return builder.build();
    }

    public NotificationBuilder build() {
        // Returns the same builder so callers can write build().show(); nothing is built until
        // show or buildNotification.
        return this;
    }

    public void show() {
        // Posting again under the same id replaces the shown notification, so progress updates
        // change it in place.
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}
