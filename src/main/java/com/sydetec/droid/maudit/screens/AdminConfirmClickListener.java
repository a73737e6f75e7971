/*
 * OK handler of the device admin permission dialog shown by
 * ParentalControlScreen.enableAppBlocking. It logs the confirm click event and asks
 * AdminClickAction to start device admin activation.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;

import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.DeviceManager;
import com.sydetec.droid.maudit.ui.AdminClickAction;

class AdminConfirmClickListener extends AdminClickAction {
    AdminConfirmClickListener(MainActivity act, DeviceManager adminHelper) {
        super(act, AnalyticsEvent.CLICK_MAKEADMIN_CONFIRM, adminHelper);
    }

    @Override
    protected void handleClick(View view) {
        // request code for the admin activation prompt
        startAdminActivation(11);
    }
}
