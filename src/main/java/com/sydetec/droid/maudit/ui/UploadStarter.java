/*
 * Calls complete on the shared UploadWorker, which marks it done and cancels any sync task that
 * its doWork started.
 */
package com.sydetec.droid.maudit.ui;

class UploadStarter implements Runnable {
    final DataUploader owner;
    final UploadWorker uploadWorker;

    UploadStarter(DataUploader owner, UploadWorker uploadWorker) {
        this.owner = owner;
        this.uploadWorker = uploadWorker;
    }

    @Override
    public void run() {
        uploadWorker.complete();
    }
}
