/*
 * Background work that collects the installed apps by running an InstalledAppsCollector through
 * the GET_INSTALLED_APPS analytics tracker; the collector writes the sorted list into the apps
 * holder.
 */
package com.sydetec.droid.maudit.appblock;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.BackgroundTask;
import com.sydetec.droid.maudit.device.AppListItem;
import com.sydetec.droid.util.ValueHolder;

import java.util.ArrayList;

final class LoadInstalledAppsTask extends BackgroundTask {
	/**
	 * The same holder BlockAppsDialog reads; it is package-visible because the collector writes to
	 * it directly.
	 */
	final ValueHolder<ArrayList<AppListItem>> apps;
	LoadInstalledAppsTask(ValueHolder<ArrayList<AppListItem>> someApps){
		apps = someApps;
	}
	@Override
	protected void doWork() {
		InstalledAppsCollector collector = new InstalledAppsCollector(this);
		AnalyticsEvent.GET_INSTALLED_APPS.tracker.track(collector,null);
	}
}
