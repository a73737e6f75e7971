/*
 * Static helpers over Android system services and the package manager: package lookups, version
 * info, notifications, connectivity, location, telephony, accounts and SDK checks. Most lookups
 * catch their own failures and fall back to "", null, -1 or false instead of throwing, while
 * getFirstInstallTime and getApkLastModified leave NameNotFoundException to the caller. The
 * showNotification and showSilentNotification variants all funnel into the private
 * buildNotification, and retry once with icon -1 when the first build or notify throws.
 * isSystemPackage and the two-argument isSystemApp reach the application context through
 * AppContext.get() when no PackageManager or PackageInfo is passed in.
 */
package com.sydetec.droid.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.eventcodes.EventCode;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.Provider;
import com.sydetec.util.StringUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

public class AndroidUtils {

    /**
     * Builds an int from the seconds elapsed within the current 365-day cycle of the epoch clock,
     * times 100, plus a random 0–99 suffix. Example: 1,000,000 ms into the cycle gives 1000 s, so
     * the result is 100000 plus the suffix. Calls within the same second share the prefix and can
     * return the same value when the suffixes match. Past 21,474,836 seconds into the cycle the
     * int multiplication exceeds Integer.MAX_VALUE and wraps to negative numbers.
     */
    public static int generateUniqueId(){
    			long now = System.currentTimeMillis();
    			long offsetNow = now % (1000L*60*60*24*365);
    			int data = (int) (100*Math.random());
    			return (int) (offsetNow/1000) * 100 + data;
    	}

	/**
	 * Works for any installed package name; returns -1, after logging, when the package manager
	 * does not know the name.
	 */
	public static int getVersionCode(String packageName, Context appContext) {
        try {
            PackageManager manager = appContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            return info.versionCode;
        }catch(PackageManager.NameNotFoundException ex){
            ErrorLogger.log(ex);
            return -1;
        }
	}

    /**
     * Same as the full overload with no delete intent.
     */
    private static Notification buildNotification(Context context, String title, String text, int iconResId, int notifId, Class<? extends Activity> ontapActivity, long now, boolean addTextParam, boolean ring){
        return buildNotification(context, title, text, iconResId, notifId, ontapActivity, null, now, addTextParam, ring);
    }

    /**
     * Shared builder behind the showNotification and showSilentNotification methods. The tap
     * action starts ontapActivity with notifId as an extra, and with the text as an extra only
     * when addTextParam is false. The PendingIntent uses notifId as its request code with
     * FLAG_UPDATE_CURRENT, so each notification id keeps its own tap intent and a rebuild with the
     * same id replaces that intent's extras. The notification cancels itself on tap, and
     * deleteIntent, when non-null, is sent when the user clears it.
     */
    private static Notification buildNotification(Context context, String title, String text, int iconResId, int notifId, Class<? extends Activity> ontapActivity, PendingIntent deleteIntent, long now, boolean addTextParam, boolean ring){
        NotificationCompat.BigTextStyle notifBigText = new NotificationCompat.BigTextStyle();
        notifBigText.setBigContentTitle(title).bigText(text);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                 .setSmallIcon(iconResId)
                 .setContentTitle(title)
                 .setContentText(text)
                 .setWhen(now);
        Intent ontapIntent = new Intent(context, ontapActivity);
        if(!addTextParam) ontapIntent.putExtra("text", text);
        ontapIntent.putExtra("notifId", notifId);
        ontapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        PendingIntent ontapPendingIntent = PendingIntent.getActivity(context,notifId,ontapIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(ontapPendingIntent);
        // Defaults (sound, vibrate, lights) are applied only when ring is true; the silent
        // variants pass false, the ringing ones pass true.
        if(ring) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        }
        builder.setAutoCancel(true);
        // The expanded big-text style is set only on SDK 16 and above (isSdkAbove(15)); older
        // devices show just the single-line title and text.
        if(AndroidUtils.isSdkAbove(15))builder.setStyle(notifBigText);
        if(deleteIntent != null) builder.setDeleteIntent(deleteIntent);
        return builder.build();
    }

	public static Drawable getAppIcon(Context context, String packageName) {
		return getAppIcon(context.getPackageManager(), packageName);
	}

