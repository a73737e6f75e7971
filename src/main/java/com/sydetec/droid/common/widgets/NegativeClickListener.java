/*
 * Handles a click on the negative button of a dialog built by AlertDialogBuilder.
 */
package com.sydetec.droid.common.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.util.AndroidUtils;

class NegativeClickListener extends ClickListenerBase<Activity> {
    final AlertDialogBuilder dialogBuilder; 
    final AlertDialog      dialog; 
    final Button       button; 
    NegativeClickListener(AlertDialogBuilder dialogBuilder, Activity activity, AlertDialog dialog,Button button) {
        super(activity);
        this.dialogBuilder=dialogBuilder;
        this.dialog=dialog;
        this.button=button;
    }
    /**
     * Hides the keyboard for any EditText in the custom view, dismisses the dialog, then calls the
     * builder's current negative listener with the dialog's button, not the clicked view; with a
     * null listener the click only closes the dialog.
     */
    @Override
    protected void handleClick(View view) {
        dialogBuilder.hideKeyboard();
        AndroidUtils.dismissDialog(dialog);
        if (dialogBuilder.negativeListener != null){
            dialogBuilder.negativeListener.onClick(button);
        }//if
    }//handleClick()
}//end-of-NegativeClickListener
