/*
 * Adapts ScreenAsyncTask.runInBackground to AsyncComputation, so the task's parameters are
 * processed under the given tracker provider.
 */
package com.sydetec.droid.common.onboarding;

import android.os.RemoteException;

import com.sydetec.util.Provider;

import java.io.IOException;

class BackgroundComputation extends AsyncComputation {
    final ScreenAsyncTask owner; final Object params[];

    BackgroundComputation(ScreenAsyncTask owner, Provider p, Object params[]) { super(p); this.owner=owner; this.params=params; }

    /**
     * RemoteException and IOException are not caught here; they propagate to AsyncComputation.
     */
    @Override public Object compute() throws RemoteException, IOException {
        return owner.runInBackground(params);
    }

}
