package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.widget.TabHost;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;

/**
 * The tabs of Apps & Permissions: the installed apps and the permission groups. Each tab shows its
 * list in its container of the screen's layout.
 */
public enum AppPermissionTabs {
	Applications("Applications", R.id.viewContainer),
	Permissions("Permissions", R.id.permsViewContainer);

	private final String label;
	private final int containerId;

	AppPermissionTabs(final String label, final int containerId) {
		this.label = label;
		this.containerId = containerId;
	}

	/**
	 * Adds both tabs, in this order, to a host whose setup() has run. The tab tags are the constant
	 * names.
	 */
	public static void addTabs(final TabHost host) {
		for (final AppPermissionTabs tab : values()) {
			host.addTab(host.newTabSpec(tab.name()).setIndicator(tab.label).setContent(tab.containerId));
		}
	}

	public static AppPermissionTabs forTab(final String tabId) {
		return valueOf(tabId);
	}

	/**
	 * Loads this tab's list in the background; the dialog is dismissed when it is shown.
	 */
	public void show(final MainActivity activity, final AlertDialog dialog) {
		if (this == Permissions) {
			new PermsListLoadTask(activity, dialog).execute((Object[]) null);
		} else {
			new AppsListLoadTask(activity, dialog).execute((Object[]) null);
		}
	}
}
