/*
 * Click listener, logged under CLICK_SPAM_ITEM, for one anti-spam option. It keeps the item index
 * and the screen and passes both to AntiSpamScreen.dispatchBlockAction.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class SpamItemClick extends ClickListenerBase<MainActivity> {
	int index;
	private final AntiSpamScreen rules;
	SpamItemClick(MainActivity ac,int index,AntiSpamScreen rules) {
		super(ac,AnalyticsEvent.CLICK_SPAM_ITEM);
		this.index = index;
		this.rules = rules;
	}
	@Override
	protected void handleClick(View v) {
		AntiSpamScreen.dispatchBlockAction(activity,index,rules);
	}
}
