/*
 * Defines a second catalogue of analytics events, built the same way as AnalyticsEvent but with
 * ids based at 20000. Each constant's code is added to that base, and the result is given,
 * together with the constant's name, to a new timed tracker created when the enum loads. No
 * constant here has a parent, so every tracker is built with a null parent and the parent field is
 * always null. The tracker is read through info, getInfo or the Provider method get.
 */
package com.sydetec.eventcodes;

import com.sydetec.core.LicenseDialogs.EventTracker;
import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;

public enum EventCode2 implements Provider {
   // RECV=receiver
   // CLICK = option button is clicked
   // INTENT = intent service executions
   // BACKGROUNDSYNC = services that run in the background
   // VIEW = screen views

   RECV_GCM                                 (01),
   /**
    * Codes 01 to 07 have a leading zero, which Java reads as octal. For single digits below 8 this
    * gives the same value, so INTENT_GCM is still 2 and id 20002. A code written as 08 or 09 would
    * not compile.
    */
   INTENT_GCM                               (02),
   INTENT_LOCATIONSEND                      (03),
   INTENT_MONITOR                           (04),
   RECV_SMSFEEDBACK                         (05),
   RECV_WAKEUP                              (06),
   RECV_WALKALARM                           (07),
   /**
    * From 8 on the codes are plain decimal. This VIEW_MAP gets id 20008, which cannot clash with
    * AnalyticsEvent's VIEW_MAP at 10106, because the two bases differ by 10000 and both enums keep
    * their codes far below that.
    */
   VIEW_MAP                                 (8),
   VIEW_CONTACTS                            (9),
   VIEW_STTG_ALARM                          (10),
   VIEW_STTG_CATEGORIES                     (11),
   VIEW_STTG_PTOFINTEREST                   (12),
   RECV_FORTUMOPAYMENT                      (13),
   BACKGROUNDSYNC_GCM                       (14),
   ADD_ALARM_CONTACTS                       (15),
   CLICK_CONTACT_ADD_PHONE                  (16),
   CLICK_CONTACT_ADD_EMAIL                  (17),
   CLICK_MANUALLY_ADD_EMAIL                 (18),
   CLICK_CANCEL_ALERT_COUNTDOWN             (19),
   CLICK_SAVE_POI                           (20),
   CLICK_ABOUT_US                           (21),
   CLICK_CUSTOMIZE_ALARM_MESSAGE            (22),
   CLICK_SHAKE_TO_ALARM_OFF                 (23),
   CLICK_SHAKE_TO_ALARM_ON                  (24),
   CLICK_POWER_TO_ALARM_OFF                 (25),
   CLICK_POWER_TO_ALARM_ON                  (26),
   CLICK_BUILDINGINSLIDER                   (27),
   CLICK_INCIDENTINSLIDER                   (28),
   CLICK_NAVIGATE                           (29),
   CLICK_REFRESHSLIDER                      (30),
   CLICK_CANCELREFRESHSLIDER                (31),
   CLICK_CENTERPOI                          (31),
   CLICK_VERIFYNUMBER                       (32),
   CLICK_DELETE_EMERGENCYCONTACT            (33),
   CLICK_DRAWER_TOGGLE                      (34),
   SHOW_CORRECT_SCREEN                      (35),
   CLICK_ON_GROUP_EXPAND                    (36),
   CLICK_SETTINGS_LIST_ITEM                 (37),
   CLICK_SAVE_SHAKE_COUNT                   (38),
   CLICK_SEND_ALARM                         (39),
   CLICK_CONFIRM_ADD_CONTACTS               (40),
   CLICK_WALK_LAYOUT                        (41),
   CLICK_ON_CONFIGURE_WALK                  (42),
   CLICK_TOGGLE_WALK                        (43),
   CLICK_ALARM_LAYOUT                       (44),
   CLICK_ADD_CONTACTS                       (45),
   CLICK_SETTINGS_LAYOUT                    (46),
   CLICK_MAP_LAYOUT                         (47),
   CLICK_BUY_NOW_LAYOUT                     (48),
   CLICK_ADD_POI                            (49),
   CLICK_RATE_NOW                           (50),
   CLICK_RATE_LATER                         (51),
   CLICK_RATE_NEVER                         (52),
   CLICK_DELETE_POI                         (53),
   CLICK_BACK_ICON                          (54),
   CLICK_RIGHT_ICON                         (55),
   CLICK_ON_NAVIGATE_BUILDING               (56),
   CLICK_SETTINGS_LISTITEM                  (57),
   CLICK_SAVEPROFILE                        (58),
   CLICK_SAVEPOLICENUMBER                   (59),
   CLICK_ADDCONTACTS                        (60),
   CLICK_SAVEALARMSETTINGS                  (61),
   CLICK_WALK_HELP                          (62),
   CLICK_SHAKESETTINS                       (63),
   CLICK_SAVESHAKESETTINGS                  (64),
   RENDER_ASYNC_GEOCODEPOI_BACKGROUND       (65),
   RENDER_ASYNC_GEOCODEPOI_POSTEXEC         (66),
   CLICK_OVERLAYOPTIONS                     (67),
   TURN_WALKWITHME_OFF                      (68),
   TURN_WALKWITHME_ON                       (69),
   CLICK_ALARMSETTINGS_LISTITEM             (70),
   VIEW_PURCHASE_LICENSE                    (71),
   BACKGROUNDSYNC_VOUCHER                   (72),
   FOREGROUNDSYNC_VOUCHER                   (73),
   RECV_EMPLOYEEWALKALARM                   (74),
   INTENT_EMPLOYEELOCATIONSEND              (75),
   BACKGROUNDSYNC_UPLOAD_DIR                (76),
   RECV_STOPTRACKING                        (77),
   RECV_CONFIRMSTOPTRACKING                 (78),
   ADD_PTOFINTEREST                         (79),
   VIEW_ENTERPRISEDETAILS                   (80),
   VIEW_ENTERADDRESS                        (81),
   BACKGROUNDSYNC_TRACKING                  (82),
   CLICK_CLOSE_WALK_SETUP                   (83),
   CLICK_CANCEL_ALARM_SETTINGS              (84),
   CLICK_CANCEL_CONFIGURE_SHAKE             (85),
   CLICK_CANCEL_CONFIGURE_WALK              (86),
   CLICK_WALK_HELP_OK                       (87),
   CLICK_NO_ADDCONTACTS                     (88),
   CLICK_CANCEL_MANUALLY_ADD_EMAIL          (89),
   CLICK_ADD_CONTACTS_ERROROK               (90),
   ADD_CONTACTS_ERROROK                     (91),
   ENTERPRISE_ERROROK                       (92),
   CLICK_EDIT_TRACKINGCONFIG                (93),
   CLICK_ENTER_ADDRESS                      (94),
   CLICK_SAVE_TRACKINGCONFIG                (95),
   CLICK_DISCARD_TRACKINGCONFIG             (96),
   CLICK_PICK_TRACKINGTIME                  (97),
   CLICK_CANCEL_CUSTOMIZE_OUTGOINGMSG       (98),
   CLICK_CANCEL_CUSTOMIZE_SHAKECOUNT        (99),
   CLICK_TOGGLE_SHAKETOALARM                (100),
   CLICK_CANCEL_TOGGLE_SHAKETOALARM         (101),
   CLICK_TOGGLE_POWERTOALARM                (102),
   CLICK_CANCEL_TOGGLE_POWERTOALARM         (103),
   DO_UPLOAD_BACKGROUND                     (104),
   DO_UPLOAD_POSTEXEC                       (105),
   CLICK_ENTERPRISE_SETTINGSITEM            (106),
   CLICK_POLICE_SETTINGSITEM                (107),
   CLICK_CANCEL_SAVEPOLICE_NUMBER           (108),
   CLICK_CANCEL_PROFILESAVE                 (109),
   CLICK_YES_REACHEDDESTINATION             (110),
   CLICK_NO_REACHEDDESTINATION              (111),
   CLICK_DONT_ADD_CONTACTS                  (112),
   CLICK_SAVE_CONFIGURE_WALK                (113),
   BACKGROUND_TRACKING_CHECKER              (114),
   BACKGROUND_ALARM_CHECKER                 (115),
   SEND_ALERT                               (116),
   CLICK_SAFE_IN_DISASTER                   (117),
   /**
    * A trailing comma is allowed before the lone semicolon below. A new constant can therefore be
    * added on the next line, for example with code 119 for id 20119, without touching this line.
    */
   CLICK_NOT_SAFE_IN_DISASTER               (118),

   ;

   // event ids of this enum are offset by this base
   private static final int COMPID = 20000;

   /**
    * Created in the constructor for each constant and never reassigned afterwards. getInfo and get
    * both return this same object.
    */
   public final TimedTracker     info;
   /**
    * Always null in this enum, because the only constructor sets it to null and no constructor
    * here takes an ErrorCode.
    */
   public final ErrorCode     parent;

   /**
    * COMPID can be read while the constants are being constructed because it is a compile-time
    * constant. The tracker receives the constant's name, the offset id (for example 20001 for
    * RECV_GCM), a null parent and false.
    */
   private EventCode2(final int code) {
      this.info   = new EventTracker(name(), COMPID + code,  null, false);
      this.parent = null;
   }

   /**
    * Returns the same tracker as the public info field.
    */
   public TimedTracker getInfo(){
      return this.info;
   }

   /**
    * Provider's get hands out the tracker typed as Object, so callers that go through Provider
    * must cast it to TimedTracker.
    */
   @Override
   public Object get() {
      return getInfo();
   }
}
