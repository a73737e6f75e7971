package com.sydetec.droid.common.onboarding;

import android.app.Activity;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;

/**
 * Contract for one onboarding screen, shown on an activity of type A.
 */
public interface ScreenSlot<A extends Activity> {
    ScreenSlot<A> getNext();
    Object getParams();
    void show(A activity);
    void display(A activity, Object input, Boolean reverse);
    ClickListenerBase<A> create(A activity, Provider<TimedTracker> progressTracker, Boolean reverse);
    boolean isSkippable();
    boolean isAvailable(A activity);
    Object process(Object input);
}
