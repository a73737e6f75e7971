package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.LatoEditText;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.ProductKeyClick;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.util.Provider;

/**
 * Product key entry. The renew flag tells a renewal from a first registration, which also runs
 * the startup steps once the key is accepted.
 */
class LicenseKeyPage extends ToolbarScreen {
    private final boolean renew;

    LicenseKeyPage(ScreenSlot<MainActivity> previousSlot,
                   String title,
                   Provider<TimedTracker> analytics,
                   boolean renew) {
        super(previousSlot, title, false, analytics);
        this.renew = renew;
    }

    protected View renderView(MainActivity activity, Void data, Boolean firstTimeShow) {
        showBaseToolbar(activity);
        View view = AndroidUtils.inflateView(activity, R.layout.enter_license_key);
        LatoEditText keyInput = (LatoEditText) view.findViewById(R.id.prodkeyInput);
        view.findViewById(R.id.prodkeySubmit).setOnClickListener(new ProductKeyClick(activity, view, keyInput, renew));
        return view;
    }

    @Override
    protected View createView(Activity activity, Object data, Boolean firstTimeShow) {
        return renderView((MainActivity) activity, (Void) data, firstTimeShow);
    }
}
