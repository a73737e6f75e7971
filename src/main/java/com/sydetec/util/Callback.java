/*
 * Generic one-method function from X to Y whose apply may throw package-lookup, remote, I/O, parse
 * and XML-parser checked exceptions.
 */
package com.sydetec.util;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import java.io.IOException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public interface Callback<X,Y> {
   Y apply(X aval) throws PackageManager.NameNotFoundException, RemoteException,   IOException, ParseException, ParserConfigurationException, SAXException;
}
