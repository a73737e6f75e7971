package com.sydetec.droid.maudit.screens;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Comparator;

/**
 * Sorts ApplicationInfo by display label.
 */
class PackageLabelComparator implements Comparator {
    PackageManager packageManager;
    PackageLabelComparator(PackageManager _packageManager){
        packageManager = _packageManager;
    }

    public int compareLabels(ApplicationInfo left, ApplicationInfo right) {
        // Casts loadLabel to String; a label that is another CharSequence type throws
        // ClassCastException.
        return ((String) left.loadLabel(packageManager)).compareTo((String) right.loadLabel(packageManager));
    }
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareLabels((ApplicationInfo)lhs, (ApplicationInfo)rhs);
	}
}
