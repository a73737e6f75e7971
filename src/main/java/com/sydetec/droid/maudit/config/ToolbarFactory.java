/*
 * Builds a toolbar for a given title with the app icon, the activity's current screen state and a
 * back-click listener. It then installs the toolbar as the action bar's custom view and returns
 * it.
 */
package com.sydetec.droid.maudit.config;

import android.support.v7.widget.Toolbar;

import com.sydetec.util.Callback;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.widgets.ToolbarBuilder;

class ToolbarFactory implements Callback<String, Toolbar> {
	final MauditToolbarConfig owner;
	ToolbarFactory(MauditToolbarConfig someParent){
		this.owner = someParent;
	}
	@Override
	public Toolbar apply(String title) {
		ToolbarBuilder builder = new ToolbarBuilder();
		builder.setIcon(AppLabels.Icon.getResId(owner.activity));
		Toolbar t = builder.build(owner.activity,title,owner.activity.getScreenState(),new BackClickListener(this,owner.activity));
		// getSupportActionBar returns null when the activity has no action bar, so one must be
		// present here.
		owner.activity.getSupportActionBar().setCustomView(t);
		return t;
	}
}
