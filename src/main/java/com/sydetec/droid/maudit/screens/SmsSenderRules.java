/*
 * Anti-spam screen fixed to SMS sender rules. Creating its view builds the SMS_SENDER_BLOCK list
 * through the inherited buildBlockListView and returns null rather than a view.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.maudit.rules.BlockRuleType;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

class SmsSenderRules extends AntiSpamScreen {
	SmsSenderRules(ScreenSlot<MainActivity> screenSlot, String title, Provider<TimedTracker> analytics) {
		super(screenSlot,title,analytics);
	}
	@Override
	protected View buildLoadingView(MainActivity activity,Void data,Boolean confirmed) {
		// The data argument is ignored; only confirmed is passed on.
		buildBlockListView(activity,BlockRuleType.SMS_SENDER_BLOCK,confirmed);
		return null;
	}
	@Override
	protected View createView(Activity activity,Object data,Boolean confirmed) {
		return buildLoadingView((MainActivity)activity,(Void)data,confirmed);
	}
}
