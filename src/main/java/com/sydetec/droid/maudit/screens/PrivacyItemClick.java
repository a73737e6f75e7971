/*
 * Handles taps on the privacy advisor list. It maps each position to a privacy sub-screen from
 * ScreenRegistry and passes the CLICK_PRIVACYITEMCLICK event to its base.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;
import android.widget.AdapterView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.ui.DialogHelper;

class PrivacyItemClick extends ItemClickListenerBase<MainActivity> {

    PrivacyItemClick(MainActivity activity) {
        super(activity, AnalyticsEvent.CLICK_PRIVACYITEMCLICK);
    }

    @Override
    protected void handleItemClick(AdapterView<?> p, View v, int position, long id) {
        // Positions 0 to 3 must match the order of items in PrivacyAdvisorScreen's adapter. Any
        // other position does nothing.
        switch(position){
            case 0:
                // When parental control is on, the screen opens only after the password prompt
                // runs ParentalControlTileClick. When it is off, the screen opens directly.
                if(AuditApp.getSettings().isParentalControlEnabled()) {
                    DialogHelper.getInstance().showPasswordPrompt(activity,new ParentalControlTileClick(activity));
                }else {
                    ScreenRegistry.privacyParentalControl.show(activity);
                }
                break;
            case 1:
                ScreenRegistry.privacyAntiSpam.show(activity);
                break;
            case 2:
                ScreenRegistry.privacyAppsPermissions.show(activity);
                break;
            case 3:
                ScreenRegistry.privacyDataUsage.show(activity);
                break;
            default:
                break;
        }

    }
}
