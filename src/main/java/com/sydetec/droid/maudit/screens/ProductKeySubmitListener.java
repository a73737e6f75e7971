/*
 * Submits the product key typed on KeyEntryView. On click it reads the key from the
 * suspectHelpTitleId field and rejects an empty key with an error dialog. Otherwise it shows a
 * waiting dialog and starts LicenseActivator, with an ActivationSuccessTask for success and a
 * ProductKeyValidationCallback for failures.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.license.LicenseActivator;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.LatoEditText;
import com.sydetec.droid.maudit.admin.ResourceIds;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.UiUtils;

class ProductKeySubmitListener extends ClickListenerBase<MainActivity> {
    final KeyEntryView owner;
    final LinearLayout layout;

    ProductKeySubmitListener(KeyEntryView owner,
                           MainActivity activity, LinearLayout inputProductKeyLayout) {
        super(activity);
        this.owner = owner;

        layout = inputProductKeyLayout;
    }

    @Override
    protected void handleClick(View v) {
        LatoEditText editView = (LatoEditText) layout.findViewById(ResourceIds.suspectHelpTitleId);
        String key = editView.getText().toString();
        if(StringUtils.isEmpty(key)) {
            UiUtils.showErrorDialog(activity,"Please enter product key");
        } else {
            // The same dialog goes to both the callback and the activator, so a forced renewal
            // from the Confirm dialog reuses it.
            AlertDialog dialog = UiUtils.showAlertDialog(activity, "Validating.. Please wait", true);
            // The success task gets a null Provider and the edit field whose keyboard it hides.
            ActivationSuccessTask onSuccess = new ActivationSuccessTask(this, null, editView);
            ProductKeyValidationCallback callback = new ProductKeyValidationCallback(this, dialog, key, onSuccess);
            new LicenseActivator<>(activity, dialog, key, onSuccess, callback, false).execute((Object[]) null);
        }
    }
}
