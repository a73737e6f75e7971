package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.EventSource;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.core.data.model.LavaRegistrationRecord;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.DateUtils;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

/**
 * Click handler for the registration form's next step. It validates the fields, stores the user
 * name in device state and saves the registration record.
 */
class RegisterNextAction extends ClickListenerBase<MainActivity> {
  private final AutoCompleteTextView auto_name;
  private final EditText edit_email;
  private final Runnable onSuccess;

  RegisterNextAction(MainActivity act, AutoCompleteTextView auto_name, EditText edit_email, Runnable onSuccess){
    super(act, EventSource.CLICK_REGISTERNEXT);
    this.auto_name = auto_name;
    this.edit_email = edit_email;
    this.onSuccess = onSuccess;
  }

  @Override
  protected void handleClick(View v) throws ParseException, IOException {
    // These three views are looked up on every click, while the name and email fields are passed
    // in through the constructor. The date is the one the date picker writes (effective_date).
    EditText edit_fullname = (EditText)activity.findViewById(R.id.edit_fullname);
    EditText edit_mobileno = (EditText)activity.findViewById(R.id.edit_mobileno);
    LatoTextView txtview_month = (LatoTextView)activity.findViewById(R.id.effective_date);

    String fullname = edit_fullname.getText().toString();
    String auth_name = auto_name.getText().toString();
    String email = edit_email.getText().toString();
    String birthDateText = txtview_month.getText().toString();
    // The birth date is parsed before the required-field check. Empty or unparseable text
    // leaves it null.
    Date birthDate = null;
    try {
      birthDate = DateUtils.getDateFormat().parse(birthDateText);
    } catch (ParseException e) {
      birthDate = null;
    }
    String phone = edit_mobileno.getText().toString();

    // Any of the four text fields being empty, or a missing birth date, shows the
    // toast and saves nothing.
    if(StringUtils.isEmpty(fullname) || StringUtils.isEmpty(auth_name) || StringUtils.isEmpty(email) || StringUtils.isEmpty(phone) || birthDate == null){
      Toast.makeText(activity,"Please fill required fields", Toast.LENGTH_LONG).show();
    } else {
      DeviceState deviceState = DeviceState.getInstance();
      // Device state is cleared before the new user name is set, so no earlier value survives the
      // registration.
      deviceState.reset();
      deviceState.setUserName(auth_name);

      LavaRegistrationRecord reg = new LavaRegistrationRecord();
      reg.setFullName(fullname);
      reg.setEmail(email);
      reg.setAuthName(auth_name);
      reg.setPhone(phone);
      reg.setBirthDate(birthDate.getTime());
      // The record is written under the settings upload directory with the fixed name
      // "lavareginfo" and index 1, so each registration overwrites the last one.
      String regFilePath = AppUtils.getFilePath(AuditApp.getSettings().uploadDir, "lavareginfo", 1);
      AppUtils.saveObject(regFilePath, reg);

      // The callback runs only after the record is saved, and never on the empty-field path.
      onSuccess.run();
    }
  }
}
