package com.sydetec.droid.sos;

import android.app.Activity;

import com.sydetec.droid.common.onboarding.ScreenSlot;

/**
 * Shows a screen again with its saved state, to pick up changed settings.
 */
public class ReloadHelper<A extends Activity> {

    public void reload(A activity, ScreenSlot<A> screen) {
        screen.reload(activity, (Object) null, (Boolean) null);
    }
}
