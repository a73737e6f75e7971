/*
 * Handles Next on the registration form. It reads the form's fields, checks that the required ones
 * are filled and that the email is valid, then updates or creates the customer and license and
 * saves them. It also writes a matching invoice record and starts LicenseValidationTask to
 * activate the key. Each record is fetched with an unfiltered Query and reused when one comes
 * back, so a repeat pass updates it instead of starting from a new object.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.EventSource;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.sydetec.core.data.model.CustomerInfo;
import com.sydetec.core.data.model.LicenseInfo;
import com.sydetec.core.util.EmailValidator;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.util.FormatFactory;
import com.sydetec.droid.util.UiUtils;
import com.sydetec.tracking.records.InvoiceRecord;
import com.sydetec.tracking.records.UserProfile;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

class RegisterNextClickListener extends ClickListenerBase<MainActivity> {
    RegisterNextClickListener(MainActivity activity) {
        super(activity, EventSource.CLICK_REGISTERNEXT);
    }

    @Override
    protected void handleClick(View v) throws ParseException {
        // Views are looked up on the activity, so the registration layout must be the one
        // currently shown; a missing id gives null and a NullPointerException below.
        AutoCompleteTextView emailText = (AutoCompleteTextView) activity.findViewById(R.id.new_emailet);
        EditText nameText = (EditText) activity.findViewById(R.id.reg_nameText);
        EditText keyText = (EditText) activity.findViewById(R.id.reg_keyText);
        LatoTextView textView = (LatoTextView) activity.findViewById(R.id.new_dob);
        EditText companyEditText = (EditText) activity.findViewById(R.id.reg_companyText);
        EditText priceText = (EditText) activity.findViewById(R.id.reg_priceText);
        EditText amountText = (EditText) activity.findViewById(R.id.reg_amountText);
        EditText addressText = (EditText) activity.findViewById(R.id.reg_addressText);

        String email = emailText.getText().toString();
        String name = nameText.getText().toString();
        String key = keyText.getText().toString();
        String company = companyEditText.getText().toString();
        String price = priceText.getText().toString();
        String address = addressText.getText().toString();

        // Address and the date field are not part of this check, so the address may be empty.
        if(StringUtils.isEmpty(email) ||
                StringUtils.isEmpty(name) ||
                StringUtils.isEmpty(key) ||
                StringUtils.isEmpty(company) ||
                StringUtils.isEmpty(amountText.getText().toString()) ||
                StringUtils.isEmpty(price)) {
            Toast.makeText(activity,"Please fill required fields",Toast.LENGTH_LONG).show();
        } else {
            // This is parsed before the email check, so non-numeric text in the amount field
            // throws NumberFormatException here; the price field is parsed the same way further
            // down.
            double amount = Double.parseDouble(amountText.getText().toString());

            //Validate Email-Id
            if(!EmailValidator.isValid(email)){
                Toast.makeText(activity,"Please enter valid email id",Toast.LENGTH_LONG).show();
            } else {
                // A null from the fetch falls back to a new object, so the code also works on a
                // first registration; the license below is handled the same way.
                CustomerInfo customer = (CustomerInfo) ReportApiHolder.getInstance().fetch(new Query(new CustomerInfo(), null, null));
                if(customer == null)
                    customer = new CustomerInfo();
                customer.setEmail(email);
                customer.setName(name);

                LicenseInfo license = (LicenseInfo) ReportApiHolder.getInstance().fetch(new Query(new LicenseInfo(), null, null));

                if(license == null)
                    license = new LicenseInfo();
                license.setCustomer(customer);

                Calendar c = Calendar.getInstance();
                DateFormat dateFormat = FormatFactory.dateFormat();
                // The date text must match FormatFactory.dateFormat(), the format DateSetListener
                // writes; otherwise a ParseException leaves handleClick.
                Date date = dateFormat.parse(textView.getText().toString());
                c.setTime(date);

                license.setPurchaseDate(new Timestamp(c.getTimeInMillis()));
                license.setCompany(company);
                license.setPrice(Double.parseDouble(price));
                license.setAddress(address);

                // Customer and license are saved before the invoice is built, and license.getId()
                // is read only after this save.
                ReportApiHolder.getInstance().save(customer, license);
                // The insurance policy of this purchase, which Insurance's pages show: the customer's
                // profile (CustomerLoadCallback's), the key as its number, the licence record as its
                // invoice, for a year from the purchase. Kept like the licence, even if the key is
                // later rejected.
                InvoiceRecord policy = (InvoiceRecord) ReportApiHolder.getInstance().fetch(new Query(new InvoiceRecord(), null, null));
                if(policy == null)
                    policy = new InvoiceRecord();
                // The invoice's customer is whatever the UserProfile fetch returns, with no null
                // fallback.
                policy.setCustomer((UserProfile) ReportApiHolder.getInstance().fetch(new Query(new UserProfile(), null, null)));
                policy.setPolicyNo(key);
                policy.setInvoiceNo(String.valueOf(license.getId()));
                policy.setExecutiveName(name);
                policy.setDealerCode(company);
                policy.setInvoiceDate(license.getPurchaseDate());
                policy.setInvoiceValue(license.getPrice());
                // The invoice value takes the price field, while the product value takes the
                // amount field.
                policy.setInvProdValue(amount);
                policy.setPolicyStartDate(license.getPurchaseDate());
                // c still holds the purchase date, so adding one year gives an end date one
                // calendar year after purchase; the purchase Timestamp was built earlier from c's
                // millis, so this change does not alter it.
                c.add(Calendar.YEAR, 1);
                policy.setPolicyEndDate(new Timestamp(c.getTimeInMillis()));
                ReportApiHolder.getInstance().save(policy);

                AlertDialog dialog = UiUtils.showAlertDialog(activity, "Validating key ..", true);
                // networkError false marks a first attempt; RenewLicenseClickListener runs the
                // same task with true.
                new LicenseValidationTask(activity, license, amount, key, dialog, false).execute((Object[]) null);
            }
        }
    }
}
