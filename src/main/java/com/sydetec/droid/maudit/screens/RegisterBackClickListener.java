package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.core.tracking.events.ClickEvent;
import com.sydetec.droid.common.ui.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

/**
 * Back button on the registration screen; tracked as CLICK_REGISTERBACK.
 */
class RegisterBackClickListener extends ClickListenerBase<MainActivity>{
    RegisterBackClickListener(MainActivity activity) {
        super(activity, ClickEvent.CLICK_REGISTERBACK);
    }

    @Override
    protected void onClick(View v) {
        activity.onBackPressed();
    }
}
