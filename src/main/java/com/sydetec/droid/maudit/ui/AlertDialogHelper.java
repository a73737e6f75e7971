/*
 * Attaches a DialogSizer as the show listener before showing the dialog, so its height is fitted
 * to the given view when it appears.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sydetec.droid.maudit.app.MainActivity;

public class AlertDialogHelper {

    static void showDialog(MainActivity activity, AlertDialog appsAlert, View view) {
        appsAlert.setOnShowListener(new DialogSizer(view,activity,appsAlert));
        appsAlert.show();
    }
}
