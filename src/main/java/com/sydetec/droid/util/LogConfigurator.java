package com.sydetec.droid.util;

import java.io.File;

import org.apache.log4j.Level;

/**
 * Configures logging once per process; later calls do nothing.
 */
public class LogConfigurator {
    private static boolean configured = false;
    public static void configureLogging(File appDir) {
        if(!configured) {
            // The flag is set before setup, so a failure during setup is not retried.
            configured = true;
            de.mindpipe.android.logging.log4j.LogConfigurator builder = new de.mindpipe.android.logging.log4j.LogConfigurator();
            final String file         = (new File(appDir,"aplog.log")).getAbsolutePath();
            // Each line holds date, thread, level padded to 5, last part of the logger name, and
            // the message.
            final String filePattern   = "%d [%t] %-5p %c{1} : %m%n";
            builder.setFileName(file);
            builder.setUseFileAppender(true);
            builder.setUseLogCatAppender(true);
            builder.setMaxBackupSize(4);
            builder.setMaxFileSize(100*1024L);
            builder.setFilePattern(filePattern);
            builder.setRootLevel(Level.DEBUG);
            builder.configure();
            // Logs under org.apache are kept to ERROR while the rest logs at DEBUG. Set after
            // configure, which resets every logger's level.
            builder.setLevel("org.apache", Level.ERROR);
        }
    }
}
