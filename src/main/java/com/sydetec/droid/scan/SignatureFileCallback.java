/*
 * Runs after the signature download. The threat list is reloaded from disk only when the download
 * succeeded and the temporary file parsed as XML and replaced signatures.xml.
 */
package com.sydetec.droid.scan;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import com.sydetec.util.Callback;

final class SignatureFileCallback implements Callback<Boolean,Object> {
    final File signatureFile;
    SignatureFileCallback(File signatureFile){ this.signatureFile=signatureFile;}
    @Override
    public Object apply(Boolean success) throws IOException, ParserConfigurationException, SAXException {
        if(success && ThreatSignatureUtils.replaceSignatureFile(signatureFile)){
            ThreatSignatureUtils.loadSignatureFile();
        }//end if
        return null;
    }//end method
}//end class
