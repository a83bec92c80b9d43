package com.zenreria.zdzq.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;

public class NotificationHelper {
    private static final String CHANNEL_SYSTEM = "system";
    private static NotificationHelper instance;

    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    /**
     * A builder for the app's system notifications, on their channel (made when missing).
     */
    public NotificationCompat.Builder createSystem() {
        Context context = App.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_SYSTEM,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CHANNEL_SYSTEM)
                .setSmallIcon(R.mipmap.kai)
                .setContentTitle(context.getString(R.string.app_name));
    }
}
