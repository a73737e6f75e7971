/*
 * Runs the "Update Now" flow. run shows one of three dialogs: a busy notice while updateInProgress
 * is set, a license dialog when the expiry check reports expiry, or a confirmation whose OK button
 * calls startUpload through UploadClickListener. startUpload shows a wait modal that drives a
 * single UploadWorker, with UploadStarter and UploadCompleteCheck as its two other runnables.
 */
package com.sydetec.droid.maudit.ui;

import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.dialog.WaitModal;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.ExpiryManager;
import com.sydetec.droid.maudit.admin.FeatureType;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AppContext;

public class DataUploader implements Runnable {
    /**
     * Read by run to block a second start; UploadCompleteCheck sets it back to false when the wait
     * modal finishes.
     */
    boolean updateInProgress=false;
    MainActivity activity;

    public DataUploader(MainActivity activity) { this.activity = activity;}

    /**
     * The worker, starter and completion check share one UploadWorker, so the check reads the done
     * and connected flags set by that same run.
     */
    final void startUpload() {
        UploadWorker uploadWorker = new UploadWorker();
        UploadCompleteCheck completeCheck = new UploadCompleteCheck(this,uploadWorker);
        UploadStarter starter = new UploadStarter(this, uploadWorker);
        WaitModal.show(
                activity, R.drawable.shield,
                "Uploading..","Please wait while your data is uploading.",
                uploadWorker,starter, completeCheck
        );
    }

    @Override
    public void run() {
        // Order matters: an update in progress is reported before expiry is checked, so
        // handleExpiry is not called while an upload is running.
        if(updateInProgress){
            new AlertDialogBuilder(activity)
                .setIcon(R.drawable.shield)
                .setTitle("Update Now")
                .setMessage("Update in progress")
                .setPositiveButton("OK", null)
                .show();
        } else if(ExpiryManager.getInstance().handleExpiry()){
            AppUtils.showLicenseDialog(activity, "UPDATE NOW locked");
        } else {
            final String webUrl = AppLabels.WebUrl.getValue(AppContext.getContext());
            // With the Sos feature on, the text leaves out the signature download; both texts
            // append the portal address read from AppLabels.
            final String text = FeatureType.Sos.isEnabled() ?
                "Sends your device information to the cloud.\nYou can access"+
                " data from your web portal at "+webUrl :
                "Retrieves Anti-Virus signatures and sends your device information to the cloud.\n"+
                "You can access data from your web portal at "+webUrl;
            new AlertDialogBuilder(activity)
                .setIcon(R.drawable.shield)
                .setTitle("Update Now")
                .setMessage(text)
                .setPositiveButton("OK", new UploadClickListener(this))
                .setNegativeButton("CANCEL", null)
                .show();
        }
    }
}
