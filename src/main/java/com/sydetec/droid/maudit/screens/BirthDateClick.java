/*
 * Opens a date picker for the birth-date field, starting from the date currently shown there.
 * handleClick parses the field's text with DateUtils.dateFormat() and splits it into year, month
 * and day for a DatePickerDialog. BirthDatePickerListener then writes the chosen date back into
 * the same field, so the text always round-trips through one format.
 */
package com.sydetec.droid.maudit.screens;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.DateUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

class BirthDateClick extends ClickListenerBase<MainActivity> {
    final CustomerInfoScreen outer;
    final LatoTextView dateView;

    BirthDateClick(CustomerInfoScreen outer, MainActivity activity, LatoTextView dateView) {
        super(activity);
        this.outer = outer;
        this.dateView = dateView;
    }

    @Override
    protected void handleClick(View view) throws ParseException {
        // If the text does not match DateUtils.dateFormat(), parse throws ParseException out of
        // handleClick and no dialog opens.
        Date d = DateUtils.dateFormat().parse(dateView.getText().toString());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(d.getTime());
        // Calendar.MONTH and the dialog's month are both zero-based, so the value passes through
        // unchanged.
        DatePickerDialog datepick = new DatePickerDialog(activity,
                new BirthDatePickerListener(this),
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        // getDatePicker exists only from API 11. Hiding the calendar view there leaves only the
        // spinner controls.
        if(AndroidUtils.isSdkAtLeast(11)){
            DatePicker dpk =datepick.getDatePicker();
            dpk.setCalendarViewShown(false);
        }
        datepick.show();
    }
}
