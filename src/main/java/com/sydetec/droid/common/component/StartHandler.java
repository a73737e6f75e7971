/*
 * Work a CommonService subclass does for each start command, given the system's arguments.
 */
package com.sydetec.droid.common.component;

import android.content.Intent;

public interface StartHandler {
  
  public void handleStart(Intent intent, int flags, int startId);

}
