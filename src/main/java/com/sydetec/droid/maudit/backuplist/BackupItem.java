/*
 * Holds one backup entry, a title and the last backup time as text, which BackupListAdapter reads
 * directly from its fields.
 */
package com.sydetec.droid.maudit.backuplist;

public class BackupItem {
    String title;
    String lastBackup;
    
    public BackupItem (String t, String l){
        this.title = t;
        this.lastBackup = l;
    }
    
    public void setTitle(String title){
        this.title = title;
    }
    
    /**
     * A null value is stored as "-1", which the adapter shows as "N/A". The constructor stores its
     * argument unchanged.
     */
    public void setLastBackup(String lastBackup){
        if(lastBackup==null){
            this.lastBackup= "-1";
        }else{
            this.lastBackup= lastBackup;
        }
    }
    
}
