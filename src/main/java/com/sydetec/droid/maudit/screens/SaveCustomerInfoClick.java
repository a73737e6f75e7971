package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.tracking.records.UserProfile;
import com.sydetec.core.data.model.CustomerRecord;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.util.DateUtils;
import com.sydetec.droid.util.UiUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;

class SaveCustomerInfoClick extends ClickListenerBase<MainActivity> {

    SaveCustomerInfoClick(MainActivity activity) {
        super(activity, AnalyticsEvent.CLICK_SAVE_CUSTOMER_INFO);
    }

    @Override
    protected void handleClick(View view) throws ParseException {
        // Every field is looked up on the activity, not on the clicked view, so the
        // CustomerInfoScreen layout must be on screen. Any missing id gives null and a
        // NullPointerException below.
        EditText eadd1 = (EditText) activity.findViewById(R.id.add1);
        EditText eadd2 = (EditText) activity.findViewById(R.id.add2);
        EditText ecity = (EditText) activity.findViewById(R.id.city);
        Spinner  estate = (Spinner) activity.findViewById(R.id.state_spn);
        EditText ezip = (EditText) activity.findViewById(R.id.zip);
        LatoTextView dob = (LatoTextView) activity.findViewById(R.id.dob);
        EditText email = (EditText) activity.findViewById(R.id.emailet);
        Spinner gen = (Spinner) activity.findViewById(R.id.gender_spn);
        // The cast works because GenderSpinnerAdapter is built from a list of Strings.
        String gender = (String) gen.getSelectedItem();
        String fnstr = ((EditText) activity.findViewById(R.id.fname)).getText().toString();
        String lnstr = ((EditText) activity.findViewById(R.id.lname)).getText().toString();
        String add1 = eadd1.getText().toString();
        String add2 = eadd2.getText().toString();
        String city = ecity.getText().toString();
        String state = estate.getSelectedItem().toString();
        // The placeholder from CustomerInfoScreen.getStates becomes an empty state, so the
        // required-field check below rejects it.
        if(state.equals("Please Select State"))
            state = "";
        String zip = ezip.getText().toString();
        String dobs = dob.getText().toString();
        String emailid = email.getText().toString();
        String mobno = ((EditText) activity.findViewById(R.id.mob)).getText().toString();
        if(!StringUtils.isEmpty(fnstr) && !StringUtils.isEmpty(lnstr) && !StringUtils.isEmpty(add1) &&
                !StringUtils.isEmpty(city) && !StringUtils.isEmpty(state) && !StringUtils.isEmpty(zip)
                 && !StringUtils.isEmpty(emailid)) {
            // A Query with only an example record finds the stored customer record. If none
            // exists, a fresh one is used.
            CustomerRecord cr = (CustomerRecord) ReportApiHolder.getInstance().find(new Query(new CustomerRecord(), null, null));
            if(cr == null)
                cr = new CustomerRecord();
            cr.setPhone(mobno);
            // The record is saved before its details are read and filled in. The details are then
            // saved separately at the end.
            ReportApiHolder.getInstance().save(cr);
            UserProfile cd = cr.getDetails();
            cd.setFirstName(fnstr);
            cd.setLastName(lnstr);
            cd.setGender(gender);
            // The insurance pages read the mobile number and e-mail from these details.
            cd.setPhone(mobno);
            cd.setEmail(emailid);
            // The user name is stored as first and last name joined by one space, for example
            // "Asha Rao".
            DeviceState.getInstance().setUserName(fnstr + " " + lnstr);
            cd.setAddress1(add1);
            cd.setAddress2(add2);
            cd.setCity(city);
            cd.setState(state);
            cd.setZipCode(zip);
            // The birth date text was written in DateUtils.dateFormat() by the picker or the
            // screen. Text in any other form throws ParseException out of handleClick after the
            // record is already saved.
            Date dobdate = DateUtils.dateFormat().parse(dobs);
            cd.setBirthDate(new Timestamp(dobdate.getTime()));
            ReportApiHolder.getInstance().save(cd);
            // SaveCustomerInfoTask gets this dialog and dismisses it when its result arrives.
            AlertDialog dlg = UiUtils.showAlertDialog(activity, "Validating information ..", true);
            new SaveCustomerInfoTask(activity, emailid, dlg).execute((Object[]) null);
        }else
            Toast.makeText(activity, "Please fill required fields", Toast.LENGTH_LONG).show();

    }
}
