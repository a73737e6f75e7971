/*
 * Tile click handler for the history screen. It logs no analytics event and forwards its fixed tab
 * index to the owner's dispatchTabAction, passing the owner as the screen whose hooks run.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class TabClickListener extends ClickListenerBase<MainActivity> {
    private final TabbedDialogScreen owner;
    int tabIndex;

    TabClickListener(MainActivity act, TabbedDialogScreen owner, int index) {
        super(act, null);
        this.owner = owner;
        this.tabIndex = index;
    }

    @Override
    protected void handleClick(View view) {
        owner.dispatchTabAction(activity, owner, tabIndex);
    }
}
