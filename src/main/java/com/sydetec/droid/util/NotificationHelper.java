/*
 * Posts Android notifications. showNotification uses the caller's intent and id;
 * showLinkNotification routes a link either to an ACTION_VIEW intent for the Play store host or to
 * a given activity, under a freshly generated id; queueNotification only hands an
 * ImageNotificationTask to the TaskQueue. Both posting methods catch every Throwable and record
 * ERROR_NOTIFICATION rather than failing the caller.
 */
package com.sydetec.droid.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.sydetec.droid.common.sync.TaskQueue;
import com.sydetec.eventcodes.EventCode;
import com.sydetec.util.ErrorLogger;

import org.apache.log4j.Logger;

public class NotificationHelper {
    /**
     * Notifications posted this way are removed when tapped.
     */
    public static void showNotification(Context context, Intent intent, String title, String content,
            int icon, int id){
        showNotification(context, intent, title, content, icon, id, true);
    }

    public static void showNotification(Context context, Intent intent, String title, String content,
            int icon, int id, boolean autoCancel){
        try {
            NotificationCompat.Builder builder =
              new NotificationCompat.Builder(context)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content);
            // The notification id is the request code, so each notification keeps its own
            // PendingIntent and extras; one that takes an earlier one's id replaces them.
            PendingIntent contentIntent =
              PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(contentIntent);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setAutoCancel(autoCancel);
            // The expanded text style is added only on SDK 16 and above; older devices show the
            // single-line text.
            if( Build.VERSION.SDK_INT  > 15 )
            {
                NotificationCompat.BigTextStyle   style  =  new NotificationCompat.BigTextStyle();
                style.setBigContentTitle(title).bigText(content);
                builder.setStyle(style);
            }
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.notify(id, builder.build());
        }
        catch (Throwable t) {
            // Failures are tracked and logged here, never rethrown.
            EventCode.ERROR_NOTIFICATION.tracker.record();
            logger().error(t);
        }
    }

    public static void showLinkNotification(Context context, String title, String msg,
            int icon, String link, Class<? extends Activity> act,Class<? extends Activity> jump_to_activity,
            boolean suppressSound){
        try {
            Intent intent = new Intent(context,act);
            Uri myUri = Uri.parse(link);
            String host = myUri.getHost();
            // Only links whose host is exactly play.google.com open through ACTION_VIEW; any other
            // link, or one with no host, opens jump_to_activity with the link in the "webLink"
            // extra.
            if(host!=null && host.equals("play.google.com")){
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            }
            else {
                intent = new Intent(context,jump_to_activity);
            }
            intent.putExtra("webLink", link);
            // An ACTION_VIEW intent that nothing on the device can handle ends the method quietly
            // with no notification.
            if(Intent.ACTION_VIEW.equals(intent.getAction())){
                if( !AndroidUtils.isIntentResolvable(context,intent) ){
                    return;
                }
            }
            // A new id per call keeps link notifications from replacing each other unless two
            // generated ids collide.
            int notifId = newNotificationId();

            NotificationCompat.Builder builder = buildNotification(context, intent, title, msg, icon, notifId,suppressSound);
            if( Build.VERSION.SDK_INT  > 15 )
            {
                NotificationCompat.Style notifStyle = createStyle(title, msg, false);
                builder.setStyle(notifStyle);
            }

            notifyBuilder(context, notifId, builder);
        }
        catch (Throwable t) {
            EventCode.ERROR_NOTIFICATION.tracker.record();
        }
    }

    public static void queueNotification(final Context ctx,
            final String msgTitle,
            final String msgBody,
            final int icon,
            final String requestUrl,
            final boolean deleteFile,
            final Class<? extends Activity> launchActClass,
            final Class<? extends Activity> linkActClass,
            final String link,
            final boolean suppressSound){

        // Only builds and enqueues the task; its work is left to the TaskQueue.
        ImageNotificationTask it = new ImageNotificationTask(                                                                                                                         requestUrl, ctx,
                launchActClass,
                link,
                linkActClass,
                msgTitle,
                msgBody,
                icon,
                suppressSound,
                deleteFile);
        TaskQueue.getInstance().enqueue(it);
    }

    public static void showNotificationParams( NotificationParams p){
        // newNotificationId is evaluated on every call, even when the params already carry an id,
        // and ErrorLogger.orDefault picks between the two.
        showNotification(p.context, p.intent, p.title, p.content, p.icon, ErrorLogger.orDefault(p.notificationId,newNotificationId()), p.autoCancel);
    }

    static NotificationCompat.Builder buildNotification(Context context, Intent intent, String title, String msg, int icon, int id,
            boolean suppressSound){
        NotificationCompat.Builder builder =
          new NotificationCompat.Builder(context)
            .setSmallIcon(icon)
            .setContentTitle(title).setContentText(msg)
            .setWhen(System.currentTimeMillis());


        // The caller's intent is changed in place, gaining a "notifId" extra and new-task flags
        // that it keeps after this returns.
        intent.putExtra("notifId", id);
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // The id doubles as the request code; with FLAG_UPDATE_CURRENT an existing PendingIntent
        // for an equal intent and id gets its extras replaced.
        PendingIntent contentIntent = PendingIntent.getActivity(context,id,intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        // Suppressing sound skips DEFAULT_ALL entirely, so default vibration and lights are
        // dropped too.
        if(!suppressSound){
            builder.setDefaults(Notification.DEFAULT_ALL);
        }
        builder.setAutoCancel(true);
        return builder;
    }

    private static NotificationCompat.Style createStyle(String title, String msg, boolean noMultiImg){
        // True gives a picture style with the message as summary text; false gives an expanded
        // text style.
        NotificationCompat.Style s = (noMultiImg)?
                new NotificationCompat.BigPictureStyle().setBigContentTitle(title).setSummaryText(msg) :
                new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(msg);
        return s;
    }

    /**
     * Milliseconds are taken modulo one 365-day year, cut to seconds and multiplied by 100, then a
     * random 0 to 99 is added: 1,000,000,000 ms into the year becomes 1,000,000 s, then
     * 100,000,000 plus the random part. Calls in the same second differ only in those last two
     * digits.
     */
    static int newNotificationId() {
        long ms = System.currentTimeMillis();
        ms = ms%(365*24*60*60*1000l);
        ms = ms/1000;
        ms = ms * 100;
        int rand = (int)( 100d*Math.random() );
        return (int)(ms+rand);
    }

    /**
     * Posts under id, replacing any showing notification with the same id.
     */
    private static void notifyBuilder(Context ctx, int id, NotificationCompat.Builder builder) {
        Notification notif = builder.build();
        NotificationManager nm = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(id,notif);
    }

    private static Logger logger() {
        return Logger.getLogger("NotifUtils");
    }
}
