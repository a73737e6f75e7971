/*
 * Click handler that returns to the parental control screen without saving anything. On the
 * app-block screen it backs the Return button.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class ReturnAction extends ClickListenerBase<MainActivity> {
    ReturnAction(MainActivity activity) {
        super(activity);
    }

    @Override
    protected void handleClick(View v) {
        ScreenRegistry.parentalControl.show(activity);
    }
}
