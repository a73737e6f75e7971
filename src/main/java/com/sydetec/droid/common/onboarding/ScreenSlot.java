/*
 * Describes a screen in the onboarding flow: how to show or display it, build its click listener,
 * process input and react once its view is ready.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;

public interface ScreenSlot<A extends Activity> {
    ScreenSlot<A> getNext();
    Object getParams();
    /**
     * The one-argument show is abstract; the three-argument show below is a default that forwards
     * to display.
     */
    void show(A activity);
    void display(A activity, Object input, Boolean reverse);
    ClickListenerBase<A> create(A activity, Provider<TimedTracker> progressTracker, Boolean reverse);
    boolean isSkippable();
    boolean isAvailable(A activity);
    Object process(Object input);
    void onViewReady(Activity activity, Boolean reverse, View view);

    // Other names the callers use for display, show and create
    default void show(A activity, Object input, Boolean reverse){ display(activity, input, reverse); }
    /**
     * The three-argument forms all forward to display and the one-argument forms to show, so
     * overriding those two changes every alias at once.
     */
    default void open(A activity){ show(activity); }
    default void open(A activity, Object input, Boolean reverse){ display(activity, input, reverse); }
    default void openWith(A activity, Object input, Boolean reverse){ display(activity, input, reverse); }
    default void showScreen(A activity, Object input, Boolean reverse){ display(activity, input, reverse); }
    default void showWithArgs(A activity, Object input, Boolean reverse){ display(activity, input, reverse); }
    default void reload(A activity, Object input, Boolean reverse){ display(activity, input, reverse); }
    default void launch(A activity){ show(activity); }
    default void titleFor(A activity){ show(activity); }
    /**
     * Both listener aliases return exactly what create returns.
     */
    default ClickListenerBase<A> createClickListener(A activity, Provider<TimedTracker> progressTracker, Boolean reverse){ return create(activity, progressTracker, reverse); }
    default ClickListenerBase<A> createAction(A activity, Provider<TimedTracker> progressTracker, Boolean reverse){ return create(activity, progressTracker, reverse); }
}
