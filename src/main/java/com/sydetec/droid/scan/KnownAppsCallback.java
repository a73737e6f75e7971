package com.sydetec.droid.scan;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.sydetec.util.Callback;
import com.sydetec.droid.util.CursorUtils;

import java.io.IOException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * On success, copies the temp known-apps file over the stored one and reloads it. On failure the
 * current list stays.
 */
final class KnownAppsCallback implements Callback<Boolean,Object> {
    @Override
    public Object apply(Boolean success) throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
        if(success){
            CursorUtils.copyFile(ThreatSignatureUtils.tmpKnownAppsFile(), ThreatSignatureUtils.knownAppsFile());                            
            ThreatSignatureUtils.loadKnownAppsFile();
        }//end if
        return null;
    }
}
