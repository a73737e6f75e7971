/*
 * Handles the features screen's continue button the same way as the EULA OK button: it records
 * acceptance first, then opens the register screen.
 */
package com.sydetec.droid.common.onboarding;

import android.view.View;

import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.eventcodes.EventSource;

class FeaturesOkListener<X extends android.support.v7.app.AppCompatActivity> extends ClickListenerBase<X> {
    FeaturesOkListener(X activity) {
        // Only the event source differs from EulaOkListener.
        super(activity, EventSource.CLICK_FEATURES_OK);
    }

    @Override protected void handleClick(View v) {
        DeviceState.getInstance().setEulaAccepted();
        Screens.REGISTER_SCREEN.show(activity);
    }
}
