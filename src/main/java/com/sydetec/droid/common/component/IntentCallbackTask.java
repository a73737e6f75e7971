/*
 * Adapts one IntentHandler.handleIntent call to the Callback shape that Dispatch.runTask expects,
 * holding the intent until the task runs.
 */
package com.sydetec.droid.common.component;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.sydetec.util.Callback;

import java.io.IOException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

final class IntentCallbackTask implements Callback<Void,Void> {
    final IntentHandler handler;
    final Intent intent;
    IntentCallbackTask(IntentHandler hndlr, Intent intent){
      this.handler = hndlr;
      this.intent = intent;
    }
    /**
     * The checked exceptions declared here pass straight from handleIntent to runTask, whose
     * Throwable catch reports them to the tracker.
     */
    @Override
    public Void apply(Void in) 
    throws PackageManager.NameNotFoundException
          ,RemoteException
          ,IOException
          ,ParseException
          ,ParserConfigurationException
          ,SAXException{
      handler.handleIntent(intent);
      return null;
    }
}
