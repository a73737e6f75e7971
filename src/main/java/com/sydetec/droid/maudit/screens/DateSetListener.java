/*
 * Writes the date chosen in a DatePickerDialog back into the date field of the
 * ShowDatePickerListener that opened it. It uses the same FormatFactory date format that listener
 * parses, so the field can be read again on the next click.
 */
package com.sydetec.droid.maudit.screens;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.sydetec.droid.util.FormatFactory;

import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final ShowDatePickerListener owner;

    DateSetListener(ShowDatePickerListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // monthOfYear is zero-based, as Calendar.MONTH is, so it is passed through unchanged.
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH,dayOfMonth);
        String dateStr = FormatFactory.dateFormat().format(c.getTimeInMillis());
        owner.dateField.setText(dateStr);
    }
}
