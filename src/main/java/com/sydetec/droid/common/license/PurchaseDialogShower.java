package com.sydetec.droid.common.license;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sydetec.droid.common.onboarding.ActivityFunction;
import com.sydetec.droid.common.registry.AppConfiguration;
import com.sydetec.droid.common.registry.AppConfigurationHolder;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

class PurchaseDialogShower extends ActivityFunction {
    private AlertDialog dialog;

    PurchaseDialogShower(Activity activity, AlertDialog dialog) {
        super(activity);
        this.dialog = dialog;
    }

    /**
     * input must be a Boolean.
     */
    protected Object compute(Object input){
        return showPurchaseDialog((Boolean)input);
    }

    protected Void showPurchaseDialog(Boolean forceConfirmOffline){
        AlertDialogBuilder aDlg = new AlertDialogBuilder(this.activity);

        AppConfiguration licenseManager = AppConfigurationHolder.getAppConfiguration();
        // The layout and every view id come from AppConfiguration getters. An id that is absent
        // from the layout makes the calls below throw.
        View dialogView = AndroidUtils.inflateView(AppContext.getContext(),licenseManager.getMaxItems());
        // Created before the listeners, so that each one dismisses this dialog when its button is tapped.
        dialog = aDlg.setView(dialogView).create();
        dialogView.findViewById(
                licenseManager.getPageSize()).setOnClickListener(
                new ProceedClickListener(activity, dialog));
        TextView txtView = (TextView) dialogView.findViewById(licenseManager.getTimeoutMs());
        Button retryButton = (Button) dialogView.findViewById(licenseManager.getRetryCount());
        // Outside debug builds, the text view and retry button keep the visibility set by the
        // layout.
        if(licenseManager.isDebugBuild()) {
            txtView.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(new DismissClick(activity, new DismissDialogTask(activity, dialog)));
        }
        dialogView.findViewById(licenseManager.getSplashResId()).setOnClickListener(new RunAndDismissClick(activity,new DismissDialogTask(activity, dialog)));
        dialog.show();
        return null;
    }
}
