package com.sydetec.droid.maudit.screens;

import com.sydetec.core.data.DataCallback;
import com.sydetec.core.data.DataSession;
import com.sydetec.tracking.records.UserProfile;
import com.sydetec.core.data.model.CustomerRecord;

/**
 * Data callback that writes a new, empty UserProfile and a CustomerRecord linked to it.
 */
class CustomerLoadCallback implements DataCallback<Void,Void> {
    final NewCustomerScreen outer;

    CustomerLoadCallback(NewCustomerScreen outer) {
        this.outer = outer;
    }

    @Override
    public Void execute(DataSession driver, Void aVoid) {
        // The details are written first so that the record refers to details that already exist in
        // the session.
        UserProfile cd = (UserProfile) new UserProfile().writeTo(driver);
        CustomerRecord cr = new CustomerRecord();
        cr.setDetails(cd);
        cr.writeTo(driver);
        return null;
    }

}
