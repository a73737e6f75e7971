/*
 * Receives the date chosen in the dialog opened by BirthDateClick and writes it, formatted with
 * DateUtils.dateFormat(), into that click's dateView.
 */
package com.sydetec.droid.maudit.screens;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.sydetec.droid.util.DateUtils;

import java.util.Calendar;

class BirthDatePickerListener implements DatePickerDialog.OnDateSetListener {
    final BirthDateClick outer;

    BirthDatePickerListener(BirthDateClick outer) {
        this.outer = outer;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current time and replaces only year, month and day. monthOfYear is
        // zero-based, the same as Calendar.MONTH.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String datein = DateUtils.dateFormat().format(c.getTimeInMillis());
        // BirthDateClick parses this text on its next click, so it must stay in the same format.
        outer.dateView.setText(datein);
    }
}
