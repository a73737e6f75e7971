/*
 * A click handler that runs a fixed Runnable, used as the OK button of the already-purchased
 * dialog.
 */
package com.sydetec.droid.common.license;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

final class RunnableClick extends ClickListenerBase<Activity> {
    final Runnable action;
    RunnableClick(final Activity activity, final Runnable action){
        super(activity);
        this.action = action;           
    }
    @Override
    protected void handleClick(final View v){
        // Runs without a null check, so the action given to the constructor must not be null.
        action.run();
    }
}
