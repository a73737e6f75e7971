/*
 * Click handler for the toolbar navigation control. A click does whatever the activity's back
 * handling does.
 */
package com.sydetec.droid.maudit.config;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class BackClickListener extends ClickListenerBase<MainActivity> {
    final ToolbarFactory parent;
    BackClickListener(ToolbarFactory 
                      parent,
                      MainActivity a){
        super(a);
        this.parent = parent;
    }
    /**
     * Goes through onBackPressed, so any back handling the activity overrides also applies to this
     * click.
     */
    @Override
    protected void handleClick(View v){
        activity.onBackPressed();
    }
}
