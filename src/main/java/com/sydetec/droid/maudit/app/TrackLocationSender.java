package com.sydetec.droid.maudit.app;

import android.content.Context;

import com.sydetec.base.model.mail.EmailRecord;
import com.sydetec.droid.alert.ActionEventLogger;
import com.sydetec.droid.alert.AlertSender;
import com.sydetec.droid.alert.SmsSentReceiver;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.entry.SMSFeedbackReceiver;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.maudit.sos.TrackingAlertManager;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.orm.model.LocationReport;
import com.sydetec.util.StringUtils;

import java.io.File;
import java.util.Set;

/**
 * The Track Me message: the current location, by SMS and e-mail, to the track contacts.
 */
class TrackLocationSender extends AlertSender {

  TrackLocationSender() {
    super(AnalyticsEvent.SEND_ALERT);
  }

  @Override
  protected String buildAlertText(final String locationText) {
    String message = "Track Me: ";
    if (StringUtils.isNotEmpty(locationText)) {
      message += "My location is " + locationText + "\n";
    }
    return message + "See my location here http://maps.google.com/?q=" + location.getLatitude() + "," + location.getLongitude() + "&z=13";
  }

  @Override
  protected String getNoLocationMessage() {
    return "Track Me: my location could not be found.";
  }

  @Override
  protected void setLocationText(final String locationText) {
    final LocationReport report = new LocationReport();
    report.setAddress(locationText);
    report.setLatitude(location.getLatitude());
    report.setLongitude(location.getLongitude());
    report.setTime(System.currentTimeMillis());
    report.setType("Track");
    ReportApiHolder.getInstance().addRecord(report);
  }

  @Override
  protected Set<String> getAlertNumbers() {
    return TrackingAlertManager.getInstance().getTrackContacts();
  }

  @Override
  protected Set<String> getAlertEmails() {
    return TrackingAlertManager.getInstance().getTrackRecipients();
  }

  @Override
  protected String getAlertAction() {
    return AppContext.getInstance().getResources().getString(R.string.alarm_ntfn_msg);
  }

  @Override
  protected <X extends SmsSentReceiver> Class<X> getReceiverClass() {
    return (Class<X>) (Class<?>) SMSFeedbackReceiver.class;
  }

  @Override
  protected void showSentNotification(final Context ctx, final int length) {
    AndroidUtils.showSilentNotification(ctx, AppLabels.Title.getTitle(ctx), "Sending location to " + length + " contacts",
        AppLabels.Icon.getIcon(ctx), (int) (Math.random() * 100), AuditApp.getMonitor().targetActivity);
  }

  @Override
  protected File getAlertEmailFile() {
    new File(AuditApp.getSettings().uploadDir, "emails").mkdir();
    return AppUtils.getSosEmailFile(AuditApp.getSettings().uploadDir, "emails", 1);
  }

  @Override
  protected void writeAlertEmail(final File alertFile, final EmailRecord emailRecord) {
    AppUtils.saveSosEmailRecord(alertFile, emailRecord);
  }

  @Override
  protected void markEmailStarted() {
    AuditApp.getSettings().setAlertEmailUploadPending(true);
  }

  @Override
  protected void markEmailDone() {
  }

  @Override
  protected String getAlertSubject() {
    return "Track Me";
  }

  @Override
  protected ActionEventLogger getAlertLogger() {
    return new ActionEventLogger(AuditApp.createLicenseChecker());
  }
}
