/*
 * Handles the register button: it checks that the two e-mail entries match, then stores the
 * entered details in the shared DeviceState, saves the license and runs the startup sequence. On a
 * mismatch it shows a toast and changes nothing. It looks up the input fields through the
 * activity, so RegisterScreen's form must already be in the activity's shown view.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.EventSource;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.LicenseManager;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.StartupTask;

class RegisterClickListener extends ClickListenerBase<MainActivity> {
  RegisterClickListener(MainActivity activity){
    super(activity,EventSource.CLICK_REGISTERNEXT);
  }

  @Override
  protected void handleClick(View view) {
   String email = ((EditText)activity.findViewById(R.id.email_id_et)).getText().toString();
   String confirmEmail = ((EditText)activity.findViewById(R.id.confirm_email_id_et)).getText().toString();
   // The comparison is exact and case-sensitive, so addresses that differ only in letter case
   // count as a mismatch.
   if(!email.equals(confirmEmail)){
     Toast.makeText(activity, "Entered email-ids don't match",Toast.LENGTH_LONG).show();
   } else {
     String contactNo = ((EditText)activity.findViewById(R.id.mobile_et)).getText().toString();
     String customer = ((EditText)activity.findViewById(R.id.person_name_et)).getText().toString();
     DeviceState deviceState = DeviceState.getInstance();
     // Resetting first clears any values left from an earlier registration before the new ones are
     // set.
     deviceState.reset();
     deviceState.setEmail(email);
     deviceState.setUsername(customer);
     deviceState.setPhone(contactNo);
     // The license is saved before the start runs on, the startup check included.
     LicenseManager.Lava.save();
     // run() is called directly, so startup runs on the thread that delivered the click.
     new StartupTask(activity).run();
   }
  }
}
