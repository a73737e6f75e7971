package com.sydetec.droid.maudit.screens;

import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.DialogHelper;

final class OpenActivitySettingsTask implements Runnable {
	final MainActivity activity;
	OpenActivitySettingsTask(MainActivity activity){this.activity = activity;}
	@Override public void run() {
		DialogHelper.getInstance().showActivitySettings(activity);
	}
}
