/*
 * Builds the anti-theft screen. It inflates the layout, recolours it for some theme builds and
 * shows a description line with the portal URL coloured. One action button is set from the
 * device-admin and lock-policy state, and a fixed list of four feature rows is inserted into the
 * layout. createView only casts its arguments and delegates to renderView, which shows the base
 * toolbar before returning the view.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.DeviceManager;
import com.sydetec.droid.maudit.ui.MakeAdminAction;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

class AntiTheftPage extends ToolbarScreen {
	AntiTheftPage(ScreenSlot<MainActivity> screenSlot, String title, Provider<TimedTracker> analytics) {
		super(screenSlot,title,false,analytics);
	}
	/**
	 * Neither data nor confirmed is read here.
	 */
	protected View renderView(MainActivity activity,Void data,Boolean confirmed) {
		View antitheftView = AndroidUtils.inflateView(activity,R.layout.antitheft_page);
		DeviceManager dmgr = DeviceManager.getInstance();
		TextView tv = (TextView) antitheftView.findViewById(R.id.desc_protect_remotely);
		// The grey and tile-grid builds share one background colour. The beige and cream builds
		// get another and also switch the description text to black. The two checks are
		// independent, so a build matching both pairs ends with the second colour.
		if ( AppUtils.isGreyThemeBuild() || AppUtils.isTileGridBuild() )
			antitheftView.findViewById(R.id.antitheftPage).setBackgroundColor(Color.parseColor("#878d94"));
		if( AppUtils.isBeigeThemeBuild() || AppUtils.isCreamThemeBuild() ) {
			antitheftView.findViewById(R.id.antitheftPage).setBackgroundColor(Color.parseColor("#E2E4CE"));
			tv.setTextColor(Color.BLACK);
		}
		String desc = "Log onto "+AppLabels.WebUrl.getText(activity)+" to track and protect your device against all thefts";
		SpannableString ss = new SpannableString(desc);
		int cursorStartIndex=desc.indexOf("http:");
		int cursorEndIndex=desc.indexOf(" to");
		ss.setSpan(new ForegroundColorSpan(Color.parseColor("#993300")),cursorStartIndex,cursorEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(ss);
		// LinkMovementMethod makes link spans in the text respond to taps. The ForegroundColorSpan
		// set above only changes the colour.
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		Button enableProtection = (Button) antitheftView.findViewById(R.id.button_enable_protection);
		// The button has three states. Without device admin, it offers to enable full protection.
		// With admin and a lock policy applied, it offers to disable the lock through a confirm
		// dialog. Otherwise the button is hidden and the disable-admin message is shown in its
		// place.
		if ( !dmgr.isAdminActive() ) {
			enableProtection.setText("Enable full protection");
			enableProtection.setOnClickListener(new MakeAdminAction(activity,dmgr));
		} else if(dmgr.isLockPolicyApplied()){
			enableProtection.setText("Disable Lock");
			enableProtection.setOnClickListener(new DisableLockClick(activity,dmgr));
		}else{
			enableProtection.setVisibility(View.GONE);
			View disableAdmin = antitheftView.findViewById(R.id.disable_admin_message);
			disableAdmin.setVisibility(View.VISIBLE);
		}

		// Each row gets a title, a description and a drawable. The final argument is -1 for all
		// four rows.
		ListItem lock = new ListItem(AppContext.get(),"Lock","Keep your personal information safe by locking your lost device remotely",R.drawable.lock,-1);
		ListItem alarm = new ListItem(AppContext.get(),"Alarm","Find your device nearby by sounding a loud alarm - even if it's set to silent",R.drawable.tracker,-1);
		ListItem locate = new ListItem(AppContext.get(),"Locate","Locate your lost device on a map from the portal",R.drawable.locator,-1);
		ListItem wipe = new ListItem(AppContext.get(),"Wipe","Delete your text messages, photos, contacts, apps and other data from a lost phone.",R.drawable.securitypin,-1);

		List<ListItem> listItems = Arrays.asList(lock,alarm,locate,wipe);
		AppListAdapter adapter = new AppListAdapter(listItems);
		// The list is inserted at child index 3 of the inflated root. The root must therefore be a
		// ViewGroup that already holds at least three children; otherwise the cast or addView
		// fails.
		ListView apps = AppListAdapter.createListView(activity);
		apps.setAdapter(adapter);
		((ViewGroup) antitheftView).addView(apps, 3);

		showBaseToolbar(activity);
		return antitheftView;
	}
	@Override
	protected View createView(Activity activity,Object data,Boolean confirmed) {
		return renderView((MainActivity)activity,(Void)data,confirmed);
	}
}
