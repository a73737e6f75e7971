package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class SettingsItemClickAction extends ClickListenerBase<MainActivity> {
	int position;
	SettingsItemClickAction(MainActivity activity,int position) {super(activity,AnalyticsEvent.CLICK_STNG_ITEM);this.position=position;}
	@Override protected void handleClick(View view){SettingsMenuScreen.dispatchMenuItem(activity,position);}
}
