package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.core.analytics.codes.EventCode;
import com.sydetec.droid.common.ui.ClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;

/**
 * Shows a fixed help dialog for the whitelist screen; clicks are logged as
 * CLICK_AV_WHITELIST_HELP.
 */
class WhitelistHelpAction extends ClickListenerBase<MainActivity> {
    WhitelistHelpAction(MainActivity activity) {
        super(activity, EventCode.CLICK_AV_WHITELIST_HELP);
    }

    @Override
    protected void handleClick(View v) {
        new AlertDialogBuilder(this.activity).setTitle("Whitelist Help").setMessage("Click on a whitelisted app for actions").setPositiveButton("OK", null).show();
    }
}
