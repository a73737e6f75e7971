/*
 * Setup hook that Dispatch.runTask calls with a context before starting the tracker and running
 * any task.
 */
package com.sydetec.droid.common.component;

import android.content.Context;

public interface Initializer {

  public void init(Context context);
}
