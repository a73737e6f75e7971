/*
 * Gives each alert-sending and listener-setup outcome a fixed message and appends it through the
 * shared FileLogger, so callers record an event by calling a method rather than building text.
 * Every method is a single appendLog call, and only logSendingToNumbers adds a value to its
 * message.
 */
package com.sydetec.droid.alert;

import com.sydetec.droid.util.FileLogger;

public class ActionEventLogger {
  private final FileLogger logger;
  public ActionEventLogger(FileLogger logger) { this.logger = logger; }
  public void logNoLocationAlert() {logger.appendLog("sending alert without location"); }
  /**
   * The count is concatenated exactly as given, so 3 logs "sending msg to 3 numbers", and zero or
   * negative values are written unchanged.
   */
  public void logSendingToNumbers(int toCount) {logger.appendLog("sending msg to "+toCount+" numbers"); }
  public void logSmsUnknownError() {logger.appendLog(" unknown error, couldn't send sms"); }
  public void logSmsSent() {logger.appendLog("alert text sent success"); }
  public void logAirplaneModeOn() {logger.appendLog("couldn't send sms because the airplane mode was on"); }
  public void logNoSignal() {logger.appendLog("couldn't send sms, no signal"); }
  public void logNoAlertNumbers() {logger.appendLog("came to send messages, no numbers have been added for sending alerts"); }
  public void logNoLocationFound() {logger.appendLog("no location has been found"); }
  public void logEmailsStarted() {logger.appendLog("started sending alert emails"); }
  public void logNoAlertEmails() {logger.appendLog("came to send emails, no email-ids have been added for sending alerts"); }
  public void logAlertStrategyInitialised() {logger.appendLog("AlertMessageStrategy has been initialised"); }
  public void logShakeListenerInitialised() {logger.appendLog("ShakeListener has been initialised"); }
  public void logShakeListenerFailed() {logger.appendLog("could not register shake listener"); }
  public void logNoInternetEmails() {logger.appendLog("no internet. alert emails not uploaded"); }
}
