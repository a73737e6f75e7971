package com.sydetec.droid.maudit.rules;

import android.app.Activity;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.ActivityTask;
import com.sydetec.util.Provider;

/**
 * A list row action that runs on a click and is tracked under the given event.
 */
abstract class ClickTask<A extends Activity> extends ActivityTask<A> {
    @SuppressWarnings("unchecked")
    ClickTask(A activity, Provider event) {
        super(activity, (Provider<TimedTracker>) event);
    }
}
