package com.sydetec.droid.maudit.appblock;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Comparator;

/**
 * Raw comparator ordering ApplicationInfo entries by their loaded label.
 */
class AppLabelComparator implements Comparator {
	PackageManager packageManager;
	public AppLabelComparator(PackageManager pm){
		packageManager = pm;
	}

	public int compareByLabel(ApplicationInfo o1, ApplicationInfo o2) {

		// Throws ClassCastException if a label is a CharSequence that is not a String.
		return ((String) o1.loadLabel(packageManager)).compareTo((String) o2.loadLabel(packageManager));
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareByLabel((ApplicationInfo)arg0,(ApplicationInfo)arg1);
	}

}
