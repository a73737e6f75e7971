/*
 * Orders ApplicationInfo objects by their display labels, loading each label through the package
 * manager on every comparison; InstalledAppsCollector uses it to sort the installed apps.
 */
package com.sydetec.droid.maudit.appblock;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Comparator;

class AppLabelComparator implements Comparator {
	PackageManager packageManager;
	public AppLabelComparator(PackageManager pm){
		packageManager = pm;
	}

	/**
	 * String.compareTo is case-sensitive, so "Maps" sorts before "calendar" because 'M' (77) is
	 * below 'c' (99).
	 */
	public int compareByLabel(ApplicationInfo o1, ApplicationInfo o2) {

		// Labels may be any CharSequence, so their string forms are compared.
		return o1.loadLabel(packageManager).toString().compareTo(o2.loadLabel(packageManager).toString());
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareByLabel((ApplicationInfo)arg0,(ApplicationInfo)arg1);
	}

}
