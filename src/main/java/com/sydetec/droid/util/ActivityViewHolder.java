/*
 * A ClickListenerBase bound to an Activity that passes its context and Provider straight to the
 * base and does nothing on click.
 */
package com.sydetec.droid.util;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.util.Provider;

final class ActivityViewHolder extends ClickListenerBase<Activity> {
    ActivityViewHolder(Activity context,Provider param) {
        super(context,param);
    }
    @Override protected void handleClick(View v) {
    }
}
