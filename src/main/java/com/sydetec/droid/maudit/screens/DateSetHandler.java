package com.sydetec.droid.maudit.screens;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.sydetec.droid.util.FormatFactory;

import java.util.Calendar;

/**
 * Gets the date the user picks in the dialog and writes it, formatted, into the owning listener's
 * date field.
 */
class DateSetHandler implements DatePickerDialog.OnDateSetListener{
  final DatePickerClickListener owner;
  
  DateSetHandler(DatePickerClickListener owner){
    this.owner = owner;
  }
  
  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int day) {
    // getInstance() starts at the current moment, so only the date fields change and the time of
    // day stays the current one.
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, year);
    // The dialog's month is zero-based like Calendar.MONTH, so a March pick arrives as 2 and is
    // stored as 2.
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DATE, day);
    String date = FormatFactory.dateFormat().format(calendar.getTimeInMillis());
    owner.dateField.setText(date);
  }
}
