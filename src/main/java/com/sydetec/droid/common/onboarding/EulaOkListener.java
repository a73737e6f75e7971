/*
 * Records EULA acceptance when the terms screen's OK button is clicked, then opens the register
 * screen.
 */
package com.sydetec.droid.common.onboarding;

import android.view.View;

import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.eventcodes.EventSource;

class EulaOkListener<X extends android.support.v7.app.AppCompatActivity> extends ClickListenerBase<X> {
    EulaOkListener(X activity) {
        super(activity, EventSource.CLICK_EULA_OK);
    }

    @Override protected void handleClick(View v) {
        // Acceptance is stored before navigating, so the next screen already sees it.
        DeviceState.getInstance().setEulaAccepted();
        Screens.REGISTER_SCREEN.show(activity);
    }
}
