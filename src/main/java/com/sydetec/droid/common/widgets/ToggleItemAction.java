/*
 * Handles clicks on one multi-select row: it flips that row's checkbox and records the new state
 * in the adapter's checked array at the row's position.
 */
package com.sydetec.droid.common.widgets;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

class ToggleItemAction extends ClickListenerBase {
    final CheckBox checkBox;
    final int position;
    final MultiSelectAdapter adapter;

    ToggleItemAction(MultiSelectAdapter adapter, Activity activity, CheckBox checkBox, int position) {
        super(activity);
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.position = position;
    }
    
    @Override
    protected void handleClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
        // Read after the toggle, so the array matches what the checkbox now shows.
        adapter.checked[position] = checkBox.isChecked();
    }
}
