package com.torvomex.driver.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.torvomex.driver.ui.mine.AgreeInVoiceActivity;

/**
 * Started by ui.home.MainActivity when ALCT reports invoices waiting for the driver's consent.
 * Posts a notification that opens AgreeInVoiceActivity, where the driver agrees to them, then
 * stops.
 */
public class PodService extends Service {
    private static final int NOTIFICATION_ID = 1002;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent open = new Intent(this, AgreeInVoiceActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, KeepForegroundService.buildNotification(this, "您有待同意的发票，点击查看", pendingIntent));
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
