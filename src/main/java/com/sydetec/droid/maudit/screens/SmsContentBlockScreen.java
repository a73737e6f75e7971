package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.maudit.rules.BlockRuleType;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

class SmsContentBlockScreen extends AntiSpamScreen {
	SmsContentBlockScreen(ScreenSlot<MainActivity> slot,String title,Provider<TimedTracker> monitor){super(slot,title,monitor);}
	@Override protected View buildView(MainActivity activity,Void l,Boolean finishActivity) {
		buildBlockListView(activity,BlockRuleType.SMS_CONTENT_BLOCK,finishActivity);
		return null;
	}
}
