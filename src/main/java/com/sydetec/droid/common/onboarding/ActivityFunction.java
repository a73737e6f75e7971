/*
 * Turns an activity-bound computation into a Mapper: apply runs the subclass's compute inside
 * runGuarded, with the optional tracker timing each call.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Mapper;
import com.sydetec.util.Provider;

public abstract class ActivityFunction<A extends Activity,X,Y> extends BaseScreen<A> implements Mapper<X,Y> {
    public ActivityFunction(A activity){
        super(activity, null, null);
    }

    public ActivityFunction(A activity, Provider<TimedTracker> progressTracker){
        super(activity, null, progressTracker);
    }

    @Override
    final public Y apply(X input) {
        // The unchecked cast trusts compute's return type; when compute throws, runGuarded logs
        // the error and this returns null.
        return (Y)runGuarded(new ActivityFunctionCall(this,input));
    }

    protected abstract Y compute(X input);
}
