package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.data.EventFilter;

/**
 * The tabs of the call and SMS history: local, roaming and blocked events. Each tab shows its list
 * in its own container, which is made when the tab is added.
 */
public enum ScreenHelper {
	Local(R.id.localTab, "Local"),
	Roaming(R.id.roamingTab, "Roaming"),
	Blocked(R.id.blockedTab, "Blocked");

	private final int containerId;
	private final String label;

	ScreenHelper(final int containerId, final String label) {
		this.containerId = containerId;
		this.label = label;
	}

	public int getContainerId() {
		return containerId;
	}

	/**
	 * Adds the three tabs, in this order, to a host whose setup() has run. The tab tags are the
	 * constant names.
	 */
	public static void styleTabs(final TabHost host) {
		for (final ScreenHelper tab : values()) {
			host.addTab(host.newTabSpec(tab.name()).setIndicator(tab.label).setContent(new TabContent(host, tab)));
		}
	}

	/**
	 * The tab with the given tag.
	 */
	public static ScreenHelper forTab(final String tabId) {
		return valueOf(tabId);
	}

	/**
	 * Loads this tab's call events, or SMS events when callsMode is false, into its container and
	 * then dismisses the dialog.
	 */
	public void loadLocal(final MainActivity activity, final AlertDialog dialog, final boolean callsMode) {
		switch (this) {
			case Roaming:
				new RoamingLoadTask(activity, dialog, this, callsMode).execute((Object[]) null);
				break;
			case Blocked:
				new BlockedLoadTask(activity, dialog, this, callsMode).execute((Object[]) null);
				break;
			default:
				new LocalLoadTask(activity, dialog, this, callsMode).execute((Object[]) null);
				break;
		}
	}

	public void show(final MainActivity activity, final AlertDialog dialog, final boolean callsMode) {
		loadLocal(activity, dialog, callsMode);
	}

	/**
	 * Clears the call events, or the SMS events when callsMode is false, of the selected tab.
	 */
	public static void showTabs(final TabHost host, final boolean callsMode) {
		forTab(host.getCurrentTabTag()).getEvents(callsMode).clear();
	}

	/**
	 * Loads the selected tab again after its events were cleared.
	 */
	public static void confirmTabs(final TabHost host, final MainActivity activity, final AlertDialog dialog, final boolean callsMode) {
		dialog.show();
		forTab(host.getCurrentTabTag()).loadLocal(activity, dialog, callsMode);
	}

	private EventFilter getEvents(final boolean callsMode) {
		switch (this) {
			case Roaming:
				return callsMode ? EventFilter.RoamingCalls : EventFilter.RoamingSms;
			case Blocked:
				return callsMode ? EventFilter.BlockedCalls : EventFilter.BlockedSms;
			default:
				return callsMode ? EventFilter.LocalCalls : EventFilter.LocalSms;
		}
	}

	private static final class TabContent implements TabHost.TabContentFactory {
		private final TabHost host;
		private final ScreenHelper tab;

		TabContent(final TabHost host, final ScreenHelper tab) {
			this.host = host;
			this.tab = tab;
		}

		@Override
		public View createTabContent(final String tag) {
			final LinearLayout container = new LinearLayout(host.getContext());
			container.setId(tab.containerId);
			container.setOrientation(LinearLayout.VERTICAL);
			return container;
		}
	}
}
