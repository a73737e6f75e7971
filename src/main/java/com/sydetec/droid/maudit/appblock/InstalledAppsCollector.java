package com.sydetec.droid.maudit.appblock;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.sydetec.util.Callback;
import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.maudit.device.AppListItem;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AppContext;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds the sorted app list and puts Gmail first when it is installed but missing from the user
 * apps.
 */
class InstalledAppsCollector implements Callback{
	final LoadInstalledAppsTask owner;
	InstalledAppsCollector(LoadInstalledAppsTask someOwner){
		super();
		owner = someOwner;
	}
	@Override
	public Object apply(Object arg0) {
		return collectApps(arg0);
	}

	public Integer collectApps(Object input) {
		AppListItem gmailAppItem = null;
		ArrayList<AppListItem> appsList = new ArrayList<AppListItem>();
		ArrayList<ApplicationInfo> installedApps = AppUtils.getInstalledUserApps(false);
		PackageManager packageManager = AppContext.get().getPackageManager();
		Collections.sort(installedApps, new AppLabelComparator(packageManager));
		// True until Gmail is seen in the list; then the direct lookup is skipped.
		boolean gmailNotListed = true;
		for(ApplicationInfo ia: installedApps ){
			appsList.add(new AppListItem(ia.loadLabel(packageManager).toString(),ia.packageName));
			if(ia.packageName.equals("com.google.android.gm")){
				gmailNotListed = false;
			}
		}
		// Gmail was not in the list, so look it up in the package manager directly.
		if(gmailNotListed){
			try {
				// Throws when Gmail is not installed; the error is logged and the list is kept
				// without it.
				ApplicationInfo gmailAppInfo = packageManager.getApplicationInfo("com.google.android.gm", PackageManager.GET_META_DATA);
				gmailAppItem = new AppListItem(gmailAppInfo.loadLabel(packageManager).toString(),gmailAppInfo.packageName);
				// Gmail goes to the top of the app list.
				appsList.add(0,gmailAppItem);
			} catch (Throwable e) {
                ErrorLogger.log(e);

			}
		}
		// Publishes the list even when empty; the count returned excludes any Gmail item added.
		owner.apps.setValue(appsList);
		return installedApps.size();
	}
}
