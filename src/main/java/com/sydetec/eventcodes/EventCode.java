package com.sydetec.eventcodes;

import com.sydetec.core.LicenseDialogs.ErrorHandler;
import com.sydetec.core.LicenseDialogs.ErrorReport;
import com.sydetec.core.LicenseDialogs.EventType;
import com.sydetec.util.Provider;

/**
 * Each constant builds one ErrorReport when the enum initializes and reports its index as a plain
 * code. Indexes 1 to 60 are unique and stay clear of EventSource's 7000-and-up codes.
 */
public enum EventCode implements Provider {
  POST_FAILED(1),
  WRITE_FAILED(2),
  READ_FAILED(3),
  NOTIFICATION_FAILED(4),
  
  ERROR_INIT_FORM(5),
  ERROR_HTTP_GET(6),
  ERROR_EXECUTING_CALLBACK(7),
  ERROR_GETTING_APPNAME(8),
  ERROR_GETTING_INSTALLDATE(9),
  ERROR_GETTING_HEX(10),
  ERROR_SENDING_DATA(11),
  ERROR_CHECKING_NETWORK(12),
  ERROR_GETTING_APPNAME1(13),
  ERROR_GETTING_INSTALLDATE1(14),
  ERROR_GETTING_INSTALLDATE2(15),
  NAME_NOT_FOUND(16),
  
  BILLING_NOT_SUPPORTED_ERROR(17),
  BILLING_ERROR_SHOWING_BUY_PAGE(18),
  BILLING_ERROR_REQUESTING_PURCHASE(19),
  BILLING_FAILED_INTERNET_ERROR(20),
  BILLING_ERROR_CONFIRMING_TRANSACTION(21),
  BILLING_ERROR_RESTORING_TRANSACTION(22),
  BILLING_USER_CANCELLED(23),
  BILLING_JSON_PARSE(24),
  BILLING_BOUNDING_ERROR(25),
  
  CLICK_EULA_CANCEL(26),
  CLICK_EULA_OK(27),
  
  TELCOBILLING_YES(28),
  TELCOBILLING_NO(29),
  
  ERROR_POST(30),
  ERROR_WRITE(31),
  ERROR_READ(32),
  ERROR_NOTIFICATION(33),
  ERROR_BILLING_NOT_SUPPORTED(34),
  ERROR_BILLING_SHOWING_BUY_PAGE(35),
  ERROR_BILLING_REQUESTING_PURCHASE(36),
  ERROR_BILLING_FAILED_INTERNET(37),
  ERROR_BILLING_CONFIRMING_TRANSACTION(38),
  ERROR_BILLING_RESTORING_TRANSACTION(39),
  ERROR_BILLING_BOUNDING(40),
  ERROR_VALIDATING_EMAIL(41),
  
  /**
   * Screen codes also send an EventDetails with SCREENVIEW and this label, right after the code
   * event and under the same limiter grant.
   */
  VIEW_HOME(42, EventType.SCREENVIEW, "VIEW_HOME"),
  VIEW_EULA(43, EventType.SCREENVIEW, "VIEW_EULA"),
  VIEW_REGISTER(44, EventType.SCREENVIEW, "VIEW_REGISTER"),
  VIEW_SETTINGS(45, EventType.SCREENVIEW, "VIEW_SETTINGS"),
  VIEW_LICENSE(46, EventType.SCREENVIEW, "VIEW_LICENSE"),
  VIEW_REG_EMAIL(47, EventType.SCREENVIEW, "VIEW_REG_EMAIL"),
  VIEW_HELP(48, EventType.SCREENVIEW, "VIEW_HELP"),
  VIEW_FEATURE_SCREEN(49, EventType.SCREENVIEW, "VIEW_FEATURE_SCREEN"),
  
  ERROR_FILE_MOVE_FAILED(50),
  ERROR_FILE_COPY_FAILED(51),
  
  VIEW_MAP(52, EventType.SCREENVIEW, "VIEW_MAP"),
  
  VIEW_BUY(53, EventType.SCREENVIEW, "VIEW_BUY"),
  ERROR_WORK_HANDLER_INTERRUPTED(54),
  ERROR_EXEC_GCM(55),
  ERROR_VERIFY_SMS(56),
  SEND_MSGS_NOLOCATION(57),
  /**
   * These two use the one-argument constructor, so they send no SCREENVIEW payload.
   */
  VIEW_NOTIF_WEBPAGE(58), 
  HTTP_IMGDOWNLOAD_FAILED(59),
  VIEW_ECOMM_NUDGE(60);

  
  private EventCode(int index) {  this.handler = new ErrorReport(name(), index + 0); counter = tracker = reporter = handler;}
  private EventCode(int index, EventType eventType, String label) {  
	this.handler = new ErrorReport(name(), index + 0, eventType, label);
	counter = tracker = reporter = handler;
  }

  public final ErrorHandler handler;
  /** The same handler under the names callers use. */
  public final ErrorHandler counter, tracker, reporter;
  public ErrorHandler getHandler() {  return handler; }
  /**
   * Provider access yields the ErrorHandler, not the enum constant.
   */
  @Override
  public Object get() { return getHandler(); }
}
