/*
 * Activity task, logged as RENDER_ADD_CONTACTS, that opens a contacts screen. The mainFlow flag
 * given at construction picks the main contacts screen (true) or the SOS contacts screen (false);
 * both are opened with null data and a null confirmed value.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ActivityTask;
import com.sydetec.droid.maudit.app.MainActivity;

class AddContactsRenderTask extends ActivityTask<MainActivity> {
	private final boolean mainFlow;
	AddContactsRenderTask(MainActivity ac,boolean mainFlow) {
		super(ac,AnalyticsEvent.RENDER_ADD_CONTACTS);
		this.mainFlow = mainFlow;
	}
	@Override
	protected void execute() {
		if ( mainFlow )
			ScreenRegistry.contacts.openWith(activity,null,null);
		else
			ScreenRegistry.sosContacts.openWith(activity,null,null);
	}
}
