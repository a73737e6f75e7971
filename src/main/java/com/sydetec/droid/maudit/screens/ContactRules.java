/*
 * Anti-spam screen variant whose four navigation hooks each open one of ScreenRegistry's privacy
 * screens. Through it the shared anti-spam UI leads to the privacy keyword-block,
 * SMS-sender-block, caller-block and blocked-events screens.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

class ContactRules extends AntiSpamScreen {
	ContactRules(ScreenSlot<MainActivity> screenSlot, String title, Provider<TimedTracker> analytics) {
		super(screenSlot,title,analytics);
	}
	@Override
	protected void openKeywordBlock(MainActivity activity) {
		ScreenRegistry.privacyKeywordBlock.open(activity);
	}
	@Override
	public void openSmsSenderBlock(MainActivity activity) {
		ScreenRegistry.privacySmsSenderBlock.open(activity);
	}
	@Override
	protected void openCallerBlock(MainActivity activity) {
		ScreenRegistry.privacyCallerBlock.open(activity);
	}
	@Override
	protected void openBlockedEvents(MainActivity activity) {
		// This is the only hook that passes arguments: null data and confirmed set to false.
		ScreenRegistry.privacyBlockedEvents.openWith(activity,null,false);
	}
}
