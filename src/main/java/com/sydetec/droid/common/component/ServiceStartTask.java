/*
 * Carries one onStartCommand call's intent, flags and start id, so Dispatch.runTask can pass them
 * unchanged to StartHandler.handleStart.
 */
package com.sydetec.droid.common.component;

import android.content.Intent;

import com.sydetec.util.Callback;

final class ServiceStartTask implements Callback<Void,Void> {
    final StartHandler handler;
    final Intent intent;
    final int flags;
    final int startId;
    ServiceStartTask(StartHandler hndlr, Intent i, int f, int s){
      this.handler = hndlr;
      this.intent = i;
      this.flags = f;
      this.startId = s;
    }
    @Override
    public Void apply(Void in) {
      handler.handleStart(intent, flags, startId);
      return null;
    }
}
