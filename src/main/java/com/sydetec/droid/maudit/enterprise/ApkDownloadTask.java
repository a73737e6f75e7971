/*
 * Downloads an APK from a URL on a background thread, then offers it for install through a
 * notification. doInBackground hands off to downloadApk, which writes into the public Downloads
 * folder and returns null on any failure. onPostExecute passes that File to
 * showInstallNotification, which does nothing for null. The owning PolicyEnforcerService supplies
 * the logger used on both error paths.
 */
package com.sydetec.droid.maudit.enterprise;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.Settings;

import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AppContext;

import java.io.File;

class ApkDownloadTask extends AsyncTask {

		final PolicyEnforcerService service;
		final String url;
	
		ApkDownloadTask(PolicyEnforcerService service, String url){
			this.service = service;
			this.url = url;
		}
		
		protected File downloadApk(Object... params){
			File apk = null;
			File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			dir.mkdir();
			// The millisecond prefix gives each download its own name, so a repeated install
			// request does not overwrite an earlier file.
			apk = new File(dir, System.currentTimeMillis() + "-newApp.apk");
			try {
				HttpServiceHolder.getService().download(url, apk);
			} catch (Throwable e) {
				ErrorCode.DOWNLOAD_APK.handler.report(service.logger(), e);
				// A null result is the failure signal that showInstallNotification checks.
				apk = null;
			}
			return apk;		
		}
		
		protected void showInstallNotification(File result){
			if (result != null) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.fromFile(result), "application/vnd.android.package-archive");
				Context context = AppContext.getContext();
				try {
					// Reads the unknown-sources setting. When it is 0, the four-argument overload
					// is called with false. If the setting is missing, the exception is logged
					// below and no notification is shown.
					if (Settings.Secure.getInt(AppContext.getContext().getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS) == 0) {
						AppUtils.showIntentNotification(intent, 
								AppLabels.Title.getTitle(context), "New App Downloaded. Click to install.", false);
					} else {
						AppUtils.showIntentNotification(intent, 
								AppLabels.Title.getTitle(context), "New App Downloaded. Click to install.");
					}
				} catch (Throwable e) {
					service.logger().error(e);
				}
				super.onPostExecute(result);
			}		
		}
		
		@Override
		protected Object doInBackground(Object[] params) {
			return downloadApk(params);
		}
		
		@Override
		protected void onPostExecute(Object result) {
			showInstallNotification((File)result);
		}		 
	}
