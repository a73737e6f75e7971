package com.sydetec.droid.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.sydetec.util.ErrorLogger;

import java.io.File;

/**
 * Queued by NotificationHelper.queueNotification: posts the image already saved at requestUrl (a
 * local file) as a picture notification that opens the link (in linkActClass) or, with no link,
 * launchActClass. The file is deleted afterwards when deleteFile is set.
 */
final class ImageNotificationTask implements Runnable {
    private final String requestUrl;
    private final Context ctx;
    private final Class<? extends Activity> launchActClass;
    private final String link;
    private final Class<? extends Activity> linkActClass;
    private final String title;
    private final String body;
    private final int icon;
    private final boolean suppressSound;
    private final boolean deleteFile;

    ImageNotificationTask(String requestUrl, Context ctx, Class<? extends Activity> launchActClass, String link,
            Class<? extends Activity> linkActClass, String title, String body, int icon, boolean suppressSound,
            boolean deleteFile) {
        this.requestUrl = requestUrl;
        this.ctx = ctx;
        this.launchActClass = launchActClass;
        this.link = link;
        this.linkActClass = linkActClass;
        this.title = title;
        this.body = body;
        this.icon = icon;
        this.suppressSound = suppressSound;
        this.deleteFile = deleteFile;
    }

    @Override
    public void run() {
        File imageFile = new File(requestUrl);
        try {
            Bitmap picture = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            Intent intent = link == null ? new Intent(ctx, launchActClass) : new Intent(ctx, linkActClass);
            if(link != null) {
                intent.putExtra("webLink", link);
            }
            int id = NotificationHelper.newNotificationId();
            NotificationCompat.Builder builder = NotificationHelper.buildNotification(ctx, intent, title, body, icon, id, suppressSound);
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setBigContentTitle(title).setSummaryText(body));
            NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.notify(id, builder.build());
        } catch(Throwable t) {
            ErrorLogger.printIfPresent(t);
        } finally {
            if(deleteFile) {
                imageFile.delete();
            }
        }
    }
}
