package com.sydetec.droid.alert;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.PowerManager;
import android.telephony.SmsManager;

import com.sydetec.base.model.mail.EmailRecord;
import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.Provider;
import com.sydetec.util.StatTimer;

import java.io.File;
import java.util.Set;

/**
 * Sends one alert with the location it was given: an SMS to each alert number and an e-mail file
 * for the alert addresses. Runs on the task queue; releases the wake lock and stops the service
 * it came from when done.
 */
public abstract class AlertSender implements Runnable {
  private final TimedTracker tracker;
  protected Location location;
  protected String locationText;
  private PowerManager.WakeLock wakeLock;
  private Service service;

  protected AlertSender(Provider<TimedTracker> tracker) {
    this.tracker = tracker.get();
  }

  protected abstract String buildAlertText(String locationText);
  protected abstract String getNoLocationMessage();
  protected abstract void setLocationText(String locationText);
  protected abstract Set<String> getAlertNumbers();
  protected abstract Set<String> getAlertEmails();
  protected abstract String getAlertAction();
  protected abstract <X extends SmsSentReceiver> Class<X> getReceiverClass();
  protected abstract void showSentNotification(Context ctx, int length);
  protected abstract File getAlertEmailFile();
  protected abstract void writeAlertEmail(File alertFile, EmailRecord emailRecord);
  protected abstract void markEmailStarted();
  protected abstract void markEmailDone();
  protected abstract String getAlertSubject();
  protected abstract ActionEventLogger getAlertLogger();

  /**
   * location may be null when no fix was found; wakeLock and service may be null too.
   */
  public void initialize(Location location, PowerManager.WakeLock wakeLock, Service service) {
    this.location = location;
    this.wakeLock = wakeLock;
    this.service = service;
  }

  @Override
  public void run() {
    StatTimer timer = tracker.start();
    ActionEventLogger logger = getAlertLogger();
    try {
      String text;
      if (location == null) {
        logger.logNoLocationFound();
        logger.logNoLocationAlert();
        text = getNoLocationMessage();
      } else {
        locationText = AndroidUtils.getAddressFromLatLng(location.getLatitude(), location.getLongitude());
        setLocationText(locationText);
        text = buildAlertText(locationText);
      }
      sendSms(AppContext.get(), text, logger);
      sendEmail(AppContext.get(), text, logger);
    } catch (Throwable t) {
      tracker.report(t);
      ErrorLogger.printIfPresent(t);
    } finally {
      tracker.finish(timer.tick());
      AndroidUtils.releaseWakeLock(wakeLock);
      if (service != null) {
        service.stopSelf();
      }
    }
  }

  private void sendSms(Context ctx, String text, ActionEventLogger logger) {
    Set<String> numbers = getAlertNumbers();
    if (numbers == null || numbers.isEmpty()) {
      logger.logNoAlertNumbers();
      return;
    }
    logger.logSendingToNumbers(numbers.size());
    showSentNotification(ctx, numbers.size());
    SmsManager smsManager = SmsManager.getDefault();
    for (String number : numbers) {
      Intent sentIntent = new Intent(ctx, getReceiverClass());
      sentIntent.setAction(getAlertAction());
      PendingIntent sentPI = PendingIntent.getBroadcast(ctx, 0, sentIntent, PendingIntent.FLAG_IMMUTABLE);
      smsManager.sendTextMessage(number, null, text, sentPI, null);
    }
  }

  private void sendEmail(Context ctx, String text, ActionEventLogger logger) {
    Set<String> emails = getAlertEmails();
    if (emails == null || emails.isEmpty()) {
      logger.logNoAlertEmails();
      return;
    }
    logger.logEmailsStarted();
    markEmailStarted();
    writeAlertEmail(getAlertEmailFile(), new EmailRecord(getAlertSubject(), text, emails));
    if (AndroidUtils.isNetworkUnavailable(ctx)) {
      logger.logNoInternetEmails();
    }
    markEmailDone();
  }
}