	/**
	 * Returns null, after logging, when the package is not installed, so callers must handle a
	 * missing icon.
	 */
	public static Drawable getAppIcon(PackageManager packageManager, String packageName) {
		 Drawable appIcon = null;
		 try{
			 appIcon = packageManager.getApplicationIcon(packageName);
		 }catch(PackageManager.NameNotFoundException ex){
			 ErrorLogger.log(ex);
		 }
		 return appIcon;
	 }
	
    /**
     * The cast to V is unchecked: the caller's target type decides V, and a layout whose root is
     * another type fails with ClassCastException at the caller. Inflating with a null parent
     * leaves the view detached.
     */
    public static <V extends View> V inflateView(Context context, int id) {
        return (V) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(id, null);
    }

    /**
     * Wraps the activity and provider in an ActivityViewHolder and hands it back typed as a
     * ClickListenerBase.
     */
    public static ClickListenerBase<Activity> createActivityTask(Activity activity, Provider runnable) {
        return new ActivityViewHolder(activity, runnable);
    }

    /**
     * Queries the geocode endpoint under ServerEndpoints.getBaseUrl() and returns the
     * formatted_address of the first result. For lat 12.5 and lng -3.25 the query string is
     * ?latlng=12.5,-3.25&sensor=true. Any failure, including a fetch error, malformed JSON or an
     * empty results array, is logged and leaves the result as "".
     */
    public static String getAddressFromLatLng(double lat, double lng){
        String address = "";
        try {
            StringBuilder sbMapUrl = new StringBuilder();
            sbMapUrl.append(ServerEndpoints.getBaseUrl()).append("/maps/api/geocode/json");
            sbMapUrl.append("?latlng=");
            sbMapUrl.append(lat);
            sbMapUrl.append(",");
            sbMapUrl.append(lng);
            sbMapUrl.append("&sensor=true");
            String jsonData = new String(HttpUtils.fetchBytesOf(sbMapUrl.toString()));
            // An empty body skips parsing and returns "".
            if(!StringUtils.isEmpty(jsonData)){
                JSONObject obj = new JSONObject(new String(jsonData));
                JSONArray array = (JSONArray)obj.get("results");
                address = array.getJSONObject(0).getString("formatted_address");
            }
        } catch (Throwable e1) {
            ErrorLogger.log(e1);
        }
        return address;
    }

    /**
     * Returns "" when the own package info cannot be read.
     */
    public static String getVersionName(Context context){
		Pair<String, Integer> pair = getVersionInfo(context);
        return pair == null ? "" : pair.first;
    }

	/**
	 * Get the application name
	 */
	public static String getAppLabel(PackageManager pm, ApplicationInfo ai){
		// A null ApplicationInfo gives "". Any exception while reading the label, including a
		// label that is not a String and so fails the cast, is tracked and logged, and the result
		// stays "".
		String appLabelName = "";
		try{
			if(ai != null){
				CharSequence appLabel = pm.getApplicationLabel(ai);
				appLabelName = (String) appLabel;
			}
		}catch(Throwable t){
			EventCode.ERROR_GETTING_APPNAME1.tracker.track(t);
			ErrorLogger.log(t);
		}
		// Covers a null label coming back from the package manager.
		if(appLabelName == null) appLabelName = "";
		return appLabelName;
	}

    /**
     * Form-encodes str as UTF-8, so a space becomes '+' and "a&b" becomes "a%26b". If that throws,
     * the deprecated one-argument encode is used, which relies on the platform default charset.
     */
    public static String urlEncode(String str){
        String ret = "";
        try{
            ret = URLEncoder.encode(str, "UTF-8");
        }catch(Throwable t){
            ErrorLogger.log(t);
            ret = URLEncoder.encode(str);
        }
        return ret;
    }

    /**
     * Posts an empty notification that only vibrates, then schedules a CancelNotificationTimerTask
     * for the same requestId one second later on a new Timer. Every exception is swallowed, so a
     * failure leaves no trace.
     */
    public static void showTemporaryNotification(Context context, int icon, int requestId) {
        try{
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(icon)
                    .setContentTitle("")
                    .setContentText("")
                    .setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
            NotificationManager nm = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            Notification notif = builder.build();
            nm.notify(requestId, notif);
            Timer t = new Timer();
            t.schedule(new CancelNotificationTimerTask(nm, requestId), 1000l);
        }catch(Throwable t){}
    }

