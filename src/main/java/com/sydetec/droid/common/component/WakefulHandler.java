/*
 * Work a CommonWakefulReceiver subclass does per broadcast, given the receiver's context.
 */
package com.sydetec.droid.common.component;

import android.content.Context;
import android.content.Intent;

public interface WakefulHandler {

  public void handleWakeful(Context context, Intent intent);
}
