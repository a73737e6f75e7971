/*
 * Singleton front for emergency contacts. It saves phone or e-mail contacts with an alert type of
 * ALARM, TRACK or BOTH, lists them, and answers lookups of numbers and addresses by type through
 * the shared report API. The type comes from two settings flags, which getAlertType reads and then
 * resets, so each save uses up the pending choice. After a save, the monitor service is started
 * when the app is fully active. The contact-pick handlers then show one of two contact screens,
 * depending on whether the user came from the home grid.
 */
package com.sydetec.droid.maudit.sos;

import android.content.Intent;
import android.net.Uri;

import com.sydetec.orm.model.Contact;
import com.sydetec.droid.alert.AlertType;
import com.sydetec.droid.alert.EmergencyContacts;
import com.sydetec.droid.alert.KeyValue;
import com.sydetec.droid.alert.PhoneContactCursor;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.entry.SMSFeedbackReceiver;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.ValueHolder;

import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class TrackingAlertManager extends EmergencyContacts {
    private static TrackingAlertManager instance;

    public static TrackingAlertManager getInstance() {
        if(instance==null)
            instance=new TrackingAlertManager();
        return instance;
    }

    /**
     * Shares its restart step with refresh; when the app is not fully active, the contact is saved
     * but no service is started.
     */
    private void scheduleAlert(String number,String name,String type,boolean enableDrillDown){
        super.saveContact(ReportApiHolder.getInstance(),number,name,type,enableDrillDown);
        if(AuditApp.getSettings().isFullyActive()){
            Intent intent = new Intent(AppContext.getInstance(), AuditApp.getMonitor().getServiceClass());
            AppContext.getInstance().startService(intent);
        }
    }

    // reads the pending contact type and resets the flags to their defaults
    private String getAlertType(){
        // Later checks overwrite earlier ones: alarm only gives ALARM, walk only gives TRACK, both
        // give BOTH, and neither leaves the empty string. After the reset, alarm is on and walk is
        // off, so a call with no changes in between returns ALARM.
        String type="";
        if(AuditApp.getSettings().isAlarmContact()){
            type="ALARM";
        }
        if(AuditApp.getSettings().isWalkContact()){
            type="TRACK";
        }
        if(AuditApp.getSettings().isAlarmContact()&&AuditApp.getSettings().isWalkContact()){
            type="BOTH";
        }
        AuditApp.getSettings().setAlarmContact(true);
        AuditApp.getSettings().setWalkContact(false);
        return type;
    }

    private Logger getLogger() {
        return Logger.getLogger(this.getClass());
    }

    public List<ListItem> loadContacts(MainActivity ctx,Runnable onDetach) {
        Query query = new Query(new Contact(), null, "-id");
        // Each list item gets an AlertCallbackTask that carries onDetach, so an edit saves the
        // record and then runs that callback.
        return buildContactItems(ctx,ReportApiHolder.getInstance().query(query),new AlertCallbackTask(this,ctx,onDetach),R.drawable.remove_icon,R.drawable.tracker_icon);
    }

     public void handleContactIntent(Intent data, MainActivity ctx) {
        Uri uri = data.getData();
        // The last path segment of the picked contact's URI is the id passed to PhoneContactCursor
        // to look up the number and name.
        String path = uri.getLastPathSegment();
        getLogger().info("contact id  = " + path);
        ValueHolder<String> holder = new ValueHolder<String>();
        String number = "";
        String name = "";
        KeyValue pair = new PhoneContactCursor(path).fetchKeyValue();
        // When the lookup finds nothing, number and name stay empty strings and are still saved.
        if (pair != null) {
            number = pair.getKey();
            name = pair.getValue();
            getLogger().info(name + " : " + number);
        }
        holder.setValue(name);
        // Reading the type here resets the flags before the save and the verification dialog.
        String alertType = getAlertType();
        scheduleAlert(number,name,alertType,true);
        // The verification SMS's sent report goes to the receiver the manifest registers.
        showVerifyDialog(ctx, name, alertType, AppLabels.Icon.getIcon(ctx),
                R.string.alarm_failed_msg, SMSFeedbackReceiver.class,
                AppLabels.Title.getTitle(ctx));
        // Returns to the home-grid contacts screen or the SOS contacts screen, depending on where
        // the user started.
        if (AuditApp.getSettings().isComingFromHomeGrid())
            ScreenRegistry.contacts.show(ctx);
        else
                ScreenRegistry.sosContacts.show(ctx);
    }

     /**
      * The saved type comes from the pending flags, not from the method name, so this can save a
      * TRACK or BOTH contact; startTrack does the same.
      */
     public void startAlarm(String number, String name) {
        scheduleAlert(number,name,getAlertType(), false);
    }

    public int getTrackCount(){
        return countContacts(ReportApiHolder.getInstance(),AlertType.TRACK);
    }

     public void handleIntent(Intent data, MainActivity ctx) {
        // The base class handles the picked contact with the pending type, and refresh then
        // restarts the monitor so it sees the new contact.
        super.onContactPicked(ReportApiHolder.getInstance(),data,ctx,getAlertType());
        refresh();
        if (AuditApp.getSettings().isComingFromHomeGrid())
            ScreenRegistry.contacts.show(ctx);
        else
                ScreenRegistry.sosContacts.show(ctx);
    }

     public void startTrack(String number, String name) {
        scheduleAlert(number,name,getAlertType(),false);
    }

    /** Saves a contact typed as an e-mail address, then restarts the monitor as a new number does. */
    public void startEmail(String email, String name) {
        super.saveEmailContact(email, name, getAlertType());
        refresh();
    }

    /**
     * ALARM counts and lookups use countAlertContacts, getPhoneNumbers and getEmailAddresses,
     * while TRACK uses countContacts and the ForType variants.
     */
    public int getAlarmCount(){
        return countAlertContacts(ReportApiHolder.getInstance(),AlertType.ALARM);
    }

    /**
     * SmsAlertSender sends the SOS SMS to these numbers.
     */
    public Set<String> getAlarmContacts() {
        return getPhoneNumbers(ReportApiHolder.getInstance(),AlertType.ALARM);
    }

    /**
     * SmsAlertSender uses these addresses for the alert e-mail.
     */
    public Set<String> getAlarmRecipients() {
        return getEmailAddresses(ReportApiHolder.getInstance(),AlertType.ALARM);
    }

    public Set<String> getTrackContacts() {
        return getPhoneNumbersForType(ReportApiHolder.getInstance(),AlertType.TRACK);
    }

    public Set<String> getTrackRecipients() {
        return getEmailAddressesForType(ReportApiHolder.getInstance(),AlertType.TRACK);
    }

    /** Restarts the monitor service when the app is fully active, so it reads the changed SOS settings. */
    public void refresh() {
        // Does nothing when the app is not fully active.
        if(AuditApp.getSettings().isFullyActive()){
            Intent intent = new Intent(AppContext.getInstance(), AuditApp.getMonitor().getServiceClass());
            AppContext.getInstance().startService(intent);
        }
    }
}
