/*
 * Makes part of a text clickable, so that tapping it opens the terms screen in the stored
 * activity.
 */
package com.sydetec.droid.common.onboarding;

import android.text.style.ClickableSpan;
import android.view.View;

class EulaLinkSpan extends ClickableSpan {
    final FeaturesScreen owner;
    final android.support.v7.app.AppCompatActivity activity;
    EulaLinkSpan(FeaturesScreen owner, android.support.v7.app.AppCompatActivity activity){
        this.owner = owner;
        this.activity = activity;
    }
    /**
     * Fires only when the hosting TextView has LinkMovementMethod set, as FeaturesScreen does.
     */
    @Override public void onClick(View v) {
        Screens.TERMS_SCREEN.show(activity);
    }
}
