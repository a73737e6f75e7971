/*
 * Runs as the success step once a product key is accepted. It hides the keyboard from the key
 * field, shows the home screen, then runs the activity's startup runnable with false.
 * ProductKeySubmitListener builds it with a null Provider and hands it to LicenseActivator as the
 * success action.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.BackgroundTask;
import com.sydetec.droid.common.widgets.LatoEditText;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;

class ActivationSuccessTask extends BackgroundTask {
    final ProductKeySubmitListener owner;

    final LatoEditText keyField;

    ActivationSuccessTask(ProductKeySubmitListener owner, Provider manageStartup, LatoEditText field) {
        super(manageStartup);
        this.owner = owner;
        keyField = field;
    }

    @Override
    protected void doWork() {
        AndroidUtils.hideKeyboard(owner.activity, keyField);
        ScreenRegistry.homeRoot.show(owner.activity);
        ((MainActivity)owner.activity).startupRunnable(false).run();
    }
}
