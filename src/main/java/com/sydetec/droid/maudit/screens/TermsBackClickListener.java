/*
 * Sends the terms and conditions screen's back click to the activity's onBackPressed;
 * TermsAndConditionsView attaches it to term_backBtnW.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class TermsBackClickListener extends ClickListenerBase<MainActivity> {
    final TermsAndConditionsView owner;

    TermsBackClickListener(TermsAndConditionsView owner,
                           MainActivity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    protected void handleClick(View v) {
        activity.onBackPressed();
    }
}
