/*
 * Builds the new-customer registration form. When the view is created, it first starts
 * CustomerLoadCallback asynchronously to store a profile and a customer record. It then fills the
 * form: birth date set to today and opening a ShowDatePickerListener picker, e-mail suggestions
 * taken from the device's Google accounts, and the phone number read from the device. Back and
 * next buttons get register listeners. createViewFromActivity casts and delegates to createView.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TableRow;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.core.data.DataStore;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.ui.TypefaceCache;
import com.sydetec.droid.common.widgets.LatoEditText;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.ContextHolder;
import com.sydetec.droid.util.DateUtils;

import java.util.List;

class NewCustomerScreen extends ToolbarScreen {

    NewCustomerScreen(ScreenSlot<MainActivity> context,
                      String title,
                      Provider<TimedTracker> listener) {
        super(context,title,false,listener);
    }

    private void loadData(){
        // The null argument becomes the callback's Void input, which it ignores.
        DataStore.runAsync(new CustomerLoadCallback(this),null);
    }


    protected View createView(MainActivity activity,
                              Void model,
                              Boolean restoredInstance){
        // This runs on every view creation, including restored instances, before any view is
        // built.
        loadData();
        showBaseToolbar(activity);
        View v = AndroidUtils.inflateView(activity, R.layout.customerinfochild);
        TableRow row = (TableRow) v.findViewById(R.id.new_date_row);
        LatoTextView dob = (LatoTextView) v.findViewById(R.id.new_dob);
        // The field always starts with parseable text, so the date picker has a valid starting
        // date.
        dob.setText(DateUtils.dateFormat().format(System.currentTimeMillis()));
        row.setOnClickListener(new ShowDatePickerListener(this, activity, dob));
        AutoCompleteTextView emailtxt = (AutoCompleteTextView) v.findViewById(R.id.new_emailet);
        // The e-mail box is a plain AutoCompleteTextView, so the shared typeface is applied here
        // by hand.
        emailtxt.setTypeface(TypefaceCache.getTypeface(ContextHolder.getInstance()));
        List<String> emailaccounts = AndroidUtils.getGoogleAccountNames(activity);
        // Suggestions come only from the account names returned for this activity. An empty list
        // gives no suggestions.
        emailtxt.setAdapter(new ArrayAdapter<>(activity, R.layout.text_custom, emailaccounts));
        LatoEditText mobno = (LatoEditText) v.findViewById(R.id.mobno);
        // The prefilled number is whatever AndroidUtils reads from the device and may be empty.
        mobno.setText(AndroidUtils.getPhoneNumber(activity));
        View proceed = v.findViewById(R.id.back);
        proceed.setOnClickListener(new RegisterBackClickListener(activity));
        View action = v.findViewById(R.id.next);
        action.setOnClickListener(ScreenRegistry.customerInfo.createClickListener(activity, AnalyticsEvent.VIEW_RED_CUSTOMER_INFO,false));
        // setOnClickListener keeps only the last listener set. A click on next therefore runs
        // RegisterNextClickListener, not the listener from the line above.
        action.setOnClickListener(new RegisterNextClickListener(activity));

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
