/*
 * Deferred step that ParentalControlAdminScreen runs after the app list loads; execute opens the
 * privacyParentalControl screen with null data and a null extra flag.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.droid.common.onboarding.ActivityTask;
import com.sydetec.droid.maudit.app.MainActivity;

class AdminPromptTask extends ActivityTask<MainActivity> {
    final ParentalControlAdminScreen owner;

    AdminPromptTask(ParentalControlAdminScreen owner, MainActivity act) {
        super(act);
        this.owner = owner;
    }

    @Override
    protected void execute() {
        ScreenRegistry.privacyParentalControl.show(activity, (Object)null, (Boolean)null);
    }

}
