/*
 * Flips the checked state of the given CheckBox whenever the view it listens on is clicked, so
 * another view, such as a label or row, can toggle that box.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;
import android.widget.CheckBox;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class CheckBoxToggleClick extends ClickListenerBase<MainActivity> {
    private final CheckBox checkBox;

    CheckBoxToggleClick(MainActivity parent, CheckBox checkBox) {
        super(parent);
        this.checkBox = checkBox;
    }

    @Override
    protected void handleClick(View view) {
        checkBox.setChecked(!checkBox.isChecked());
    }
}
