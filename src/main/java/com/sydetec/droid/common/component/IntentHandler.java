/*
 * Contract for the per-intent work of a CommonIntentService subclass; each declared checked
 * exception is caught by Dispatch.runTask and reported to the tracker rather than thrown to the
 * service.
 */
package com.sydetec.droid.common.component;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import java.io.IOException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public interface IntentHandler {
  
  public void handleIntent(Intent intent)
  throws PackageManager.NameNotFoundException
        ,RemoteException
        ,IOException
        ,ParseException
        ,ParserConfigurationException
        ,SAXException;
}
