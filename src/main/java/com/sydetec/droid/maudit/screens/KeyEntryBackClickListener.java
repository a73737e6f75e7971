/*
 * Takes the user from the product key screen to the buy-now screen when its view is clicked;
 * KeyEntryView attaches it to the whitelistIconId view.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class KeyEntryBackClickListener extends ClickListenerBase<MainActivity> {
    final KeyEntryView owner;

    KeyEntryBackClickListener(KeyEntryView owner,
                              MainActivity activity) {
        super(activity);
        this.owner = owner;

    }

    @Override
    protected void handleClick(View v) {
        ScreenRegistry.buyNow.show(activity);
    }
}
