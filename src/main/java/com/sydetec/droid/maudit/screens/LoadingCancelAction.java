package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class LoadingCancelAction extends ClickListenerBase<MainActivity> {
	final AntiSpamScreen layoutRoot;
	final SpamRulesRenderTask loadTask;
	LoadingCancelAction(AntiSpamScreen layoutRoot,MainActivity activity,SpamRulesRenderTask loadTask) {
		super(activity);
		this.layoutRoot = layoutRoot;
		this.loadTask = loadTask;
	}
	@Override protected void handleClick(View view) {
		this.loadTask.cancel(true);
		ScreenRegistry.homeRoot.showScreen(activity,(Object)null,(Boolean)null);
	}
}
