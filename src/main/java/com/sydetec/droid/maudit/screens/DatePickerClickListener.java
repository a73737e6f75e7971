/*
 * Opens a date-picker dialog set to the date in a text field. When the user confirms,
 * DateSetHandler writes the chosen date back into the same field. Both sides use
 * FormatFactory.dateFormat(), so the field always holds text this listener can parse on the next
 * tap. The field starts out holding today's date.
 */
package com.sydetec.droid.maudit.screens;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.FormatFactory;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

class DatePickerClickListener extends ClickListenerBase<MainActivity> {
  /**
   * Held only to tie the listener to its screen; the click path does not read it.
   */
  final PhoneRegistrationScreen outer;
  /**
   * The field is read here and written by DateSetHandler, so they share its text as state.
   */
  final LatoTextView dateField;
  DatePickerClickListener(PhoneRegistrationScreen outer, MainActivity mActivity,LatoTextView dateView) {
    super(mActivity);
    this.outer = outer;
    this.dateField = dateView;
  }

  @Override
  @SuppressLint("NewApi")
  protected void handleClick(View view) throws ParseException {
    Calendar cal = Calendar.getInstance();
    DateFormat sdf = FormatFactory.dateFormat();
    Date date = sdf.parse(dateField.getText().toString());
    // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the fields can be passed
    // unchanged.
    cal.setTimeInMillis(date.getTime());
    DatePickerDialog dialog = new DatePickerDialog(activity,
          new DateSetHandler(this), cal.get(Calendar.YEAR),
          cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
    // Show only the spinners where the calendar view is available
    if(AndroidUtils.isSdkAtLeast(11)){
      dialog.getDatePicker().setCalendarViewShown(false);
    }
    dialog.show();
  }
}
