package com.sydetec.droid.scan;

import com.sydetec.util.Callback;

import java.io.File;

/**
 * One file to download: its address, where it goes, and what runs with the outcome.
 */
public class DownloadRequest {
    private final String url;
    private final File targetFile;
    private final Callback<Boolean, Object> callback;

    public DownloadRequest(String url, File targetFile, Callback<Boolean, Object> callback) {
        this.url = url;
        this.targetFile = targetFile;
        this.callback = callback;
    }

    public String getUrl() { return url; }

    public File getTargetFile() { return targetFile; }

    public Callback<Boolean, Object> getCallback() { return callback; }
}
