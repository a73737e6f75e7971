package com.sydetec.droid.common.license;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.util.UiUtils;
import com.sydetec.util.StringUtils;

/**
 * The OK handler of the voucher dialog. It reads the code from the EnterVoucherClick's current
 * field, rejects an empty code with an error dialog, and otherwise shows a progress dialog and
 * runs a VoucherFetchTask. That task dismisses the progress dialog when it finishes.
 */
class VoucherSubmitClick extends ClickListenerBase<Activity> {
	private final EnterVoucherClick voucherDialog;
	VoucherSubmitClick(Activity activity, EnterVoucherClick voucherDialog){
		super(activity);
		this.voucherDialog = voucherDialog;
	}
	
	@Override
    protected void handleClick(final View v) {
        // The field belongs to the dialog most recently shown by EnterVoucherClick.
        String code = voucherDialog.voucherField.getText().toString();
        if (StringUtils.isEmpty(code)){
            LicenseHelper.showErrorDialog(
                activity, 
                "Voucher code can't be empty"
            );
        } else {
            try {
                // The progress dialog is shown before the task starts, and the task dismisses it
                // in onPostExecute.
                final VoucherFetchTask voucherFetchTask = new VoucherFetchTask(
                    activity, 
                    UiUtils.showAlertDialog(activity, "Fetching Product..", true), 
                    code
                );
                voucherFetchTask.execute((Object[]) null);
            } catch(Exception ex){ getLogger().error(ex); }
        }
    }
}
