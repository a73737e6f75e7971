/*
 * Adds nothing to SmsSenderRules and overrides nothing. It only forwards the slot, title and
 * analytics provider, so it behaves like its parent.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

class SmsSenderRulesLoader extends SmsSenderRules {
	SmsSenderRulesLoader(ScreenSlot<MainActivity> screenSlot, String title, Provider<TimedTracker> analytics) {
		super(screenSlot,title,analytics);
	}
}
