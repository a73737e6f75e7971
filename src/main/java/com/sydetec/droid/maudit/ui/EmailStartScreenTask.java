/*
 * Builds the email start screen's DialogFactory from the icon and logo resources that AppLabels
 * resolves against the activity.
 */
package com.sydetec.droid.maudit.ui;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.onboarding.ActivityFunction;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.startup.DialogFactory;
import com.sydetec.droid.maudit.app.MainActivity;

public class EmailStartScreenTask extends ActivityFunction {

    public EmailStartScreenTask(MainActivity activity) {
        super(activity,EventSource.VIEW_STARTSCREEN_EMAIL);
    }

    protected DialogFactory buildEmailScreen(Void args){
        return new DialogFactory(
                AppLabels.Icon.getResource(activity),
                AppLabels.Logo.getResource(activity)
        );
    }

    @Override
    protected Object compute(Object args){
        // The argument is cast to Void, so the only value accepted is null.
        return buildEmailScreen((Void)args);
    }
}
