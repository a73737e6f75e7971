/*
 * A Runnable that shows the given AlertDialog when run, so showing a dialog can be passed anywhere
 * a Runnable is expected. The OptionsClickHandler reference is only stored.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;

class ShowDialogRunnable implements Runnable {
    final OptionsClickHandler outer;
    final AlertDialog dialog;

    ShowDialogRunnable(OptionsClickHandler outer,
                       AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.show();
    }
}
