/*
 * Click handler that opens the system Settings page for usage access.
 */
package com.sydetec.droid.maudit.screens;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class UsageAccessSettingsAction extends ClickListenerBase<MainActivity> {
    final UsageAccessScreen parentScreen;
    UsageAccessSettingsAction(UsageAccessScreen _parentScreen, MainActivity activity) {
        super(activity);
        parentScreen = _parentScreen;
    }

    @Override
    @SuppressLint("InlinedApi")
    protected void handleClick(View v) {
        Intent intent = new Intent();
        // The Settings activity is named by package and class, so the intent carries no action and
        // can resolve only to that component.
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$UsageAccessSettingsActivity"));
        activity.startActivity(intent);
    }
}
