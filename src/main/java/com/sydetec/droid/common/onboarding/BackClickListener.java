/*
 * Click handler that finishes the activity, registered with the CLICK_REGISTERBACK event source.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.registry.ToolbarHost;
import com.sydetec.eventcodes.EventSource;

class BackClickListener <X extends Activity> extends ClickListenerBase<X> {
    private final ToolbarHost toolbarHost;
    BackClickListener(X activity, ToolbarHost toolbarHost) {
        super(activity, EventSource.CLICK_REGISTERBACK);
        this.toolbarHost = toolbarHost;
    }

    @Override
    protected void handleClick(View view) {
        activity.finish();
        // Called after finish so it applies to this closing: 0 means no enter animation, and the
        // exit animation is the id the toolbar host returns.
        activity.overridePendingTransition(0, toolbarHost.getToolbarLayoutId());
    }
}
