/*
 * Runs when the upload wait modal finishes. It clears the uploader's updateInProgress flag and
 * reports the outcome from the shared UploadWorker's done and connected flags.
 */
package com.sydetec.droid.maudit.ui;

import android.widget.Toast;

import com.sydetec.droid.common.widgets.AlertDialogBuilder;

class UploadCompleteCheck implements Runnable {
    final DataUploader owner;
    final UploadWorker uploadWorker;

    UploadCompleteCheck(DataUploader owner, UploadWorker uploadWorker) {
        this.owner = owner;
        this.uploadWorker = uploadWorker;
    }

    @Override
    public void run() {
        owner.updateInProgress = false;
        // Outcomes: not connected shows the no-connection dialog whatever done is; connected but
        // not done shows the toast; done and connected shows nothing.
        if(!uploadWorker.isDone() || !uploadWorker.isConnected()){
            if(uploadWorker.isConnected()) {
                Toast.makeText(owner.activity, "Upload Complete",Toast.LENGTH_LONG).show();
            } else {
                new AlertDialogBuilder(owner.activity)
                    .setTitle("No data connection")
                    .setMessage("Device is not connected to any data connection. Uploads can"+
                            " only be done over the internet")
                    .setPositiveButton("OK", null)
                    .show();
            }
        }
    }
}
