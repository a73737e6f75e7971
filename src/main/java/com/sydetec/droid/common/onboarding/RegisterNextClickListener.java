/*
 * Handles the register button: reads phone and city, and when the data source's phone rule is met,
 * stores the selected account, phone, city and owner name in DeviceState, hides the keyboard and
 * runs the pending action from StartupFlow; otherwise it shows a toast.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.common.startup.StartupFlow;
import com.sydetec.droid.common.registry.DataSourceHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.eventcodes.EventSource;
import com.sydetec.util.StringUtils;

class RegisterNextClickListener <X extends Activity> extends ClickListenerBase<X> {
    private final Spinner spinner;
    private final EditText phoneField;
    private final EditText nameField;
    private final EditText cityField;

    RegisterNextClickListener(X activity, Spinner spinner, EditText phoneField, EditText nameField, EditText cityField) {
        super(activity, EventSource.CLICK_REGISTERNEXT);
        this.spinner = spinner;
        this.phoneField = phoneField;
        this.nameField = nameField;
        this.cityField = cityField;
    }    
    @Override
    protected void handleClick(View view) {
        String phNumber = phoneField.getText().toString();
        String city = cityField.getText().toString();
        // && binds tighter than ||, so without a phone field the form always proceeds; with one,
        // both must be non-empty, and phone "555" with city "" shows the toast.
        if(!DataSourceHolder.getDataSource().hasPhoneField() || !StringUtils.isEmpty(city) && !StringUtils.isEmpty(phNumber)){
            DeviceState instance = DeviceState.getInstance();
            instance.setRegisteredEmail((String)spinner.getSelectedItem());
            instance.setPhoneNumber(phNumber);
            instance.setCity(city==null ? "" : city);
            instance.setDeviceOwnerName(nameField.getText().toString());
            AndroidUtils.hideKeyboard(activity, phoneField);
            // Continues startup with the action given to StartupFlow.start, only after the
            // registration values are stored.
            StartupFlow.getPendingAction().run();
        } else{
            Toast.makeText(activity, "Please fill all mandatory fields.", Toast.LENGTH_LONG).show();
        }
    }
}
