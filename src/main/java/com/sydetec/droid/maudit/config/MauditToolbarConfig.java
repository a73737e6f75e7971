package com.sydetec.droid.maudit.config;

import android.support.v7.widget.Toolbar;

import com.sydetec.util.Callback;
import com.sydetec.droid.common.config.ToolbarResources;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

/**
 * Supplies toolbar resources and forwards screen state to the activity.
 */
public class MauditToolbarConfig implements ToolbarResources{
	MainActivity activity;

	public MauditToolbarConfig(MainActivity someActivity){
		this.activity = someActivity;
	}
	@Override
	public int getEnterAnimId() {
		return 2130968584;
	}
	@Override
	public <A extends android.support.v7.app.e> void setScreenState(ScreenSlot<A> state) {
		// The raw cast drops the activity type parameter so the slot can be passed on.
		activity.setScreenState((ScreenSlot) state);
	}
	@Override
	public Callback<String, Toolbar> getToolbarFactory() {
		return new ToolbarFactory(this);
	}
	@Override
	public int getToolbarId() {
		return 2131558461;
	}
}
