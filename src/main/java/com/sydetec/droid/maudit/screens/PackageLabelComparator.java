/*
 * Orders ApplicationInfo objects by the label text that the given PackageManager loads. It uses
 * String.compareTo, so the order is case-sensitive and "Zoom" sorts before "apps". Labels are
 * loaded again on every comparison. Any element that is not an ApplicationInfo causes a
 * ClassCastException in compare.
 */
package com.sydetec.droid.maudit.screens;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Comparator;

class PackageLabelComparator implements Comparator {
    PackageManager packageManager;
    PackageLabelComparator(PackageManager _packageManager){
        packageManager = _packageManager;
    }

    public int compareLabels(ApplicationInfo left, ApplicationInfo right) {
        // Converts loadLabel to String so that any CharSequence label type
        // can be compared.
        return left.loadLabel(packageManager).toString().compareTo(right.loadLabel(packageManager).toString());
    }
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareLabels((ApplicationInfo)lhs, (ApplicationInfo)rhs);
	}
}
