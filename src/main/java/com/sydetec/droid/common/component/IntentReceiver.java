/*
 * Contract for CommonReceiver subclasses; a thrown RemoteException is reported by
 * Dispatch.runTask.
 */
package com.sydetec.droid.common.component;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

public interface IntentReceiver {
  
  public void handleReceive(Context context, Intent intent)
  throws RemoteException; 
}
