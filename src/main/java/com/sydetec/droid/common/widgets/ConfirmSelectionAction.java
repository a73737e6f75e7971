/*
 * On click, stores the adapter's checked array as the spinner's selection, then refreshes the
 * spinner's text.
 */
package com.sydetec.droid.common.widgets;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

class ConfirmSelectionAction extends ClickListenerBase {

    final MultiSpinner spinner;
    final MultiSelectAdapter selector;
    
    ConfirmSelectionAction(MultiSpinner spinner,Activity activity,MultiSelectAdapter selector) {
        super(activity);
        this.spinner = spinner;
        this.selector = selector;
    }
    
    @Override
    protected void handleClick(View v) {
        // The adapter's own array is assigned, not copied, so later row toggles change the
        // spinner's selection directly; assigning it first lets updateText reflect the new choice.
        spinner.selection = selector.getChecked();
        spinner.updateText();
    }
}
