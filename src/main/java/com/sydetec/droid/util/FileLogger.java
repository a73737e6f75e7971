/*
 * Appends timestamped lines to log.log in the given directory and renames it to log1.log once it
 * reaches 8192 bytes.
 */
package com.sydetec.droid.util;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;

import com.sydetec.core.LocaleConstants;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.FileUtils;

public abstract class FileLogger {
    protected final boolean append;
    private final File logDir;
    
    protected FileLogger(boolean append, File logDir) {
        this.append = append;
        this.logDir = logDir;
    }
    
    public void appendLog(String text) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM HH:mm:ss", LocaleConstants.LOCALE);
        File logFile = new File(logDir,"log.log");
        boolean rotated=false;
        synchronized (logFile) {
            FileOutputStream fout = null;
            try{
                fout = new FileOutputStream(logFile, true);
                // Each line is the time as "EEE, dd MMM HH:mm:ss", then " -- ", the text and a
                // newline, always opened in append mode.
                fout.write((sdf.format(System.currentTimeMillis())+" -- "+text+"\n").getBytes());
                // Size is checked after writing, so a 100-byte line taking the file from 8150 to
                // 8250 bytes stays in before the rename.
                if(logFile.length()>=8192) rotated=true;
            }
            catch(Throwable t){
                ErrorLogger.log(t);
            }
            finally{
                FileUtils.closeOutput(fout);
            }
        }
        if(rotated){
            logFile.renameTo(new File(logDir,"log1.log"));
        }
    }
}
