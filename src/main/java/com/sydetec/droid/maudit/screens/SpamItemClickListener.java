package com.sydetec.droid.maudit.screens;

import android.view.View;
import android.widget.AdapterView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class SpamItemClickListener extends ItemClickListenerBase<MainActivity> {
	private final AntiSpamScreen spamFrag;
	SpamItemClickListener(MainActivity activity,AntiSpamScreen spamFrag) {
		super(activity,AnalyticsEvent.CLICK_SPAM_ITEM);
		this.spamFrag = spamFrag;
	}
	@Override protected void handleItemClick(AdapterView<?> parent,View itemView,int _position,long id){
		AntiSpamScreen.dispatchBlockAction(activity,_position,spamFrag);
	}
}
