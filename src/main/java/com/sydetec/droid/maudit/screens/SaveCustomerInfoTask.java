/*
 * Checks the entered customer with the server, then finishes the customer info flow.
 * runInBackground calls fetchResult, which asks the HTTP service for the customer by the e-mail
 * passed in as customerId. onResult casts the reply to a String and hands it to onSaved, which
 * dismisses the progress dialog. On failure onSaved shows an error dialog. Otherwise it stores IDs
 * and settings, reruns startup and shows the red home screen.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.widget.EditText;

import com.sydetec.core.data.model.CustomerRecord;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.onboarding.ScreenAsyncTask;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.util.AndroidUtils;

import java.io.IOException;

class SaveCustomerInfoTask extends ScreenAsyncTask<MainActivity,Object,Object,Object> {
    private final String customerId;
    private final AlertDialog progressDialog;

    SaveCustomerInfoTask(MainActivity activity,
                         String customerId,
                         AlertDialog progressDialog) {
        // The two null arguments are passed unchanged to ScreenAsyncTask.
        super(activity, null, null);
        this.customerId = customerId;
        this.progressDialog = progressDialog;
    }

    @Override
    protected Object runInBackground(Object[] args) throws IOException {
        return fetchResult(args);
    }

    @Override
    protected void onResult(Object result) {
        onSaved((String)result);
    }


    /**
     * The parameter shadows the field. The settings below get the field, which is the value the
     * task was built with, while the customer record gets this server reply.
     */
    protected void onSaved(String customerId) {
        AndroidUtils.dismissDialog(progressDialog);
        // failed is a flag from ScreenAsyncTask. On failure nothing is stored, and the user stays
        // on the form to try again.
        if(failed){
            AlertDialogBuilder aldb = new AlertDialogBuilder(activity);
            aldb.setTitle("Error").setMessage("There was an error. Please try again later")
            .setPositiveButton("OK", null).setNegativeButton("Cancel",null).setCancelable(false);
            aldb.show();
        }else {
            AuditApp.getSettings().setCustomerId(this.customerId);
            CustomerRecord rep = new CustomerRecord();
            // load, unlike find in SaveCustomerInfoClick, is used here because that click has
            // already saved a record. The code calls setCustomerId on it directly.
            CustomerRecord cr = (CustomerRecord) ReportApiHolder.getInstance().load(new Query(rep, null, null));
            cr.setCustomerId(customerId);
            ReportApiHolder.getInstance().save(cr);
            // The customer info flag (LicenseActivity's) is set only after the record is saved.
            AuditApp.getSettings().setRedCustomerInfoDone(true);
            // The zip field is the focus target for hiding the keyboard, so it must still exist in
            // the current layout.
            AndroidUtils.hideKeyboard(activity,(EditText)activity.findViewById(R.id.zip));
            // Startup runs again with false before the red home screen is shown.
            activity.startupRunnable(false).run();
            ScreenRegistry.redHome.show(activity);
        }
    }

    protected String fetchResult(Object... args) throws IOException {
        return HttpServiceHolder.getService().fetchCustomer(customerId);
    }
}
