/*
 * Lets backups include every file except two internal state files, and gives expiry handling the
 * decision on whether backup runs.
 */
package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.registry.FileCache;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.ExpiryManager;

import java.io.File;

public class BackupFileFilter implements FileCache {
    // Internal state files that are excluded from backups
    private boolean isProtected(File f){
        return  f.equals(new File(AuditApp.getInstance().filesDir, 
                                  "gcm")) ||
                f.equals(new File(AuditApp.getInstance().filesDir,
                                  "expiryinfo"));
    }
    @Override
    public boolean isEnabled(){
        // ExpiryManager.handleExpiry is called on every check, not cached.
        return ExpiryManager.getInstance().handleExpiry();
    }
    /**
     * File.equals compares path names, so a path spelled differently from filesDir/name is not
     * excluded.
     */
    @Override
    public boolean isCached(File f){
        return ! isProtected(f);
    }
}
