/*
 * Returns to the register screen when the email form's cancel button is clicked, and tags the
 * click with its event source.
 */
package com.sydetec.droid.common.onboarding;

import android.view.View;

import com.sydetec.eventcodes.EventSource;

class CancelRegisterListener<X extends android.support.v7.app.AppCompatActivity> extends ClickListenerBase<X> {
    CancelRegisterListener(X activity) {
        super(activity, EventSource.CLICK_ENTER_EMAIL_CANCEL);
    }

    @Override protected void handleClick(View v) {
        // Passes null input and sets reverse to true when it calls display.
        Screens.REGISTER_SCREEN.display(activity, null, true);
    }
}
