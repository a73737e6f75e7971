package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;

import com.sydetec.core.LocaleConstants;
import com.sydetec.database.Condition;
import com.sydetec.database.Operator;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.CollectionUtils;
import com.sydetec.tracking.records.AppDayUsage;
import com.sydetec.tracking.records.AppInfo;
import com.sydetec.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The tabs of App Usage: the apps used today, newest first, and the time spent in each app over
 * the last seven days. Each tab shows its list in a container made when the tab is added.
 */
public enum RecentTabs {
	Recent("Recent", R.id.recentList, 0),
	Weekly("Weekly", R.id.weeklyList, 6);

	private final String label;
	private final int containerId;
	private final int daysBack;

	RecentTabs(final String label, final int containerId, final int daysBack) {
		this.label = label;
		this.containerId = containerId;
		this.daysBack = daysBack;
	}

	/**
	 * Adds both tabs, in this order, to a host whose setup() has run. The tab tags are the constant
	 * names.
	 */
	public static void addTabs(final TabHost host) {
		for (final RecentTabs tab : values()) {
			host.addTab(host.newTabSpec(tab.name()).setIndicator(tab.label).setContent(new TabContent(host, tab)));
		}
	}

	public static RecentTabs forTab(final String tabId) {
		return valueOf(tabId);
	}

	/**
	 * Loads this tab's list, up to the given time, in the background; the dialog is dismissed when
	 * it is shown.
	 */
	public void show(final MainActivity activity, final AlertDialog dialog, final Calendar until) {
		new LoadTask(activity, dialog, this, until).execute();
	}

	List<ListItem> load(final Calendar until) {
		final Calendar from = (Calendar) until.clone();
		from.add(Calendar.DAY_OF_MONTH, -daysBack);
		final SimpleDateFormat day = new SimpleDateFormat("yyMMdd", LocaleConstants.LOCALE);
		final List<AppDayUsage> rows = ReportApiHolder.getInstance().query(new Query(new AppDayUsage(),
				CollectionUtils.toList(new Condition("dayId", Operator.GE, day.format(from.getTime())),
						new Condition("dayId", Operator.LE, day.format(until.getTime()))), "-startTime"));
		final Map<Long, String> names = new HashMap<Long, String>();
		for (final AppInfo app : ReportApiHolder.getInstance().getAllApps()) {
			names.put(app.getId(), StringUtils.isNotEmpty(app.getAppName()) ? app.getAppName() : app.getAppPackage());
		}
		final List<ListItem> items = new ArrayList<ListItem>();
		if (this == Recent) {
			final SimpleDateFormat time = new SimpleDateFormat("hh:mm a", LocaleConstants.LOCALE);
			for (final AppDayUsage row : rows) {
				items.add(new ListItem(nameOf(names, row), time.format(row.getStartTime()) + " - " + time.format(row.getEndTime()), null, null));
			}
		} else {
			final Map<String, Long> minutes = new LinkedHashMap<String, Long>();
			for (final AppDayUsage row : rows) {
				final String name = nameOf(names, row);
				final Long sum = minutes.get(name);
				final long spent = (row.getEndTime().getTime() - row.getStartTime().getTime()) / 60000L;
				minutes.put(name, (sum == null ? 0L : sum.longValue()) + spent);
			}
			for (final Map.Entry<String, Long> entry : minutes.entrySet()) {
				items.add(new ListItem(entry.getKey(), entry.getValue() + " min", null, null));
			}
		}
		return items;
	}

	private static String nameOf(final Map<Long, String> names, final AppDayUsage row) {
		final String name = row.getApp() == null ? null : names.get(row.getApp().getId());
		return name == null ? "Unknown app" : name;
	}

	private static final class TabContent implements TabHost.TabContentFactory {
		private final TabHost host;
		private final RecentTabs tab;

		TabContent(final TabHost host, final RecentTabs tab) {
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

	private static final class LoadTask extends AsyncTask<Void, Void, List<ListItem>> {
		private final MainActivity activity;
		private final AlertDialog dialog;
		private final RecentTabs tab;
		private final Calendar until;

		LoadTask(final MainActivity activity, final AlertDialog dialog, final RecentTabs tab, final Calendar until) {
			this.activity = activity;
			this.dialog = dialog;
			this.tab = tab;
			this.until = until;
		}

		@Override
		protected List<ListItem> doInBackground(final Void... params) {
			return tab.load(until);
		}

		@Override
		protected void onPostExecute(final List<ListItem> items) {
			final LinearLayout container = (LinearLayout) activity.findViewById(tab.containerId);
			if (container != null) {
				final ListView list = AppListAdapter.createListView(activity);
				list.setAdapter(new AppListAdapter(items));
				container.removeAllViews();
				container.addView(list);
			}
			AndroidUtils.dismissDialog(dialog);
		}
	}
}
