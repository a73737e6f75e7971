/*
 * Click handler for a dialog with two checkboxes that runs the subclass's onConfirm only after
 * validation passes. A click calls validateOptions. When both boxes are unchecked, it shows an
 * error dialog, handing it a ShowDialogRunnable made from this handler and the dialog, and
 * onConfirm is skipped.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.ErrorDialogs;

abstract
class OptionsClickHandler extends ClickListenerBase<MainActivity> {

	protected final android.app.AlertDialog dialog;
	protected final android.widget.CheckBox  firstOption;
	protected final android.widget.CheckBox  secondOption;

	public OptionsClickHandler(MainActivity _context, Provider<TimedTracker> _cb, android.app.AlertDialog _dialog,
							   android.widget.CheckBox _first, android.widget.CheckBox _second) {
		super(_context, _cb);
		dialog =_dialog;
		firstOption =_first;
		secondOption =_second;
	}

	@Override
	protected final void handleClick(View _v) {
		boolean isValidated = validateOptions(activity, dialog,
																		firstOption, secondOption);
		// validateOptions returns true when it reported an error, so the negation means the input
		// is acceptable.
		if(!isValidated)
			onConfirm();
	}
	protected abstract void onConfirm();

    protected boolean validateOptions(final MainActivity activity,
			                                         final android.app.AlertDialog dialog,
			                                         android.widget.CheckBox _option1,
			                                         android.widget.CheckBox _option2) {
		// True only when both boxes are unchecked. One checked box, either one, leaves it false,
		// and no dialog appears.
		boolean showDialog = false;

		if(!_option1.isChecked() && !_option2.isChecked()) {
			showDialog = true;
		}

		if(showDialog) {
			ErrorDialogs.showErrorDialog(activity, "Please select at least one option", new ShowDialogRunnable(this,dialog));
		}

		return showDialog;
	}
}
