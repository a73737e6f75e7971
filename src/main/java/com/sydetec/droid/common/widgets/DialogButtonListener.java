/*
 * Handles clicks on the dialog's single button: it dismisses the dialog, then forwards the click
 * to the listener stored on the builder.
 */
package com.sydetec.droid.common.widgets;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.sydetec.droid.util.AndroidUtils;

class DialogButtonListener implements View.OnClickListener {
    final DialogBuilder builder;
    final AlertDialog dialog;
    final Button button;
    
    DialogButtonListener(DialogBuilder builder, AlertDialog dialog,Button button) {
        this.builder = builder;
        this.dialog = dialog;
        this.button = button;
    }
    
    @Override
    public void onClick(View v) {
        AndroidUtils.dismissDialog(this.dialog);
        // The builder's listener is read at click time, so a later setButton call on the same
        // builder changes what runs. It receives the button, not v.
        if (builder.buttonListener != null) {
            builder.buttonListener.onClick(this.button);
        }
    }
}
