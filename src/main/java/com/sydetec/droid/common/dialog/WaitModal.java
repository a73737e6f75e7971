package com.sydetec.droid.common.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * A cancelable progress dialog shown while work runs on a background thread. Cancelling runs
 * onCancel; when the work ends the dialog is dismissed and onDone runs on the UI thread.
 */
public class WaitModal {
    public static void show(final Activity activity, int iconId, String title, String message,
            final Runnable work, final Runnable onCancel, final Runnable onDone) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setIcon(iconId);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                onCancel.run();
            }
        });
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                work.run();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        onDone.run();
                    }
                });
            }
        }).start();
    }
}
