/*
 * Runs after a product key is accepted: hides the keyboard, runs the startup routine on first
 * registration only, then shows the home screen, reading its ProductKeyClick's package-visible
 * fields.
 */
package com.sydetec.droid.maudit.ui;

import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.util.AndroidUtils;

class KeyValidatedRunnable implements Runnable {
    final ProductKeyClick owner;

    KeyValidatedRunnable(final ProductKeyClick owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        AndroidUtils.hideKeyboard(owner.activity, owner.keyInput);
        if(owner.renew == false ){
            owner.activity.startupRunnable(true).run();
        }
        ScreenRegistry.homeRoot.show(owner.activity);
    }
}
