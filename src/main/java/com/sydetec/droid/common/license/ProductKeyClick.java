package com.sydetec.droid.common.license;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.registry.AppConfiguration;
import com.sydetec.droid.util.UiUtils;
import com.sydetec.util.StringUtils;

/**
 * Validates a product key typed into keyInput when the button is clicked. An empty key shows an
 * error dialog with a retry option, and a non-empty key shows a blocking progress dialog and runs
 * a LicenseActivator. That activator's result goes to a LicenseResultHandler that shares the same
 * dialog, key and success settings.
 */
class ProductKeyClick extends ClickListenerBase<Activity> {

	private final Runnable onSuccess;
	private final boolean dismissOnSuccess;
	private final AppConfiguration keyValidator;
	private final EditText keyInput;
	ProductKeyClick(final Activity activity, final Runnable onSuccess, final boolean dismissOnSuccess, final AppConfiguration keyValidator, final EditText keyInput){
    	super(activity);
    	this.onSuccess = onSuccess;
    	this.dismissOnSuccess = dismissOnSuccess;
    	this.keyValidator = keyValidator;
    	this.keyInput = keyInput;
	}

	@Override
    protected void handleClick(View v) {
    	// The text is read at click time, so it reflects whatever the user typed last.
    	String key = keyInput.getText().toString();
    	if (StringUtils.isEmpty(key)){
    		// onSuccess and dismissOnSuccess are passed on so the retry path behaves like the
    		// original request.
    		LicenseHelper.showErrorDialogWithRetry(
    			activity, 
    			"Please specify your product key", 
    			onSuccess, 
    			dismissOnSuccess
    		);
    	} else {
	        AlertDialog dialog = UiUtils.showAlertDialog(activity, "Validating Key. Please wait..", true);
	        // The same progress dialog goes to the activator and to the result handler, and the
	        // final false flag differs from ForceRenewClick, which passes true.
	        final LicenseActivator licenseActivator = new LicenseActivator<>(
	        	activity, 
	        	dialog, 
	        	key, 
	        	keyValidator.wrapRunnable(onSuccess), 
	        	new LicenseResultHandler(
	        		activity, 
	        		dialog, 
	        		key, 
	        		keyValidator, 
	        		onSuccess, 
	        		dismissOnSuccess
	        	), 
	        	false
	        );
	        licenseActivator.execute((Object[]) null);
    	}
    }
}
