package com.alct.mdp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Stand-in for MDPLocationService (com.alct.mdp, ALCT MDP SDK): the SDK's background track collector.
 * There is no ALCT host to collect for, so it only satisfies startForegroundService (goes to the
 * foreground as it must) and stops. Needs a <service> entry in the manifest. Written for this
 * project from its callers.
 */
public class MDPLocationService extends Service {
    private static final String CHANNEL = "mdp_location";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "位置服务", NotificationManager.IMPORTANCE_LOW));
            Notification n = new Notification.Builder(this, CHANNEL)
                    .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                    .setContentTitle("位置服务")
                    .build();
            startForeground(1, n);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
