/*
 * Holds storage access settings: an access key and password, a bucket and a folder. The class
 * exposes getters only, and none of its own methods assign the fields.
 */
package com.sydetec.guard.model;

public class StorageConfig {
    private String accessKey;
    private String accessPassword;
    private String bucket;
    private String folder;

    public String getAccessKey() { return accessKey; }

    public String getAccessPassword() { return accessPassword; }

    public String getBucket() { return bucket; }

    public String getFolder() { return folder; }

    /**
     * Prints the four fields as " name:value," pairs, with null for any that are unset.
     */
    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
            sbuf
                .append(" accessKey:"+getAccessKey()+",")
                .append(" accessPassword:"+getAccessPassword()+",")
                .append(" bucket:"+getBucket()+",")
                .append(" folder:"+getFolder()+",")
            .toString();
    }

}
