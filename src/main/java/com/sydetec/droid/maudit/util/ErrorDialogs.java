/*
 * Shows an "Error" dialog with the given message. Its OK button runs the callback through
 * RunnableClickListener, and a null callback means OK runs nothing.
 */
package com.sydetec.droid.maudit.util;

import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;

public class ErrorDialogs {
    public static void showErrorDialog(MainActivity activity, String errorMsg, Runnable callback){
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setTitle("Error").setMessage(errorMsg).setPositiveButton("OK", new RunnableClickListener(callback)).show();
    }
}
