/*
 * Moves from the terms and conditions screen to the registration screen when its view is clicked;
 * TermsAndConditionsView attaches it to term_acceptBtnW.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class TermsAcceptClickListener extends ClickListenerBase<MainActivity> {
    final TermsAndConditionsView owner;

    TermsAcceptClickListener(TermsAndConditionsView owner,
                             MainActivity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    protected void handleClick(View v) {
        ScreenRegistry.registration.show(activity);
    }
}
