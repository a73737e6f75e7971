package com.sydetec.droid.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;

import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.util.ErrorLogger;

/**
 * A dialog the user cannot dismiss, shown while a task runs off the UI thread. When the task ends
 * the dialog closes and the follow-up tasks run on the UI thread, in order.
 */
public class WaitModal {

    public static void show(Activity activity, int iconRes, String title, String message, Runnable task, Runnable... then) {
        AlertDialog dialog = new AlertDialogBuilder(activity).setIcon(iconRes).setTitle(title).setMessage(message).setCancelable(false).create();
        dialog.show();
        new WaitTask(dialog, task, then).execute();
    }

    private static final class WaitTask extends AsyncTask<Void, Void, Void> {
        private final AlertDialog dialog;
        private final Runnable task;
        private final Runnable[] then;

        WaitTask(AlertDialog dialog, Runnable task, Runnable[] then) {
            this.dialog = dialog;
            this.task = task;
            this.then = then;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                task.run();
            } catch (Throwable t) {
                ErrorLogger.printIfPresent(t);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            AndroidUtils.dismissDialog(dialog);
            for (Runnable next : then) {
                next.run();
            }
        }
    }
}
