/*
 * Opens a date picker seeded from the date text in its field; DateSetListener then writes the
 * chosen date back to that same field.
 */
package com.sydetec.droid.maudit.screens;

import android.app.DatePickerDialog;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.FormatFactory;

import java.text.ParseException;
import java.util.Calendar;

class ShowDatePickerListener extends ClickListenerBase<MainActivity> {
    final NewCustomerScreen owner;
    final LatoTextView dateField;

    ShowDatePickerListener(NewCustomerScreen owner, MainActivity activity,
                           LatoTextView dateField) {
        super(activity);
        this.owner = owner;
        this.dateField = dateField;
    }

    @Override
    protected void handleClick(View v) throws ParseException {
        final Calendar c = Calendar.getInstance();
        // The field must already hold text in FormatFactory.dateFormat(); otherwise parse throws a
        // ParseException out of handleClick, and an empty field fails the same way.
        long time = FormatFactory.dateFormat().parse(dateField.getText().toString()).getTime();
        c.setTimeInMillis(time);

        DatePickerDialog datepicker = new DatePickerDialog(activity,
                new DateSetListener(this), c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        // getDatePicker and setCalendarViewShown exist only from API level 11, so older systems
        // keep the default picker.
        if (AndroidUtils.isSdkAtLeast(11)) {
            datepicker.getDatePicker().setCalendarViewShown(false);
        }
        datepicker.show();
    }
}
