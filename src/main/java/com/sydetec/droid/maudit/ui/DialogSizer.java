/*
 * Fits an AlertDialog's window height to its content when the dialog is shown. The height is the
 * view's height plus 40dp, capped at 80% of the screen height, and the width is left as wrap
 * content.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.UiUtils;

final
class DialogSizer implements DialogInterface.OnShowListener {
    final View view;
    final MainActivity activity;
    final AlertDialog dialog;

    DialogSizer(View view, MainActivity activity, AlertDialog appsAlert){
        this.view = view;
        this.activity = activity;
        this.dialog = appsAlert;
    }

    @Override
    public void onShow(DialogInterface dlg) {
        // Example: screen height 2000px gives a cap of 1600; a 1700px list plus 40dp at density 2
        // (80px) is 1780, so the dialog gets 1600.
        int listViewHeight = view.getHeight()+UiUtils.dpToPx(activity,40);
        int maxHeight = (int)(AndroidUtils.getScreenHeight(activity) * 0.80);
        int dialogHeight = Math.min(maxHeight,listViewHeight);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so only the height is fixed.
        dialog.getWindow().setLayout(-2,dialogHeight);
        Log.i(getClass().getSimpleName(), "lv height = "+listViewHeight);
        Log.i(getClass().getSimpleName(), "screen height = "+maxHeight);
    }
}
