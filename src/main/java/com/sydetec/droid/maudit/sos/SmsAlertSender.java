/*
 * Fills in the app-specific parts of the base alert sender: the message text, the ALARM phone
 * numbers and e-mail addresses taken from TrackingAlertManager, the alarm location record, the
 * e-mail file and the upload flags. The inherited location and locationText fields supply the
 * coordinates and address text that buildMessage and setLocationText use. AlertManager.start
 * creates a new sender for each SOS request.
 */
package com.sydetec.droid.maudit.sos;

import android.content.Context;

import com.sydetec.orm.model.LocationReport;
import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.base.model.mail.EmailRecord;
import com.sydetec.util.Instances;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.alert.ActionEventLogger;
import com.sydetec.droid.alert.AlertSender;
import com.sydetec.droid.alert.SmsSentReceiver;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.entry.SMSFeedbackReceiver;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

import java.io.File;
import java.util.Set;

/**
 * Builds and sends the SOS alert to the ALARM contacts, by SMS and by an email file queued for
 * upload.
 */
class SmsAlertSender extends AlertSender {
    SmsAlertSender(){
        super(AnalyticsEvent.SEND_ALERT);
    }

    /**
     * Starts from the user's outgoing message; the location text follows it after a space.
     */
    private String buildMessage(String locationText,boolean checkForLocation) {
        // With checkForLocation false and Track Me off, the result is the outgoing message
        // unchanged. When checkForLocation is true, both branches read the inherited location, so
        // it must be set before this call.
        AppSettings setting = AuditApp.getSettings();
        String message = setting.getOutgoingMsg();
        if(checkForLocation) {
            if(StringUtils.isNotEmpty(locationText)){
                message += " My location is "+locationText+"\n"+"See my location here http://maps.google.com/?q="+location.getLatitude()+","+location.getLongitude()+"&z=13";
            }else{
                message += " See my location here http://maps.google.com/?q="+location.getLatitude()+","+location.getLongitude()+"&z=13";
            }
        }
        // The Track Me link, built from the unique ID, is added after any location text, including
        // in the no-location message.
        if (setting.isTrackMeEnabled())
            message += " Visit sos.safetrack.example/loc/" + AuditApp.getSettings().getUniqId() + " to see my recent locations";
        return message;
    }

    @Override
    protected String buildAlertText(String locationText){
        return buildMessage(locationText,true);
    }

    @Override
    protected Set<String> getAlertNumbers() {
        return TrackingAlertManager.getInstance().getAlarmContacts();
    }

    @Override
    protected void showSentNotification(Context ctx, int length) {
        // A random id from 0 to 99 usually lets successive alerts post separate notifications,
        // though two can share an id.
        AndroidUtils.showSilentNotification(ctx,AppLabels.Title.getTitle(ctx),"Sending SMS to "+length+" contacts",AppLabels.Icon.getIcon(ctx),(int) (Math.random()*100),AuditApp.getMonitor().targetActivity);
    }


    @Override
    protected void writeAlertEmail(File alertFile, EmailRecord emailRecord) {
        AppUtils.saveSosEmailRecord(alertFile,emailRecord);
    }

    @Override
    protected void setLocationText(String locationText) {
        // Each resolved address is stored as a locally reported "Alarm" location with the current
        // coordinates and time.
        LocationReport locationRec=new LocationReport();
        locationRec.setAddress(locationText);
        locationRec.setLatitude(location.getLatitude());
        locationRec.setLongitude(location.getLongitude());
        locationRec.setTime(System.currentTimeMillis());
        locationRec.setWasItLocallyReported(true);
        locationRec.setType("Alarm");
        ReportApiHolder.getInstance().addRecord(locationRec);
    }

    @Override
    protected String getAlertAction() {
        return AppContext.getInstance().getResources().getString(R.string.alarm_ntfn_msg);
    }

    @Override
    protected <X extends SmsSentReceiver> Class<X> getReceiverClass() {
        // An unchecked cast that gives the base class SMSFeedbackReceiver as the receiver for sent
        // reports.
        return (Class<X>) Instances.cast((Object) SMSFeedbackReceiver.class);
    }

    @Override
    protected ActionEventLogger getAlertLogger() {
        return new ActionEventLogger(AuditApp.createLicenseChecker());
    }

    @Override
    protected String getNoLocationMessage() {
        // Same text as buildAlertText minus the location sentence and the map link.
        return buildMessage(locationText,false);
    }

    @Override
    protected Set<String> getAlertEmails() {
        return TrackingAlertManager.getInstance().getAlarmRecipients();
    }

    @Override
    protected File getAlertEmailFile() {
        // Ensures the emails folder exists under the upload directory before the file is chosen;
        // the mkdir result is ignored, so an existing folder is not a problem.
        new File(AuditApp.getSettings().uploadDir,"emails").mkdir();
        return AppUtils.getSosEmailFile(AuditApp.getSettings().uploadDir,"emails", 1);
    }

    @Override
    protected void markEmailStarted() {
        // Stored in settings, so the pending upload is recorded outside this sender.
        AuditApp.getSettings().setAlertEmailUploadPending(true);
    }

    @Override
    protected void markEmailDone() {
        // Finishing the email turns off event-bus sync, not the upload-pending flag set in
        // markEmailStarted.
        // Sync is off only until the forced sync that this queues has uploaded the email.
        EventBus.getInstance().setSyncEnabled(false);
    }

    @Override
    protected String getAlertSubject() {
        // The subject is the same outgoing message that opens the SMS text.
        return AuditApp.getSettings().getOutgoingMsg();
    }

}
