/*
 * Task behind the anti-spam hub. runInBackground reads the block-rule count through loadData, and
 * onResult passes it to showSpamRules. showSpamRules dismisses the loading dialog given to
 * setDialog, inflates the hub layout, fills in the two counts and the SMS-blocking header, and
 * adds either a tile grid or a list of the four block options. Tiles dispatch through
 * SpamItemClick by index, and the list through SpamItemClickListener. The screen's onViewReady
 * runs with the built page before it becomes the activity's content.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.sydetec.droid.common.startup.OptionItem;
import com.sydetec.droid.common.ui.CheckableItemAdapter;
import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.util.CollectionUtils;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.onboarding.ScreenAsyncTask;
import com.sydetec.droid.common.ui.TypefaceCache;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.stats.SelroTraStats;
import com.sydetec.droid.maudit.ui.TileGridBuilder;
import com.sydetec.droid.maudit.ui.TileItem;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

class SpamRulesRenderTask extends ScreenAsyncTask {
	/**
	 * Loading dialog supplied through setDialog; showSpamRules dismisses it before building the
	 * hub.
	 */
	private AlertDialog dialog;
	private final AntiSpamScreen rules;
	/**
	 * Handed unchanged to the screen's onViewReady.
	 */
	private final Boolean flag;
	public SpamRulesRenderTask(MainActivity ac,AntiSpamScreen rules,Boolean flag) {
		super(ac,AnalyticsEvent.RENDER_ASYNC_SPAMRULES_BCKGRND,AnalyticsEvent.RENDER_ASYNC_SPAMRULES_POSTEXEC);
		this.rules = rules;
		this.flag = flag;
	}
	@Override
	protected Object runInBackground(Object[] params) {
		return loadData(params);
	}
	public void setDialog(AlertDialog dialog) {
		this.dialog = dialog;
	}
	protected void showSpamRules(Integer rulesCount) {
		AndroidUtils.dismissDialog(dialog);
		OptionItem callerBlocker = new OptionItem("#37B45A","CALLER BLOCK", R.drawable.whitetick);
		OptionItem smsBlocker = new OptionItem("#A341A9","SMS SENDER BLOCK", R.drawable.whitetick);
		OptionItem kwBlocker = new OptionItem("#FF0000","KEYWORD BLOCK",R.drawable.whitetick);
		OptionItem blockedEvents = new OptionItem("#FFB03E","BLOCKED EVENTS",R.drawable.whitetick);
		CheckableItemAdapter adapter = new CheckableItemAdapter(activity,callerBlocker,smsBlocker,kwBlocker,blockedEvents);

		LayoutInflater inflater = (LayoutInflater) ((MainActivity)activity).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The hub is inflated with no parent, so no container supplies layout params for its root.
		View appListPage = inflater.inflate(R.layout.audit_hub,null);

		LinearLayout spamHubView = (LinearLayout)appListPage.findViewById(R.id.spam_hub_view);
		spamHubView.setVisibility(View.VISIBLE);
		TextView ruleTitle = (TextView)appListPage.findViewById(R.id.rules_title);
		TextView blockedRuleTitle = (TextView)appListPage.findViewById(R.id.blocked_rule_title);
		ruleTitle.setText(rulesCount+" Block "+StringUtils.pluralize(rulesCount.intValue(),"Rule"));
		// The blocked-events total is read from SelroTraStats here, while the hub is built, not in
		// the background step.
		blockedRuleTitle.setText(SelroTraStats.getInstance().getBlockedAppsTotal()+" Blocked Events");

		Typeface tf = TypefaceCache.getTypeface(activity);
		// On KitKat (API 19) and later, the SMS header shows an italic notice that SMS blocking is
		// unsupported. On older versions the whole header view is hidden.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			TextView smsBlockHeader = (TextView)appListPage.findViewById(R.id.sms_block_header);
			smsBlockHeader.setText("SMS Blocking is not currently supported on android 4.4+");
			smsBlockHeader.setTypeface(tf, Typeface.ITALIC);
		} else {
			LinearLayout header = (LinearLayout)appListPage.findViewById(R.id.sms_block_header_view);
			header.setVisibility(View.GONE);
		}

		ruleTitle.setTypeface(tf);
		blockedRuleTitle.setTypeface(tf);

		ListView apps =(ListView)((MainActivity)activity).getLayoutInflater().inflate(R.layout.incoming_calls_list_page, null);
		apps.setAdapter(adapter);
		if (AppUtils.isTileGridBuild()) {
			// Tile indices 0 to 3 follow the same order as the four options given to the adapter:
			// caller, SMS sender, keyword, blocked events.
			List items = CollectionUtils.toList(new TileItem[]{new TileItem("CALLER BLOCK",new SpamItemClick((MainActivity)activity,0,rules)),
					new TileItem("SMS SENDER BLOCK",new SpamItemClick((MainActivity)activity,1,rules)),
					new TileItem("KEYWORD BLOCK",new SpamItemClick((MainActivity)activity,2,rules)),
					new TileItem("BLOCKED EVENTS",new SpamItemClick((MainActivity)activity,3,rules))});
			spamHubView.addView(new TileGridBuilder((MainActivity) activity).buildTileGrid(items));
		} else {
			spamHubView.addView(apps);
		}
		// White-theme builds get a white hub and a transparent list, so the hub colour shows
		// through the list.
		if (AppUtils.isWhiteThemeBuild()) {
			spamHubView.setBackgroundColor(Color.WHITE);
			apps.setBackgroundColor(Color.TRANSPARENT);
		}
		apps.setOnItemClickListener(new SpamItemClickListener((MainActivity)activity,rules));
		rules.onViewReady(activity,flag,appListPage);
		((MainActivity)activity).setContentView(appListPage);

	}
	@Override
	protected void onResult(Object result) {
		// The cast expects the Integer that loadData returned through runInBackground.
		showSpamRules((Integer)result);
	}
	/*
	 * Counts the block rules, run in the task thread
	 */
	protected Integer loadData(Object... args) {
		// The count comes from SelroTraStats.getBlockedCount; the arguments are not read.
		return SelroTraStats.getInstance().getBlockedCount();
	}
}
