/*
 * Screen that sets the suspect apps flag in the settings each time it renders. It then builds its
 * view through ContactsScreen's buildContacts, passing true as the last argument.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;

class SuspectAppsScreen extends ContactsScreen {
    SuspectAppsScreen(ScreenSlot<MainActivity> slot, String title, Provider<TimedTracker> analytics) {
        super(slot, title, analytics);
    }

    @Override
    protected View renderView(final MainActivity activity, Void data, Boolean isForward) {
        AuditApp.getSettings().setSuspectAppsVisible(true);
        return this.buildContacts(activity, isForward, true);
    }
}