    /**
     * Like showTemporaryNotification but with a title, a ticker and a caller-chosen delay in
     * milliseconds before the scheduled CancelNotificationTask runs. setOnlyAlertOnce keeps a
     * repeat notify with the same requestId from alerting again while the previous one is still
     * shown. Failures are tracked and logged, not rethrown.
     */
    public static void showNotificationForDuration(Context context, int requestId, int icon, String title, String text, long delay) {
        try{
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);
            builder.setOnlyAlertOnce(true);
            builder.setTicker(text);
            NotificationManager nm = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            Notification notif = builder.build();
            nm.notify(requestId, notif);
            // Each call starts a new Timer, and with it a new background thread, for its single
            // task.
            Timer t = new Timer();
            t.schedule(new CancelNotificationTask(nm, requestId), delay);
        }catch(Throwable t){
            EventCode.ERROR_NOTIFICATION.tracker.track();
            logger().error(t);
        }
    }
		
	/**
	 * Uses the EditText's window token, so the field must be attached to a window for the keyboard
	 * to close; failures are only logged.
	 */
	public static void hideKeyboard(Context context, EditText editText) {
		try{
			InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}catch(Throwable t){
			ErrorLogger.log(t);
		}
	}

    /**
     * Posts a ringing notification with the system defaults and passes the text to the tap
     * activity. If building or posting throws, the error is tracked and the build is retried once
     * with icon -1; a second failure is tracked and logged.
     */
    public static void showNotification(Context context, String title, String text, int iconResId, int notifId, PendingIntent deleteIntent, Class<? extends Activity> ontapActivity) {
        String notifService = Context.NOTIFICATION_SERVICE;
        NotificationManager nm = (NotificationManager) context.getSystemService(notifService);
        try{
            Notification notif = buildNotification(context, title, text, iconResId, notifId, ontapActivity, deleteIntent, System.currentTimeMillis(), false, true);
            nm.notify(notifId, notif);
        }catch(Throwable t){
            EventCode.ERROR_NOTIFICATION.tracker.track();
            try{
                Notification notif = buildNotification(context, title, text, -1, notifId, ontapActivity, deleteIntent, System.currentTimeMillis(), false, true);
                nm.notify(notifId, notif);
            }catch(Throwable t2){
                EventCode.ERROR_NOTIFICATION.tracker.track();
                logger().error(t2);
            }
        }
    }

	/**
	 * Unlike the overload with a delete intent, this one builds with a when time of 0 and
	 * addTextParam true, so the tap intent carries only notifId.
	 */
	public static void showNotification(Context context, String title, String text, int iconResId, int notifId, Class<? extends Activity> ontapActivity) {
		String notifService = Context.NOTIFICATION_SERVICE;
		NotificationManager nm = (NotificationManager) context.getSystemService(notifService);
        try{
            Notification notif = buildNotification(context, title, text, iconResId, notifId, ontapActivity, 0l, true, true);
            // Assigning flags replaces every flag the builder set, including auto-cancel, leaving
            // an ongoing notification the user cannot swipe away; clearing defaults removes the
            // sound, vibration and lights that ring=true requested.
            notif.flags = Notification.FLAG_ONGOING_EVENT;
            notif.defaults = 0;
            nm.notify(notifId, notif);
        }catch(Throwable t){
            EventCode.ERROR_NOTIFICATION.tracker.track();
            try{
                Notification notif = buildNotification(context, title, text, -1, notifId, ontapActivity, 0l, true, true);
                notif.flags = Notification.FLAG_ONGOING_EVENT;
                notif.defaults = 0;
                nm.notify(notifId, notif);
            }catch(Throwable t2){
                EventCode.ERROR_NOTIFICATION.tracker.track();
                logger().error(t2);
            }
        }
	}
	
	/**
	 * extendedDuration picks the long duration, otherwise short; centerAligned places the toast at
	 * screen centre with no offset.
	 */
	public static void showToast(Context context, String message, boolean centerAligned, boolean extendedDuration) {
		Toast toast = Toast.makeText(context, message, extendedDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		if(centerAligned) toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	/**
	 * Any exception from dismiss, such as a dialog whose window is already gone, is ignored.
	 */
	public static void dismissDialog(DialogInterface dlg) {
		try{
			dlg.dismiss();
		}catch(Throwable t){}
	}
	
	/**
	 * Releasing a lock that is not held throws, so the isHeld check makes repeated or early calls
	 * harmless; null is ignored.
	 */
	public static void releaseWakeLock(PowerManager.WakeLock wakeLock) {
		if(wakeLock != null && wakeLock.isHeld()){
			wakeLock.release();
		}
	}

	/**
	 * isSdkAbove(n) applies only on sdks > n,
	 * which is the same as isSdkAtLeast(n+1)
	 */
	public static boolean isSdkAbove(int version){
		return Build.VERSION.SDK_INT > version;
	}
	
	/**
	 * Whether createdOn plus the expire interval has not yet passed now
	 */
	public static boolean isWithinInterval(long now, long createdOn, long expireInterval){
		// The bound is inclusive: now=1000, createdOn=400, expireInterval=600 gives 1000 >= 1000,
		// so the exact expiry instant still counts as within.
		return createdOn+expireInterval >= now;
	}

	/**
	 * MATCH_DEFAULT_ONLY limits the match to activities declaring the default category, the ones
	 * startActivity can reach with this intent.
	 */
	public static boolean isIntentResolvable(Context ctx, Intent intent){
		return ctx.getPackageManager()
				.queryIntentActivities(intent,
						PackageManager.MATCH_DEFAULT_ONLY)
				.size() > 0;
	}

	/**
	 * Goes through the one-argument isSystemApp, so a null packageInfo throws.
	 */
	public static boolean isUserApp(PackageInfo packageInfo){
		return !isSystemApp(packageInfo);
	}

	/**
	 * A null packageInfo is looked up by packageName through AppContext. A package with no
	 * versionName, or one the package manager cannot find, counts as a system app; otherwise the
	 * FLAG_SYSTEM bit of its ApplicationInfo decides.
	 */
	public static boolean isSystemApp(PackageInfo packageInfo, String packageName){
		boolean result = true;
		try{
			if(packageInfo == null){
				packageInfo = AppContext.get().getPackageManager().getPackageInfo(packageName, 0);
			}
			if(packageInfo.versionName == null){
				return true;
			}
			result = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
		}catch(PackageManager.NameNotFoundException ex){
			logger().error(ex);
			return true;
		}
		return result;
	}

	public static boolean isConnected(NetworkInfo networkInfo){
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * Any null coordinate gives false. Otherwise Location.distanceBetween writes the distance in
	 * metres to a[0] and a bearing to a[1], and the points count as close only when strictly under
	 * 50 metres.
	 */
	public static boolean isWithinDistance(Double latA, Double lngA, Double latB, Double lngB){
		boolean withinRange = false;
		if(latA != null && latB != null && lngA != null && lngB != null){
			float a[] = new float[2];
			Location.distanceBetween(latA, lngA, latB, lngB, a);
			float DISTANCE_IN_METERS = 50f;
			withinRange = a[0] < DISTANCE_IN_METERS;
		}
		return withinRange;
	}

	public static boolean isSdkAtLeast(int i) {
		return Build.VERSION.SDK_INT >= i;
	}

	/**
	 * Returns -1 when the own package info cannot be read.
	 */
	public static int getVersionCode(Context context) {
		Pair<String, Integer> pair = getVersionInfo(context);
        return pair == null ? -1 : pair.second;
	}

	/**
	 * The negation of isWithinInterval, so the exact boundary instant is not yet expired.
	 */
	public static boolean isExpired(long now, long createdOn, long expireInterval){
		return !isWithinInterval(now, createdOn, expireInterval);
	}

	/**
	 * Only builds the path under the public DCIM directory; nothing is created on disk, unlike
	 * getDcimDirectory.
	 */
	public static File getDcimFile(String name) {
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
		return file;
	}

	public static String getAppName(Context context, String packageName) {
		return getAppName(context.getPackageManager(), packageName);
	}

	/**
	 * Returns "" for an unknown permission or one with no description.
	 */
	public static String getPermissionDescription(PackageManager pm, String permissionName) {
		try {
			PermissionInfo info = pm.getPermissionInfo(permissionName, PackageManager.GET_PERMISSIONS);
			CharSequence sq = info.loadDescription(pm);
			if(sq == null){
				return "";
			}else{
				return String.valueOf(sq);
			}
		} catch (PackageManager.NameNotFoundException e) {
			ErrorLogger.log(e);
			return "";
		}
	}

	/**
	 * Forces android.os.AsyncTask to be loaded and its static initialisers to run on the calling
	 * thread; a failure is only logged.
	 */
	public static void loadAsyncTaskClass() {
		try{
			Class.forName("android.os.AsyncTask");
		}catch(Throwable t){
			ErrorLogger.log(t);
		}
	}

	/**
	 * Same flow and icon -1 retry as the ringing showNotification, but with ring false so no
	 * sound, vibration or lights are requested.
	 */
	public static void showSilentNotification(Context context, String title, String text, int iconResId, int notifId, PendingIntent deleteIntent, Class<? extends Activity> ontapActivity) {
		String notifService = Context.NOTIFICATION_SERVICE;
		NotificationManager nm = (NotificationManager) context.getSystemService(notifService);
        try{
            Notification notif = buildNotification(context, title, text, iconResId, notifId, ontapActivity, deleteIntent, System.currentTimeMillis(), false, false);
            nm.notify(notifId, notif);
        }catch(Throwable t){
            EventCode.ERROR_NOTIFICATION.tracker.track();
            try{
                Notification notif = buildNotification(context, title, text, -1, notifId, ontapActivity, deleteIntent, System.currentTimeMillis(), false, false);
                nm.notify(notifId, notif);
            }catch(Throwable t2){
                EventCode.ERROR_NOTIFICATION.tracker.track();
                logger().error(t2);
            }
        }
    }

	public static void showSilentNotification(Context context, String title, String text, int iconResId, int notifId, Class<? extends Activity> ontapActivity) {
        showSilentNotification(context, title, text, iconResId, notifId, null, ontapActivity);
    }

	/**
	 * A package with no versionName counts as system; otherwise the FLAG_SYSTEM bit decides.
	 * packageInfo must not be null.
	 */
	public static boolean isSystemApp(PackageInfo packageInfo){
		return packageInfo.versionName == null || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
	}

	/**
	 * Install time in milliseconds since the epoch; an unknown package throws
	 * NameNotFoundException to the caller.
	 */
	@TargetApi(9) public static long getFirstInstallTime(Context ctx, String packageName) throws PackageManager.NameNotFoundException {
		return ctx.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
	}

	
	/**
	 * Like getAppIcon but looks up the ApplicationInfo first, and returns null without logging for
	 * an unknown package.
	 */
	public static Drawable getAppIcon2(PackageManager pm, String packageName){
		Drawable d = null;
		try {
			d = pm.getApplicationIcon(pm.getApplicationInfo(packageName, 0));
		} catch (PackageManager.NameNotFoundException e1) {
			//swallow this
		}
		return d;
	}

	/**
	 * Version name and code of the calling app's own package, or null after logging when the
	 * lookup fails; getVersionName and getVersionCode map that null to "" and -1.
	 */
	public static Pair<String, Integer> getVersionInfo(Context context) {
	    Pair<String, Integer> pair = null;
		PackageManager pm = context.getPackageManager();
		 PackageInfo packageInfo = null;
	    try {
	      packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
	    } catch (PackageManager.NameNotFoundException e) {
	    	ErrorLogger.log(e);
	    }
	    if (packageInfo != null) {
	    	pair = new Pair<String, Integer>(packageInfo.versionName,
	          packageInfo.versionCode);
	    }
	    return pair;
	  }

	/**
	 * mkdir creates only the last path level and its result is ignored, so the returned directory
	 * may not exist when DCIM itself is missing or storage is unavailable.
	 */
	public static File getDcimDirectory(String name) {
		File imageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
		imageDir.mkdir();
		return imageDir;		
	}

	/**
	 * Fetches the log4j logger named "AndroidUtils" on each call.
	 */
	private static Logger logger(){
		return Logger.getLogger("AndroidUtils");
	}

	/**
	 * Delegates to the ringing overload with no delete intent, so unlike the six-argument
	 * showNotification the result is not ongoing and keeps the default alerts.
	 */
	public static void showNotification2(Context context, String title, String text, int iconResId, int notifId, Class<? extends Activity> ontapActivity) {
		AndroidUtils.showNotification(context, title, text, iconResId, notifId, null, ontapActivity);
	}

	public static boolean isSdkBelow(int version) {
		return Build.VERSION.SDK_INT < version;
	}
	
	/**
	 * Last-modified time of the package's APK at sourceDir; File.lastModified gives 0 when the
	 * file cannot be read. An unknown package throws to the caller.
	 */
	public static long getApkLastModified(Context context, String packageName) throws PackageManager.NameNotFoundException {
		PackageManager packageManager = context.getPackageManager();
		ApplicationInfo ai = packageManager.getApplicationInfo(packageName, 0);
		String sourceDir = ai.sourceDir;
		File file = new File(sourceDir);
		return file.lastModified();
	}

	/**
	 * Any failure, such as an unknown package, is tracked and logged, and "" is returned.
	 */
	public static String getAppName(PackageManager packageManager, String packageName) {
		String appLabel = ""; 
		try{
			ApplicationInfo ai = packageManager.getApplicationInfo(packageName, 0);
			appLabel = getAppLabel(packageManager, ai);
		}catch(Throwable t){
			EventCode.ERROR_GETTING_APPNAME.tracker.track(t);
			ErrorLogger.log(t);
		}
		return appLabel;
	}

	public static boolean isRoaming(Context context) {
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.isNetworkRoaming();
	}

	/**
	 * Missing Wi-Fi network info reads as not connected.
	 */
	public static boolean isWifiConnected(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return info != null ? info.isConnected() : false;
	}

	/**
	 * Any exception from the lookup, not only an unknown name, is read as not installed.
	 */
	public static boolean isPackageInstalled(Context ctx, String packageName) {
		boolean installed = false;
		PackageManager pm = ctx.getPackageManager();
		try {  
			pm.getPackageInfo(packageName,PackageManager.GET_META_DATA);  
			installed = true;  
		} catch(Throwable t) {}
		return installed;  
	}

	/**
	 * A null pm falls back to the application context's package manager. An unknown package counts
	 * as system, matching isSystemApp.
	 */
	public static boolean isSystemPackage(PackageManager pm, String packageName) {
		if(pm == null){
			pm = AppContext.get().getPackageManager(); 
		}
		PackageInfo packageInfo = null;
		try{
			packageInfo = pm.getPackageInfo(packageName, 0);
		}catch(PackageManager.NameNotFoundException ex){
			logger().error(ex);
			return true;
		}
		return isSystemApp(packageInfo, packageName);
	}

	/**
	 * Tries GPS, then network, then the passive provider, returning the first non-null fix without
	 * comparing their ages; null when none has one.
	 */
	public static Location getLastKnownLocation(Context context) {
		LocationManager mLocationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

		Location location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if(location == null){
			location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if(location == null){
			location = mLocationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
		}
		return location;
	}

	/**
	 * Checks the grant for the calling app's own package, not for any other.
	 */
	public static boolean hasPermission(Context context, String permission) {
		PackageManager pm = context.getPackageManager();
		return pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
	}
	
	/**
	 * Returns null when the package has no launcher activity or is not installed.
	 */
	public static Intent getLaunchIntent(Context context, String packageName) {
		Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		return launchIntent;
	}

	public static boolean hasNoPhone(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		int phoneType = telephonyManager.getPhoneType();
			return phoneType == TelephonyManager.PHONE_TYPE_NONE;
	}

	public static void openPlayStore(Context context, String packageName) {
		Intent result = getLaunchIntent(context, "com.android.vending");
		result.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
		result.setData(Uri.parse("market://details?id="+packageName));
		context.startActivity(result);
	}

	/**
	 * A ringing incoming call counts as in call, along with an active call.
	 */
	public static boolean isInCall(Context context) {
		AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		int mode = audioManager.getMode();
		return mode == AudioManager.MODE_IN_CALL ||
				mode == AudioManager.MODE_RINGTONE;
	}
	
	public static boolean isScreenOn(Context context) {
		return !isScreenOff(context);
	}

	/**
	 * Reads PowerManager.isScreenOn and negates it; isScreenOn negates this again.
	 */
	public static boolean isScreenOff(Context context) {
		PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
		return !pm.isScreenOn();
	}

	/**
	 * Returns null when no network is active.
	 */
	public static NetworkInfo getActiveNetworkInfo(Context context){
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		return activeNetwork;
	}

	/**
	 * Name of the first "com.google" account, or "" when there is none.
	 */
	public static String getGoogleAccountName(Context context) {
		AccountManager accountManager = (AccountManager)context.getSystemService(Context.ACCOUNT_SERVICE);
		String result = accountManager.getAccountsByType("com.google").length > 0 ?
				accountManager.getAccountsByType("com.google")[0].name : "";
		return result;
	}

	/**
	 * Never returns null: no accounts give an empty list, otherwise names keep the account
	 * manager's order.
	 */
	public static List<String> getGoogleAccountNames(Context context) {
		Account []accounts = ((AccountManager)context.getSystemService(Context.ACCOUNT_SERVICE)).getAccountsByType("com.google");
		List<String> result = null;
		if(accounts == null || accounts.length == 0){
			result = new ArrayList<String>();
		}else{
			result = new ArrayList<String>();
			for(int i=0;i<accounts.length; i++){
				result.add(accounts[i].name);
			}
		}
		return result;
	}

	/**
	 * context must be an Activity, else ClassCastException; the width is the default display's, in
	 * pixels.
	 */
	public static int getScreenWidth(Context context) {
		return ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
	}

	/**
	 * context must be an Activity, else ClassCastException; the height is the default display's,
	 * in pixels.
	 */
	public static int getScreenHeight(Context context) {
		return ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
	}
	
	/**
	 * Either GPS or the network provider being enabled counts; the passive provider is not
	 * consulted.
	 */
	public static boolean isLocationEnabled(Context context){
	    LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
	    boolean gpsProviderEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	    boolean gpsNetworkProviderEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	    return gpsProviderEnabled || gpsNetworkProviderEnabled;
	}

	public static boolean isLocationDisabled(Context context){
		return !isLocationEnabled(context);
	}

	/**
	 * Only the Wi-Fi and mobile network types are checked, so another connected type reads as
	 * unavailable. A null context or any exception gives false, the latter tracked and logged.
	 */
	public static boolean isNetworkAvailable(Context context){
		boolean result = false;
		if(context == null){
			result = false;
		}else{
			try{
				ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if(isConnected(wifi) || isConnected(mobile)){
					result = true;
				}else{
					result = false;
				}
			}catch(Throwable t){
				EventCode.ERROR_CHECKING_NETWORK.tracker.track();
				logger().error(t);
				result = false;
			}
		}
		return result;
	}
	
	public static boolean isNetworkUnavailable(Context context){
		return !isNetworkAvailable(context);
	}

	/**
	 * A missing number, or one made of 10 to 15 zeros such as "0000000000", becomes "". Other
	 * values are returned as the telephony manager reports them.
	 */
	public static String getPhoneNumber(Context context) {
		TelephonyManager tMgr =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String mPhoneNumber = tMgr.getLine1Number();
		if(StringUtils.isEmpty(mPhoneNumber)){
			mPhoneNumber = "";
		}else if(Pattern.compile("[0]{10,15}").matcher(mPhoneNumber).matches()){
			mPhoneNumber = "";
		}
		return mPhoneNumber;
	}

	/**
	 * Get the device user's profile name, works only on API level 14+, not on lower ones.
	 */
	@TargetApi(14) 
	public static String getProfileName(Context context) {
		String result = "";
		// Below API 14 the profile provider is not queried and "" is returned.
		if(AndroidUtils.isSdkBelow(14)){
			result = "";
		}else{
			Cursor c = null;
			try{
				String[] mProjection = new String[] { ContactsContract.Profile.DISPLAY_NAME };
				c = context.getContentResolver().query(ContactsContract.Profile.CONTENT_URI, mProjection , null, null, null);
				// Only the first profile row is read; a null cursor or no row gives "".
				if(c != null && c.moveToFirst()){
					final int IDX_DISPNAME = c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
					String displayName = c.getString(IDX_DISPNAME);
					result = displayName;
				}else{
					result = "";
				}
			}finally{
				// The cursor is closed even when the query or the read throws.
				CursorUtils.closeQuietly(c);
			}
		}
		return result;
	}

}
