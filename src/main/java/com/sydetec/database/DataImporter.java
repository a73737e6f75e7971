/*
 * Contract for a step that loads data into a database session; its one method may fail with
 * package-lookup, remote-call, I/O, parse or XML errors.
 */
package com.sydetec.database;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import java.io.IOException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public interface DataImporter {
	public void importData(DatabaseSession database) throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException,ParserConfigurationException,SAXException ;
}
