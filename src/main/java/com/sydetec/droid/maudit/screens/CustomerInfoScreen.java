/*
 * Builds the customer info form. It shows the base toolbar, inflates the form layout, prefills and
 * locks the e-mail from the device's client record, and fills the gender and state spinners. It
 * defaults the birth date to today and attaches the date, cancel and save click handlers.
 * SaveCustomerInfoClick later reads these same view ids from the activity, so the layout's ids and
 * this wiring must stay in step. createViewFromActivity is the entry point the base class calls;
 * it casts and delegates to createView.
 */
package com.sydetec.droid.maudit.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.DeviceInfoHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.DateUtils;

import java.util.Arrays;

class CustomerInfoScreen extends ToolbarScreen {

    CustomerInfoScreen(ScreenSlot<MainActivity> slot,
                               String title,
                               Provider<TimedTracker> listener) {
        super(slot,title,false,listener);
    }

    /**
     * Entry 0 is a placeholder. SaveCustomerInfoClick compares the selection to this exact text
     * and treats it as no state, so both strings must change together.
     */
    private static String[] getStates(){
        return new String[]{"Please Select State","Andaman Nicobar","Andhra Pradesh","Arunachal Pradesh","Assam","Bihar",
                "Chandigarh","Chattisgarh","Dadar & Nagar Haveli","Daman & Diu","Goa","Gujarat","Haryana","Himachal Pradesh",
                "Jammu & Kashmir","Jharkhand","Karnataka","Kerala","Lakshwdeep","Madhya Pradesh","Maharashtra","Manipur",
                "Meghalaya","Mizoram","Nagaland","New Delhi","Odisha","Puducherry","Punjab","Rajasthan","Sikkim","Tamil Nadu",
                "Telangana","Tripura","Uttar Pradesh","Uttarakhand","West Bengal"};
    }

    @SuppressLint("NewApi")
    protected View createView(MainActivity activity, Void model, Boolean restoredInstance) {
        showBaseToolbar(activity);
        View v = AndroidUtils.inflateView(activity, R.layout.fragment_customer_info);
        TableRow row = (TableRow) v.findViewById(R.id.date_row);
        TextView emailet = (TextView)v.findViewById(R.id.emailet);
        emailet.setText(DeviceInfoHolder.getInstance(activity).client.getEmail());
        // An e-mail already known for the client is shown read-only. Only an empty value can be
        // typed in.
        if(StringUtils.isEmpty(emailet.getText().toString()))
            emailet.setEnabled(true);
        else
            emailet.setEnabled(false);
        Spinner spn = (Spinner)v.findViewById(R.id.gender_spn);
        spn.setAdapter(new GenderSpinnerAdapter(this, activity, Arrays.asList("Male", "Female")));
        Spinner statespn = (Spinner)v.findViewById(R.id.state_spn);
        statespn.setAdapter(new StateSpinnerAdapter(this,activity, Arrays.asList(getStates())));
        LatoTextView dob = (LatoTextView) v.findViewById(R.id.dob);
        // Today's date gives BirthDateClick parseable text to start from, even if the user never
        // picks a date.
        dob.setText(DateUtils.dateFormat().format(System.currentTimeMillis()));
        // The listener sits on the whole row, not only the text, so a tap anywhere on the row
        // opens the picker.
        row.setOnClickListener(new BirthDateClick(this, activity, dob));
        v.findViewById(R.id.cancel).setOnClickListener(new CancelCustomerInfoClick(activity));
        v.findViewById(R.id.save).setOnClickListener(new SaveCustomerInfoClick(activity));
        return v;
    }

    @Override
    protected View createViewFromActivity(final Activity anyActivity,
                                          final Object object,
                                          Boolean restoredInstance) {
        // The casts assume a MainActivity and a null or Void model. Any other activity type throws
        // ClassCastException.
        return createView((MainActivity)anyActivity, (Void)object, restoredInstance);
    }
}
