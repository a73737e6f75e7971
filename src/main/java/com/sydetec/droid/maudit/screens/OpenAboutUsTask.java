package com.sydetec.droid.maudit.screens;

import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.BackgroundTask;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.DialogHelper;

final class OpenAboutUsTask extends BackgroundTask {
	final MainActivity activity;
	OpenAboutUsTask(Provider monitor,MainActivity activity) {super(monitor);this.activity=activity;}
	@Override protected void doWork(){DialogHelper.getInstance().showAbout(activity);}
}
