/*
 * A click listener that moves to a given screen, passing the stored data and reverse flag to the
 * screen's display method.
 */
package com.sydetec.droid.common.ui;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.util.Provider;

class ScreenAction extends ClickListenerBase {
    final ScreenBase        owner;
    final ScreenSlot     screen;
    final Object             data;
    final Boolean            reverse;

    ScreenAction(ScreenBase owner, Activity activity, Provider progressTracker, ScreenSlot screen, Object data, Boolean reverse) {
        // The progress tracker goes to ClickListenerBase; data and reverse are fixed when the
        // listener is created, not read when it is clicked.
        super(activity, progressTracker);
        this.owner=owner;
        this.screen=screen;
        this.data=data;
        this.reverse=reverse;
    }

    @Override protected void handleClick(View v) {
        screen.display(activity, data, reverse);
    }
}
