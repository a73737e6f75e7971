/*
 * On click, copies previousSelection into the spinner's selection one entry at a time, without
 * refreshing the spinner's text.
 */
package com.sydetec.droid.common.widgets;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

class SelectAllAction extends ClickListenerBase {

    final MultiSpinner spinner;
    
    SelectAllAction(MultiSpinner spinner, Activity activity) {
        super(activity);        
        this.spinner = spinner;
    }
    
    @Override
    protected void handleClick(View v) {
        // Both arrays must be the same length, which holds when SpinnerDataObserver allocates
        // them.
        for (int i = 0; i < spinner.selection.length; i++)
            spinner.selection[i] = spinner.previousSelection[i];
    }
    
}
