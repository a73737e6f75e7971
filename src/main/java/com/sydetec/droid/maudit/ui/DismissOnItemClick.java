/*
 * Dismisses the single dialog it holds on any row click; the AppItemClick parent is stored but not
 * read here.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.sydetec.droid.util.AndroidUtils;

class DismissOnItemClick implements AdapterView.OnItemClickListener {
    final AppItemClick parent;
    final AlertDialog dialog;

    DismissOnItemClick(AppItemClick parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> aadapter, View view, int index, long lid) {
        AndroidUtils.dismissDialog(dialog);
    }
}
