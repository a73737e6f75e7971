package com.sydetec.droid.util;

import android.app.Activity;
import android.view.View;

import com.sydetec.core.util.Action;
import com.sydetec.droid.common.view.ClickListenerBase;

/**
 * Holds an activity and an action for the click-listener base; clicks do nothing here.
 */
final class ActivityViewHolder extends ClickListenerBase<Activity> {
    ActivityViewHolder(Activity context,Action param) {
        super(context,param);
    }
    @Override protected void onClick(View v) {
    }
}
