/*
 * Runs as a Converter inside a DatabaseSession. It ignores its Void input and always returns null.
 * NewCustomerScreen submits it through DataStore.runAsync each time it builds its view.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.database.Converter;
import com.sydetec.database.DatabaseSession;
import com.sydetec.tracking.records.UserProfile;
import com.sydetec.core.data.model.CustomerRecord;

/**
 * Data callback that writes a new, empty UserProfile and a CustomerRecord linked to it.
 */
class CustomerLoadCallback implements Converter<Void,Void> {
    final NewCustomerScreen outer;

    CustomerLoadCallback(NewCustomerScreen outer) {
        this.outer = outer;
    }

    @Override
    public Void convert(DatabaseSession driver, Void aVoid) {
        // The profile is stored first, so the record links to the instance that findOrSave
        // returns.
        UserProfile cd = new UserProfile().findOrSave(driver);
        CustomerRecord cr = new CustomerRecord();
        cr.setDetails(cd);
        cr.findOrSave(driver);
        return null;
    }

}
