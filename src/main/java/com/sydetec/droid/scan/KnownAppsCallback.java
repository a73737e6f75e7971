/*
 * Runs after the known-apps download. On success it copies the temporary file over knownapps.txt
 * and reloads the in-memory known-apps list. On failure the stored file and the loaded list stay
 * as they were.
 */
package com.sydetec.droid.scan;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.sydetec.util.Callback;
import com.sydetec.util.FileUtils;

import java.io.IOException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

final class KnownAppsCallback implements Callback<Boolean,Object> {
    @Override
    public Object apply(Boolean success) throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
        if(success){
            FileUtils.copyFile(ThreatSignatureUtils.tmpKnownAppsFile(), ThreatSignatureUtils.knownAppsFile());                            
            ThreatSignatureUtils.loadKnownAppsFile();
        }//end if
        return null;
    }
}
