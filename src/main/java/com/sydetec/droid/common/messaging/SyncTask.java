package com.sydetec.droid.common.messaging;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import java.io.IOException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * One unit of sync work. Callers must handle package lookup, remote, I/O, parse and XML failures.
 */
public interface SyncTask {
    void sync() throws 
         PackageManager.NameNotFoundException, 
         RemoteException, 
         IOException,
         ParseException, 
         ParserConfigurationException, 
         SAXException;
}
