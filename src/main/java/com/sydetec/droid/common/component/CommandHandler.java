/*
 * Callback contract that Dispatch.dispatchCommand invokes, through CommandTask, with a sender
 * string and extras.
 */
package com.sydetec.droid.common.component;

import android.os.Bundle;

public interface CommandHandler {

  public void handleCommand(
     String from,
     Bundle extras);
}
