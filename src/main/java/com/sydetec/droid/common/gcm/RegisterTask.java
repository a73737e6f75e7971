/*
 * Background task that fetches an instance-id token for the given sender id and stores it, with
 * the current app version, through its GcmRegistrar.
 */
package com.sydetec.droid.common.gcm;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;
import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.common.onboarding.BackgroundTask;
import com.sydetec.droid.util.AndroidUtils;

class RegisterTask extends BackgroundTask {
    final GcmRegistrar owner;
    final Context context;
    final String id;
    RegisterTask(GcmRegistrar owner, Context context, String id){
        this.owner = owner;
        this.context = context;
        this.id = id;
    }
    @Override
    protected void doWork() {
        InstanceID gcm = InstanceID.getInstance(context);
        String registrationId = null;
        try {
            // Requests scope "GCM" with no extra options.
            registrationId = gcm.getToken(id, "GCM", null);
            Log.i(getClass().getSimpleName(), "registration id received");
            int appVer = AndroidUtils.getVersionInfo(context).second;
            // The version is saved before the id; if getToken throws, neither is saved and the
            // error is only logged.
            owner.saveAppVersion(context, appVer);
            owner.saveGcmId(context, registrationId);
        } catch (Throwable t) {
            ErrorLogger.printIfPresent(t);
        }
    }
}
