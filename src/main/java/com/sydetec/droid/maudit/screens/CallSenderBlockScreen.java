package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.core.analytics.Metric;
import com.sydetec.core.model.rules.BlockType;
import com.sydetec.core.util.Provider;
import com.sydetec.droid.common.ui.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

class CallSenderBlockScreen extends BlockListScreen2 {
	CallSenderBlockScreen(ScreenSlot<MainActivity> slot,String title,Provider<Metric> monitor){super(slot,title,monitor);}
	@Override protected View buildView(MainActivity activity,Void l,Boolean finishActivity) {
		buildBlockListView(activity,BlockType.CALL_SENDER_BLOCK,finishActivity);
		return null;
	}
}
