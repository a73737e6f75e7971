/*
 * Shows a dialog for entering a voucher code and keeps the dialog's text field in voucherField.
 * VoucherSubmitClick reads that field when OK is pressed, so the two classes share it. The field
 * is null until the first click and is replaced on every click, so a submit always reads the most
 * recently shown dialog.
 */
package com.sydetec.droid.common.license;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.registry.AppConfiguration;
import com.sydetec.droid.common.registry.AppConfigurationHolder;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.util.AndroidUtils;

public class EnterVoucherClick extends ClickListenerBase<Activity> {
	EditText voucherField;
	protected EnterVoucherClick(Activity activity){
		super(activity);
	}
	
	@Override
	protected void handleClick(View v){
		AlertDialogBuilder builder = new AlertDialogBuilder(activity);
		AppConfiguration appConfig = AppConfigurationHolder.getAppConfiguration();
		// The layout resource id and the text field id both come from the app configuration, not
		// from constants.
		final View view = AndroidUtils.inflateView(activity, appConfig.getColorPrimary());
		voucherField = (EditText) view.findViewById(appConfig.getColorAccent());
		builder.setTitle("Enter Voucher")
			.setView(view)
			.setPositiveButton("OK", new VoucherSubmitClick(activity, this))
			.setNeutralButton("CANCEL", null)
			.show();
	}
}
