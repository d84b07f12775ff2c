/*
 * A started foreground service that does no work of its own. On each start command it posts an
 * ongoing notification and moves itself to the foreground, which makes it less likely that the
 * system kills the process. The shared static builder creates the notification channel on API 26
 * and above and builds the notification, with an optional tap target.
 */
package com.torvomex.driver.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.torvomex.driver.R;

/**
 * Foreground service that keeps the app, and with it the Baidu location client, running in the
 * background. Started by LocationUtils.enableBackgroundLocation, stopped by
 * disableBackgroundLocation.
 */
public class KeepForegroundService extends Service {
    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "BackgroundLocation";

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start; repeating startForeground with the same id updates the one
        // notification rather than adding another.
        startForeground(NOTIFICATION_ID, buildNotification(this, "正在运行", null));
        // Asks the system to recreate the service after it is killed; the intent may then be null,
        // which this method does not read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // true also removes the notification.
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * App-name notification with the given text; also used by PodService.
     */
    static Notification buildNotification(Context context, String text, PendingIntent contentIntent) {
        // Channels exist only from API 26; creating an existing channel again does not change its
        // importance, so calling this each time is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setWhen(System.currentTimeMillis());
        // With no content intent, tapping does nothing; with one, setAutoCancel dismisses the
        // notification on tap.
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent).setAutoCancel(true);
        }
        return builder.build();
    }
}
