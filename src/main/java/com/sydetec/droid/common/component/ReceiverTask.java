/*
 * Holds a receiver with its context and intent, so Dispatch.runTask can call handleReceive later
 * inside its timing and error reporting.
 */
package com.sydetec.droid.common.component;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.sydetec.util.Callback;

final class ReceiverTask implements Callback<Void,Void> {
    final IntentReceiver handler;
    final Context context;
    final Intent intent;
    ReceiverTask(IntentReceiver hndlr, Context ctx, Intent intent){
      this.handler = hndlr;
      this.context = ctx;
      this.intent = intent;
    }
    @Override
    public Void apply(Void in) 
    throws RemoteException 
    {
      // The context is the one onReceive was given, not an application context.
      handler.handleReceive(context, intent);
      return null;
    }
}
