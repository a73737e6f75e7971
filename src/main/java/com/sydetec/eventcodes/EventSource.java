package com.sydetec.eventcodes;

import com.sydetec.core.LicenseDialogs.EventTracker;
import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;

/**
 * Each constant builds one EventTracker whose codes are 7000, 8000 or 9000 plus its index, e.g.
 * VIEW_HOME (9) uses 7009, 8009 and 9009. Indexes must stay below 1000.
 */
public enum EventSource implements Provider {
  GET_LICENSEKEY(1),

  /**
   * true starts the tracker enabled: start sends nothing and timings with totals under 100 are
   * dropped.
   */
  DB_GENERIC(2, true),

  RECV_CONNECTIVITYCHANGE(3),
  INTENT_CONNECTIVITYCHANGE(4),
  RECV_WIDGETCLICK(5),

  /**
   * Linked sources start enabled, so their start reaches the EventCode handler only after
   * setEnabled(false).
   */
  VIEW_EULA(6, EventCode.VIEW_EULA, true),
  VIEW_REGISTER(7, EventCode.VIEW_REGISTER, true),
  VIEW_REG_EMAIL(8, EventCode.VIEW_REG_EMAIL, true),
  VIEW_HOME(9, EventCode.VIEW_HOME, true),
  VIEW_SETTINGS(10, EventCode.VIEW_SETTINGS, true),

  BACKGROUNDSYNC_TELCOBILLING(11),

  TELCOBILLING_PAY(12),

  BACKGROUNDSYNC_UPLOADER(13),

  BACKGROUNDSYNC_DOWNLOAD(14),

  VIEW_LICENSE(15, EventCode.VIEW_LICENSE, true),
  VIEW_HELP(16, EventCode.VIEW_HELP, true),

  START_PLAYSTORE_PURCHASE_ERROR(17),

  VIEW_FEATURE_SCREEN(18, EventCode.VIEW_FEATURE_SCREEN, true),

  CLICK_EULA_CANCEL(19, EventCode.CLICK_EULA_CANCEL, true),
  CLICK_EULA_OK(20, EventCode.CLICK_EULA_OK, true),

  ACTIVITYRESP_PLAYSTORE_BUY(21),
  ACTIVITYRESP_FILE_PICK(22),
  ACTIVITYRESP_TAKE_IMAGE(23),

  CLICK_SEND_FEEDBACK(24),

  VIEW_MAP(25, EventCode.VIEW_MAP, true),
  BACKGROUNDSYNC_ANALYTICS(26),

  VIEW_BUY(27, EventCode.VIEW_BUY, true),
  BACKGROUND_PAUSE_CHECK(28, true),
  FOREGROUNDSYNC_TELCOBILLING(29),
  FOREGROUNDSYNC_UPLOADER(30),
  RECV_GCM(31),
  INTENT_GCM(32),
  CLICK_FORCERENEWLICENSE(33),

  VIEW_STARTSCREEN_FEATURE(34),
  VIEW_STARTSCREEN_EMAIL(35),

  CLICK_REGISTERNEXT(36),
  CLICK_REGISTERBACK(37),
  CLICK_REGISTERHELP(38),

  BACKGROUNDSYNC_LICENSE(39),
  CLICK_REFRESHSLIDER(40),
  CLICK_ON_GROUP_EXPAND(41),
  CLICK_CANCELREFRESHSLIDER(42),
  BACKGROUNDSYNC_UPLOAD_DIR(43),
  RECV_WAKEUP(44),

  CLICK_BACKBTN(45),
  CLICK_ADDRESS_SUGGESTION(46),
  ADDRESS_TEXT_WATCHER(47),
  RENDER_ASYNC_GEOCODE_BACKGROUND(48),
  RENDER_ASYNC_GEOCODE_POSTEXEC(49),
  CLICK_FEATURES_OK(50),
  CLICK_ENTER_EMAIL_CANCEL(51),
  CLICK_ENTER_EMAIL_NEXT(52),
  CLICK_EDIT_READONLY(53),
  CLICK_GRIDROW_SAVE(54),
  CLICK_GRIDROW_DISCARD(55),
  CLICK_GRIDROW_EDIT(56),
  CLICK_GRIDROW_DELETE(57),
  /**
   * Shares index 57 with CLICK_GRIDROW_DELETE, so both emit identical codes.
   */
  CLICK_GRIDROW_DEL_CONFIRM(57),
  CLICK_CANCEL_SEND_FEEDBACK(58),

  PERF_THREADS(59),
  PERF_FREEMEM(60),
  PERF_TOTALMEM(61),

  HTTP_GCM(62),

  BACKGROUNDSYNC_CLEANUP(63),
  
  SEND_ALERT_TEXTS(64),
  SEND_ALERT_EMAILS(65),
  
  VIEW_SOS_ALARMOPTIONS(66),
  CLICK_SAVE_POWERSENS_CONFIG(67),
  CLICK_CANCEL_POWERSENS_CONFIG(68),
  CLICK_CANCEL_SHAKE_CONFIG(69),
  CLICK_SAVE_SHAKE_CONFIG(70),
  CLICK_ADDCONTACTS(71),
  CLICK_NO_ADDCONTACTS(72),
  CLICK_SAVETRACKCONFIG(73),
  CLICK_TRACKHELP(74),
  CLICK_SOS_STNG_ITEM(75),
  
  INTENT_SOSMONITORING(76),
  CLICK_VERIFYNUMBER(77),
  RECV_WALKALARM(78),
  RECV_SMSFEEDBACK(79), 
  INTENT_SOSTRACK(80),
  CLICK_CUSTOMIZE_ALARM_MESSAGE(81), 
  CLICK_CANCEL_CUSTOMIZE_OUTGOINGMSG(82),
  CLICK_SAVE_CONFIGURE_WALK(83),
  CLICK_WALK_HELP(84),
  CLICK_WALK_HELP_OK(85),
  CLICK_BACK_TRACKCONFIG(86), 
  BACKGROUNDSYNC_GCMCHECKER(87), 
  BACKGROUNDSYNC_VOUCHER(88),
  FOREGROUNDSYNC_VOUCHER(89),
  VIEW_ECOMM_NOTIF(90)
  ;
  
  /**
   * Plain sources start disabled: every start emits 8000 + index and every timing is sent, subject
   * to the limiter.
   */
  private EventSource(int index) { 
	  this.tracker = new EventTracker(name(), index + 0, null, false); 
	  this.errorCode = null;
	  this.handler = tracker;
  }
  private EventSource(int index, EventCode c, boolean sampled){ 
	  this.tracker = new EventTracker(name(), index + 0, c.getHandler(), sampled); 
	  this.errorCode = c;
	  this.handler = tracker;
  }
  private EventSource(int index, boolean sampled){ 
	   this.tracker = new EventTracker(name(), index + 0, null, sampled); 
	   this.errorCode = null;
	   this.handler = tracker;
  }
  
  public final TimedTracker tracker;
  public final EventCode errorCode;
  /** The same tracker under the name callers use. */
  public final TimedTracker handler;
    
  public TimedTracker getTracker() { return tracker; }
  /**
   * Provider access yields the tracker, not the enum constant.
   */
  @Override
  public Object get() { return getTracker(); }
}
