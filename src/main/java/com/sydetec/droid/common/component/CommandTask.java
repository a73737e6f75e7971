/*
 * Wraps one handleCommand call as a Callback, so Dispatch.runTask can run it inside its
 * initializer call, timing and error reporting.
 */
package com.sydetec.droid.common.component;

import android.os.Bundle;

import com.sydetec.util.Callback;

final class CommandTask implements Callback<Void,Void> {
    final CommandHandler handler;
    final String command;
    final Bundle extras;
    CommandTask(CommandHandler hndlr, String c, Bundle extras){
      this.handler = hndlr;
      this.command = c;
      this.extras = extras;
    }
    @Override
    public Void apply(Void in) {
      // The stored command string is passed as the handler's from argument.
      handler.handleCommand(command, extras);
      return null;
    }
}
