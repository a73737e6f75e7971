/*
 * Click handler that moves the day log back one day from the stored date. It shows the dialog,
 * then asks DayLogView.Recent to load the previous day into it.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

import java.util.Calendar;
import java.util.Date;

class PreviousDayClickListener extends ClickListenerBase<MainActivity> {
	
	private final Date date;
	private final AlertDialog dialog;
	
	PreviousDayClickListener(MainActivity activity, Date date, AlertDialog dialog) {
		super(activity);
		this.date = date;
		this.dialog = dialog;
	}
	@Override
	protected void handleClick(View v) {
		final Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Calendar rolls back across months and years, so 1 March becomes the last day of February
		// and 1 January becomes 31 December.
		cal.add(Calendar.DAY_OF_MONTH,-1);
		dialog.show();
		DayLogView.Recent.showDay(activity,dialog,cal);
	}
	
}
