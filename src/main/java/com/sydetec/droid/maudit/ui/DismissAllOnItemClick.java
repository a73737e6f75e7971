/*
 * Closes both dialogs of the permissions drill-down on any row click: the permissions dialog it
 * holds and the apps dialog kept by its PermItemClick parent.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.sydetec.droid.util.AndroidUtils;

class DismissAllOnItemClick implements AdapterView.OnItemClickListener {
    final PermItemClick parent;
    final AlertDialog dialog;

    DismissAllOnItemClick(PermItemClick parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> aadapter, View view, int index, long lid) {
        AndroidUtils.dismissDialog(dialog);
        // The parent's dialog field is the apps-by-group dialog created in PermGroupItemClick.
        AndroidUtils.dismissDialog(parent.dialog);
    }
}
