/*
 * Writes GcmMessage objects to files with the MOBILE_MESSAGE_V1 codec, resolves their file paths
 * through MessageFormat, and keeps a one-value-per-line file that tells whether a value has been
 * seen before.
 */
package com.sydetec.droid.common.gcm;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.sydetec.core.account.MessageFormat;
import com.sydetec.account.model.GcmMessage;
import com.sydetec.account.model.GcmMessageCodec;
import com.sydetec.serial.Streams;
import com.sydetec.serial.ValueStream;
import com.sydetec.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class MessageStore {
	public static File getFile(File logicalRoot, String name, int version) { 
		return MessageFormat.resolveFile(logicalRoot, name, MessageFormat.MOBILE_MESSAGE_V1, version);
	}

	public static void saveMessage(File f, GcmMessage ent) {
		ValueStream vs = Streams.create();
		GcmMessageCodec msgCodec = (GcmMessageCodec) MessageFormat.MOBILE_MESSAGE_V1.getCodec();
		vs.writeObject(msgCodec, ent);
		vs.writeToFile(f);
		vs.rewind();
	}
	// Records the value in the file; returns true only the first time it is seen.
	public static boolean registerOnce(String str, File file) throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
		boolean isFirstTime;
		// Locks on this File object, so only callers passing the same instance are serialized; the
		// read, the check and the rewrite all happen under that lock.
		synchronized(file) {
			Set<String> oldValues = FileUtils.readLineSet(file, true, true);
			isFirstTime = oldValues.contains(str) == false;
			if ( isFirstTime ) {
				oldValues.add(str);
				// The whole set is rewritten, and only when the value is new.
				FileUtils.writeLines(file, oldValues);
			}
		}
		return isFirstTime;
	}
}
