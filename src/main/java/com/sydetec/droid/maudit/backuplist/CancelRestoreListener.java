/*
 * Cancels a running contact restore from the restore progress dialog's cancel button, then closes
 * that dialog.
 */
package com.sydetec.droid.maudit.backuplist;

import android.app.AlertDialog;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;

class CancelRestoreListener extends ClickListenerBase<MainActivity>{
    /**
     * Restore task that ContactRestorer.showRestoreDialog started with this dialog; the listener
     * needs it to stop the work.
     */
    private final ContactRestoreTask task;
    private final AlertDialog dialog;
    
	CancelRestoreListener(MainActivity activity, ContactRestoreTask task, AlertDialog dialog){
		super(activity);
		this.task = task;
		this.dialog = dialog;
	}
	
	@Override
	protected void handleClick(View v){
        // The task is told to stop before the dialog goes, so no further restore work is left
        // running behind a closed screen.
        task.cancel(true);
        AndroidUtils.dismissDialog(dialog);
	}
	
}
