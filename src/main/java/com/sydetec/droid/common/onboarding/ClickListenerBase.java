/*
 * Base for click handlers: the final onClick wraps each click in a ClickCallback and passes it to
 * BaseScreen's runGuarded; the callback checks canHandleClick and then calls handleClick.
 * Subclasses implement handleClick and can override canHandleClick, which accepts every click by
 * default.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.view.View;

import java.io.IOException;
import java.text.ParseException;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;

public abstract class ClickListenerBase<A extends Activity> extends BaseScreen<A> implements View.OnClickListener {
    public ClickListenerBase(A activity){
        super(activity,null,null);
    }

    public ClickListenerBase(A activity, Provider<TimedTracker> tracker){
        super(activity,null,tracker);
    }

    protected abstract void handleClick(View view) throws IOException, ParseException;

    protected boolean canHandleClick(){ return true; }
    
    @Override
    public final void onClick(View view){
        runGuarded(new ClickCallback(this,view));
    }
}
