/*
 * Shared base for the click actions that lead to device-admin activation. It holds the
 * DeviceManager and offers three steps that subclasses call from handleClick. showPasswordDialog
 * asks for the parental password and hands the field to ParentalPasswordAction on OK. A wrong
 * entry leads to showWrongPasswordDialog, whose OK reopens the password dialog through
 * BadPasswordRetryAction. startAdminActivation sends the system device-admin request for the
 * policy's admin component.
 */
package com.sydetec.droid.maudit.ui;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.DeviceManager;
import com.sydetec.droid.util.UiUtils;

public abstract class AdminClickAction extends ClickListenerBase<MainActivity> {
	protected final DeviceManager policy;
	/**
	 * ek goes straight to the base listener, and policy is kept for the dialogs' follow-up actions
	 * and the admin intent.
	 */
	public AdminClickAction(MainActivity activity,Provider<TimedTracker> ek,DeviceManager policy) {
		super(activity,ek);
		this.policy = policy;
	}
	protected void showPasswordDialog() {
		AlertDialogBuilder ba = new AlertDialogBuilder(activity);
		LinearLayout ll = new LinearLayout(activity);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView message = new TextView(activity);
		message.setText("Please enter your parental control password");
		message.setTextColor(Color.BLACK);
		message.setPadding(0, 0, 0, UiUtils.dpToPx(activity, 10));
		ll.addView(message);

		// The field gets a numeric keyboard. Its text is read only when OK is pressed, by
		// ParentalPasswordAction, which keeps a reference to this same EditText.
		final EditText editText = new EditText(activity);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		editText.setHeight(UiUtils.dpToPx(activity, 40));
		editText.setPadding(UiUtils.dpToPx(activity, 7), 0, 0, 0);
		ll.addView(editText);

		ba.setIcon(AppLabels.Icon.getResourceId(activity)).setTitle("Enter Password").setView(ll);

		// Each showing builds a new ParentalPasswordAction bound to this dialog's field, so a
		// retry never reads an older dialog's text.
		ba.setPositiveButton("OK", new ParentalPasswordAction(activity,policy,editText)).
		   setNegativeButton("CANCEL", null);
		ba.show();
	}
	protected void showWrongPasswordDialog() {
		AlertDialogBuilder ba = new AlertDialogBuilder(activity);
		ba.setIcon(R.drawable.launcher_small).setTitle("Error!").setMessage("Incorrect Password. Please try again.").
				setPositiveButton("OK", new BadPasswordRetryAction(activity,policy)).
				setNegativeButton("CANCEL", null);
		ba.show();
	}
	protected void startAdminActivation(int requestCode) {
		getLogger().info("ADMIN: INSIDE CLICK LISTENER");
		final Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
		// The admin component comes from DeviceManager, so the system screen asks to activate
		// exactly that receiver.
		intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,policy.getAdminComponent());
		intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,"This permission is needed to provide access to antitheft features such as remote lock or wipe of the device.\n\nBefore uninstalling disable Admin from Settings -> Security -> Device Administrators");
		// The outcome returns to MainActivity's onActivityResult under requestCode; the callers in
		// this package pass 10.
		activity.startActivityForResult(intent, requestCode);
	}
}
