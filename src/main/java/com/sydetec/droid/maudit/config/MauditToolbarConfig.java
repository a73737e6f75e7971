/*
 * Provides the toolbar host values for the main activity: it stores screen state on the activity
 * and hands out a ToolbarFactory that builds toolbars from that state.
 */
package com.sydetec.droid.maudit.config;

import android.support.v7.widget.Toolbar;

import com.sydetec.util.Callback;
import com.sydetec.droid.common.registry.ToolbarHost;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.R;

public class MauditToolbarConfig implements ToolbarHost{
	MainActivity activity;

	public MauditToolbarConfig(MainActivity someActivity){
		this.activity = someActivity;
	}
	@Override
	public int getToolbarLayoutId() {
		// An animation resource id, the same one MauditUiConfig.getCloseAnimation returns.
		return R.anim.activity_slide_right;
	}
	@Override
	public <A extends android.support.v7.app.AppCompatActivity> void setPageAdapter(ScreenSlot<A> state) {
		// The cast to raw ScreenSlot drops the type parameter, so the activity type is not checked
		// here.
		activity.setScreenState((ScreenSlot) state);
	}
	@Override
	public Callback<String, Toolbar> getToolbars() {
		// A new factory on each call; it reads the activity through this object's field.
		return new ToolbarFactory(this);
	}
	@Override
	public int getMenuResId() {
		// Returns a dimension resource id.
		return R.dimen.standard_title_bar_height;
	}
}
