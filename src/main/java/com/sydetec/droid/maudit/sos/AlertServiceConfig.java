/*
 * Shake-detection settings for the SOS feature: the sensitivity comes from the stored shake count,
 * the enabled state from the proximity setting, and a trigger starts the alert. Settings are read
 * on each call, so changes apply without rebuilding this object.
 */
package com.sydetec.droid.maudit.sos;

import android.content.Context;

import com.sydetec.droid.alert.ShakeSettings;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.util.AppContext;

class AlertServiceConfig implements ShakeSettings {
    final AlertServiceManager owner;

    AlertServiceConfig(AlertServiceManager owner){
        this.owner = owner;
    }

    @Override
    public int getMessageResId() {
        return 1001;
    }

    @Override
    public void onTriggered(Context ctx) {
        // A shake reuses the single AlertManager, which requests a location and sends the alert.
        AlertManager.getInstance().start(ctx);
    }

    @Override
    public int getSensitivity() {
        return AuditApp.getSettings().getShakeCount();
    }

    @Override
    public boolean isEnabled() {
        // While the proximity setting is on (the phone is covered), shake samples are ignored.
        return AuditApp.getSettings().isProximityEnabled();
    }

    @Override
    public int getTitleResId() {
        return AppLabels.Icon.getIcon(AppContext.getInstance());
    }
}
