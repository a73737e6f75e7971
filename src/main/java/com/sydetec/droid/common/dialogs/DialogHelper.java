/*
 * Shows a dialog that back or an outside touch cannot close, then runs the task on a new thread
 * through DialogTaskRunner, which dismisses the dialog afterwards.
 */
package com.sydetec.droid.common.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.sydetec.droid.common.widgets.DialogBuilder;

public class DialogHelper{
	public static void showBlockingDialog(final Context context,
                                          final int iconResId,
                                          final String message,
                                          final String title,
                                          final Runnable task,
                                          final Runnable onCancel,
                                          final Runnable onComplete){
		final AlertDialog dialog = new DialogBuilder(context)
				.setMessage(message).setTitle(title)
				.setIcon(iconResId)
				.setButton("CANCEL", new CancelClickListener(onCancel))
                .setCancelable(false).create();
		// Shown before the thread starts, so the runner's dismiss comes after show.
		dialog.show();
		DialogTaskRunner backgroundTask = new DialogTaskRunner(task,onComplete,context,dialog);
		// The CANCEL button only runs onCancel; nothing here stops this thread.
		new Thread(backgroundTask).start();
	}
}
