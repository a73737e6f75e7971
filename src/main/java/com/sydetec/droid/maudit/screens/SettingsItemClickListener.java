package com.sydetec.droid.maudit.screens;

import android.view.View;
import android.widget.AdapterView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class SettingsItemClickListener extends ItemClickListenerBase<MainActivity> {
	SettingsItemClickListener(MainActivity activity) {super(activity,AnalyticsEvent.CLICK_STNG_ITEM);}
	@Override protected void handleItemClick(AdapterView<?> parent,View itemView,int _position,long id){SettingsMenuScreen.dispatchMenuItem(activity,_position);}
}
