/*
 * Declares the shared onboarding screen instances, one per screen; each is built once when the
 * interface is initialized and reused for every activity.
 */
package com.sydetec.droid.common.onboarding;

import com.sydetec.eventcodes.EventSource;

public interface Screens {
    ScreenSlot<android.support.v7.app.AppCompatActivity> FEATURES_SCREEN       = new FeaturesScreen<android.support.v7.app.AppCompatActivity>(null, "Features", EventSource.VIEW_FEATURE_SCREEN);
    /**
     * FEATURES_SCREEN must stay declared above this line: interface fields initialize in textual
     * order, so a later declaration would still be null here.
     */
    ScreenSlot<android.support.v7.app.AppCompatActivity> TERMS_SCREEN          = new TermsScreen<android.support.v7.app.AppCompatActivity>(FEATURES_SCREEN, "Terms and Conditions", EventSource.VIEW_EULA);
    ScreenSlot<android.support.v7.app.AppCompatActivity> REGISTER_SCREEN       = new RegisterScreen<android.support.v7.app.AppCompatActivity>(null, "Register", EventSource.VIEW_REGISTER);
    ScreenSlot<android.support.v7.app.AppCompatActivity> REGISTER_EMAIL_SCREEN = new RegisterEmailScreen<android.support.v7.app.AppCompatActivity>(REGISTER_SCREEN, "Register", EventSource.VIEW_REG_EMAIL);
}
