package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sydetec.droid.maudit.app.MainActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * The data usage of one day: mobile, Wi-Fi and roaming lists, each with arrows to the day before
 * and, for a past day, the day after.
 */
public enum DayLogView {
	Recent;

	/**
	 * Loads the three lists of the given day in the background. The dialog is dismissed when the
	 * loads finish.
	 */
	public void showDay(final MainActivity activity, final AlertDialog dialog, final Calendar day) {
		final Date date = day.getTime();
		final Calendar today = Calendar.getInstance();
		// The day after is offered only for days before today.
		final boolean past = day.get(Calendar.YEAR) < today.get(Calendar.YEAR)
				|| (day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR));
		final View.OnClickListener previous = new PreviousDayClickListener(activity, date, dialog);
		final View.OnClickListener next = new NextDayClickListener(activity, date, dialog);
		new MobileUsageTask(activity, dialog, true, previous, next, past, true).execute(date);
		new WifiUsageTask(activity, dialog, true, previous, next, past, true).execute(date);
		new RoamingUsageTask(activity, dialog, true, previous, next, past, true).execute(date);
	}
}
