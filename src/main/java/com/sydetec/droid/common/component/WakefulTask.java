/*
 * Bundles a WakefulHandler with the receiver's context and intent, so Dispatch.runTask can call
 * handleWakeful inside its tracked, error-reporting wrapper.
 */
package com.sydetec.droid.common.component;

import android.content.Context;
import android.content.Intent;

import com.sydetec.util.Callback;

final class WakefulTask implements Callback<Void,Void> {
    final WakefulHandler handler;
    final Context context;
    final Intent intent;
    WakefulTask(WakefulHandler hndlr, Context ctx, Intent intent){
      this.handler = hndlr;
      this.context = ctx;
      this.intent = intent;
    }
    @Override
    public Void apply(Void in) {
      handler.handleWakeful(context, intent);
      return null;
    }
}
