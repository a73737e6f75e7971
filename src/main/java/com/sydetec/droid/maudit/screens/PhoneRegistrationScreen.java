/*
 * Builds the phone registration form: an e-mail field that suggests the device's Google account
 * names, a contact number prefilled from the SIM line number, and an effective date that opens a
 * date picker. The Next button hands the e-mail field and a StartupTask to RegisterNextAction,
 * which then controls when startup runs. Cancel closes the activity. The date field starts at
 * today's date in FormatFactory.dateFormat(), which DatePickerClickListener needs to parse the
 * field on its first tap.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.StartupTask;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.FormatFactory;

class PhoneRegistrationScreen extends ToolbarScreen {
  PhoneRegistrationScreen(final ScreenSlot<MainActivity> slot,String title,final Provider<TimedTracker> callback) {
    super(slot,title,false,callback);
  }
  protected View buildPhoneView(final MainActivity activity, Void model, Boolean asDialog) {
    showBaseToolbar(activity);
    // The saved registration runs the start on as the first run's registration does: the startup check, then the home.
    Runnable registerNext = new StartupTask(activity);
    View container = AndroidUtils.inflateView(activity, R.layout.form_register_screen);
    AutoCompleteTextView autoComplete = (AutoCompleteTextView)container.findViewById(R.id.email_input);
    // The dropdown lists the account names from AndroidUtils, so the user can pick one instead of
    // typing it.
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,R.layout.dropdown_list_layout,AndroidUtils.getGoogleAccountNames(activity));
    autoComplete.setAdapter(adapter);
    TelephonyManager tMgr = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
    // The telephony line number passes through ErrorLogger.toSafeString before it reaches the
    // field.
    String line1Number = ErrorLogger.toSafeString(tMgr.getLine1Number());
    EditText contactNo = (EditText)container.findViewById(R.id.contact_no);
    contactNo.setText(line1Number);
    Button registerNextButton = (Button)container.findViewById(R.id.register_next);
    Button cancel = (Button)container.findViewById(R.id.cancel);
    // The e-mail field (email_input) gives both the account name and the e-mail.
    registerNextButton.setOnClickListener(new RegisterNextAction(activity,autoComplete,autoComplete,registerNext));
    cancel.setOnClickListener(new CancelClickListener(activity));
    LatoTextView effectiveDateView = (LatoTextView)container.findViewById(R.id.effective_date);
    // Seeding today's date keeps the field parseable, which DatePickerClickListener relies on.
    effectiveDateView.setText(FormatFactory.dateFormat().format(System.currentTimeMillis()));
    effectiveDateView.setOnClickListener(new DatePickerClickListener(PhoneRegistrationScreen.this,activity,effectiveDateView));
    return container;
  }

  @Override
  protected View createView(Activity activity, Object model, Boolean asDialog) {
    // The casts require a MainActivity and a null model, since Void has no instances and any
    // non-null model throws ClassCastException.
    return buildPhoneView((MainActivity)activity, (Void)model, asDialog);
  }
}
