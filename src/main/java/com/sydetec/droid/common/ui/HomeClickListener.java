/*
 * Makes a home or up click behave like the back button by calling onBackPressed on the stored
 * activity.
 */
package com.sydetec.droid.common.ui;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

public class HomeClickListener<A extends Activity> extends ClickListenerBase<A> {
    public HomeClickListener(A activity){
        super(activity);
    }

    @Override protected void handleClick(View v) {
        activity.onBackPressed();
    }
}
