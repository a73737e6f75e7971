/*
 * Sends the user to the next unfinished onboarding screen on every resume. If registration is not
 * done, the terms screen opens; if only the customer info is missing, the customer info screen
 * opens.
 */
package com.sydetec.droid.license;

import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class LicenseActivity extends MainActivity {

    @Override
    protected void onResume() {
        super.onResume();

        if( (!AuditApp.getSettings().isRedRegistrationDone() || !AuditApp.getSettings().isRedCustomerInfoDone())){
            if(AuditApp.getSettings().isRedRegistrationDone()) {
                ScreenRegistry.customerInfo.show(this);
            } else {
                ScreenRegistry.termsConditions.show(this);
            }
        }
    }
}
