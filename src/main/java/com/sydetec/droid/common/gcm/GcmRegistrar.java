/*
 * Keeps the GCM registration id, and the app version it was fetched under, in the preference store
 * group "GcmApi", and queues a RegisterTask on the shared TaskQueue to fetch a new id. register
 * queues only when getRegistrationId returns empty and a network is available; registerIfNeeded
 * queues whenever a network is available. The task later calls saveAppVersion and saveGcmId with
 * the result.
 */
package com.sydetec.droid.common.gcm;

import android.content.Context;
import android.util.Log;

import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.sync.TaskQueue;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.PreferenceStore;

public abstract class GcmRegistrar implements GcmApi {

    public final void register(Context context) {
        if (StringUtils.isEmpty(getRegistrationId(context)) && AndroidUtils.isNetworkUnavailable(context) == false) {
            registerAsync(context, getSenderId());
        }
    }
    public final void registerAsync(Context context, String senderId) {
        RegisterTask task = new RegisterTask(this, context, senderId);
        TaskQueue.getInstance().enqueue(task);
    }

    public final void saveAppVersion(Context context, int version) {
        PreferenceStore.getInstance().putInt("GcmApi", "appVer", version);
    }

    public void registerIfNeeded(Context c) {
        if ( AndroidUtils.isNetworkUnavailable(c) == false ) {
            registerAsync(c, getSenderId());
        }
    }
    public void saveGcmId(Context context, String id) {
        PreferenceStore.getInstance().putString("GcmApi", "gcmId", id);
    }
    @Override
    public final String getRegistrationId(Context context) {
        String registrationId = PreferenceStore.getInstance().getString2("GcmApi", "gcmId", "");
        if ( StringUtils.isEmpty(registrationId) ) {
            Log.i("GcmApiImpl", "Registration not found.");
            registrationId = "";
        } else {
            // A stored id counts only for the version it was saved under: saved 12 and current 13
            // gives "", so the next register call fetches again.
            int savedVersion = getSavedAppVersion(context);
            int currentVersion = AndroidUtils.getVersionInfo(context).second;
            if ( savedVersion != currentVersion ) {
                Log.i("GcmApiImpl", "App version changed.");
                registrationId = "";
            }
        }
        return registrationId;
    }

    public final int getSavedAppVersion(Context context) {
        // Returns -1 when no version has ever been saved.
        return PreferenceStore.getInstance().getInt2("GcmApi", "appVer", -1);
    }

}
