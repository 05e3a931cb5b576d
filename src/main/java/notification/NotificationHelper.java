/*
 * Posts the app's notifications through one lazily created instance that registers a message
 * channel and a low-importance download channel. Each showSimpleNotification call gets a fresh id,
 * so messages stack. sendDownloadApkNotify always reuses id 1, so successive progress calls update
 * a single notification. clearNotify removes a notification by id.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 通知栏：push messages, and the progress of the app download (id 1, cleared with clearNotify(1)).
 */
public class NotificationHelper {

    private static final String CHANNEL_MESSAGE = "message";
    private static final String CHANNEL_DOWNLOAD = "download";
    private static final int ID_DOWNLOAD = 1;

    private static volatile NotificationHelper instance;
    private final NotificationManager manager;
    /**
     * Message ids start one past the download id, so messages begin at 2 and do not replace the
     * download notification.
     */
    private int messageId = ID_DOWNLOAD + 1;

    private NotificationHelper(Context context) {
        manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating a channel that already exists leaves it as
        // it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_MESSAGE, "消息通知",
                    NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_DOWNLOAD, "下载进度",
                    NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    // The first caller's context supplies the application context for good.
                    // volatile with the second null check makes sure only one instance is built
                    // across threads.
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * A message; a tap opens intent when there is one. Each message gets its own id, so none
     * replaces another.
     */
    public void showSimpleNotification(Context context, String title, String message, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_MESSAGE)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);
        int id = messageId++;
        if (intent != null) {
            // The notification id doubles as the request code, so each message gets its own
            // PendingIntent and FLAG_UPDATE_CURRENT cannot overwrite another message's intent
            // extras.
            builder.setContentIntent(PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id, builder.build());
    }

    /**
     * 下载进度 0–100 in one notification that each call updates.
     */
    public void sendDownloadApkNotify(Context context, int progress) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_DOWNLOAD)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle("正在下载新版本")
                .setContentText(progress + "%")
                .setProgress(100, progress, false)
                .setOnlyAlertOnce(true)
                .setOngoing(progress < 100);
        manager.notify(ID_DOWNLOAD, builder.build());
    }

    public void clearNotify(int id) {
        manager.cancel(id);
    }
}
