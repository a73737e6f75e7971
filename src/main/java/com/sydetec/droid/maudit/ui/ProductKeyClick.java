/*
 * Starts product key activation from the registration or renewal view. It reads the key, shows a
 * wait dialog and runs LicenseActivator with KeyValidatedRunnable for success and
 * KeyValidationCallback for the result, both holding this object.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.license.LicenseActivator;
import com.sydetec.droid.common.widgets.LatoEditText;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.UiUtils;

public class ProductKeyClick extends ClickListenerBase<MainActivity> {
    private final View          view;
    /**
     * KeyValidatedRunnable uses it to hide the keyboard; the key itself is read from prodkeyInput
     * in the view.
     */
    final LatoEditText keyInput;
    /**
     * False for first registration, which makes KeyValidatedRunnable run the startup routine; true
     * for renewal. It also picks the analytics event.
     */
    final boolean      renew;

    public ProductKeyClick(final MainActivity activity, final View valView,
            final LatoEditText valKeyInput, final boolean valRenew) {
        super(activity, valRenew ? AnalyticsEvent.CLICK_RENEWLICENSE
                : AnalyticsEvent.CLICK_REGISTERLICENSE);
        this.view = valView;
        this.keyInput = valKeyInput;
        this.renew = valRenew;
    }

    @Override
    protected void handleClick(View v) {
        String newPrdKey = ((EditText) this.view.findViewById(R.id.prodkeyInput)).getText().toString();
        // An empty key stops here with an error and no wait dialog.
        if (StringUtils.isEmpty(newPrdKey)) {
            AppUtils.showError(activity, "Please specify your product key");
        }
        else {
            // The same wait dialog goes to the callback and the activator, so a forced retry works
            // with it too.
            final AlertDialog pd = UiUtils.showAlertDialog(this.activity, "Validating Key. Please wait..", false);
            pd.show();
            Runnable onValid = new KeyValidatedRunnable(this);
            KeyValidationCallback validationCB = new KeyValidationCallback(this, pd, newPrdKey, onValid);
            // The false flag marks a normal, unforced attempt; ForceRenewClick passes true.
            new LicenseActivator<>(activity, pd, newPrdKey, onValid, validationCB, false).execute((Object[]) null);
        }
    }
}
