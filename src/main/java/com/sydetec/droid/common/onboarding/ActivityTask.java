/*
 * Base for activity-bound work run as a Runnable: the final run wraps execute in an
 * ActivityTaskCallback and passes it to BaseScreen's runGuarded, so subclasses only implement
 * execute.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;

public abstract class ActivityTask<A extends Activity> extends BaseScreen<A> implements Runnable {
    public ActivityTask(A activity){
        super(activity,null,null);
    }

    public ActivityTask(A activity, Provider<TimedTracker> tracker){
        super(activity,null,tracker);
    }

    protected abstract void execute();

    @Override
    public final void run(){
      runGuarded(new ActivityTaskCallback(this));
    }
}
