/*
 * Closes the activity when the EULA is declined and replaces its exit animation.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.registry.ToolbarHost;
import com.sydetec.eventcodes.EventSource;

class EulaCancelListener<X extends Activity> extends ClickListenerBase<X> {
    private final ToolbarHost transition;

    EulaCancelListener(X activity, ToolbarHost transition) {
        super(activity, EventSource.CLICK_EULA_CANCEL);
        this.transition = transition;
    }
    @Override protected void handleClick(View v) {
        // overridePendingTransition must follow finish directly; 0 means no enter animation, and
        // the exit animation is the resource id returned by getToolbarLayoutId.
        activity.finish();
        activity.overridePendingTransition(0, transition.getToolbarLayoutId());
    }
}
