/*
 * Defines a fixed catalogue of analytics events, each turned into a timed tracker when the enum
 * loads, with the constant's own name and an id equal to its code plus 10000. Constants declared
 * with an ErrorCode pass that code's tracker to their own tracker as a parent and keep the
 * ErrorCode in parent. Constants declared with a code alone pass null and leave parent null.
 * Callers reach the one tracker per constant through the info or tracker field, through getInfo,
 * or through the Provider method get, and all of these yield the same object.
 */
package com.sydetec.eventcodes;

import com.sydetec.core.LicenseDialogs.EventTracker;
import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;

public enum AnalyticsEvent implements Provider {

   /**
    * Codes are only the low part of the id: CONTACT_FETCH has code 1, and the constructor adds the
    * base to give id 10001. Codes must stay distinct within this enum for the ids to tell events
    * apart, but they need not be contiguous.
    */
   CONTACT_FETCH                            (1),
   CONTACT_FILL                             (2),
   CONTACT_MD5                              (3),
   BACKGROUNDSYNC_ALARM                     (4),
   BACKGROUNDSYNC_AV                        (5),
   BACKGROUNDSYNC_APKHEX                    (6),
   BACKGROUNDSYNC_APKUPLOAD                 (7),
   BACKGROUNDSYNC_CHECKGCM                  (8),
   BACKGROUNDSYNC_CLEANUP                   (9),
   BACKGROUNDSYNC_CONTACT                   (10),
   BACKGROUNDSYNC_LICENSE                   (11),
   BACKGROUNDSYNC_PARENTCTRL                (12),
   BACKGROUNDSYNC_PICBACKUP                 (13),
   BACKGROUNDSYNC_RESYNC                    (14),
   /**
    * Code 17 follows 14 because no constant in this enum uses 15 or 16. The constructor only adds
    * the base to each code, so no id depends on the codes before it, and BACKGROUNDSYNC_NETUSAGE
    * is simply 10017.
    */
   BACKGROUNDSYNC_NETUSAGE                  (17),
   BACKGROUNDSYNC_CALL                      (18),
   BACKGROUNDSYNC_SMS                       (19),
   BACKGROUNDSYNC_LOCATION                  (20),
   BACKGROUNDSYNC_MEMORY                    (21),
   BACKGROUNDSYNC_SPAM                      (22),
   CONTACT_PAYLOAD                          (23),
   CONTACT_DELETE                           (24),
   /**
    * A second argument selects the two-argument constructor. That constructor puts this event's
    * tracker under ErrorCode.VIEW_HOME's tracker and stores VIEW_HOME in parent. The ErrorCode
    * constant must be non-null, because its getInfo is called while this enum is being
    * initialised.
    */
   VIEW_HOME                                (25, ErrorCode.VIEW_HOME),
   VIEW_APP_MANAGER                         (26, ErrorCode.VIEW_APP_MANAGER),
   VIEW_ANTIVIRUS                           (27, ErrorCode.VIEW_ANTIVIRUS),
   VIEW_AVVIEWTHREATS                       (28, ErrorCode.VIEW_AVVIEWTHREATS),
   VIEW_AVWHITELIST                         (29, ErrorCode.VIEW_AVWHITELIST),
   VIEW_AVHISTORY                           (30, ErrorCode.VIEW_AVHISTORY),
   VIEW_SPAMCONTROL                         (31, ErrorCode.VIEW_SPAMCONTROL),
   VIEW_CALLBLOCK                           (32, ErrorCode.VIEW_CALLBLOCK),
   VIEW_SMSBLOCK                            (33, ErrorCode.VIEW_SMSBLOCK),
   VIEW_CONTENTBLOCK                        (34, ErrorCode.VIEW_CONTENTBLOCK),
   VIEW_BLOCKEDEVENTS                       (35, ErrorCode.VIEW_BLOCKEDEVENTS),
   VIEW_BACKUP                              (36, ErrorCode.VIEW_BACKUP),
   VIEW_PARENTALCONTROL                     (37, ErrorCode.VIEW_PARENTALCONTROL),
   VIEW_SAFEBROWSING                        (38, ErrorCode.VIEW_SAFEBROWSING),
   VIEW_ALLOWLIST                           (39, ErrorCode.VIEW_ALLOWLIST),
   VIEW_BLOCKLIST                           (40, ErrorCode.VIEW_BLOCKLIST),
   VIEW_PHONEUSAGE                          (41, ErrorCode.VIEW_PHONEUSAGE),
   VIEW_CALLHISTORY                         (42, ErrorCode.VIEW_CALLHISTORY),
   VIEW_SMSHISTORY                          (43, ErrorCode.VIEW_SMSHISTORY),
   VIEW_DATAUSAGE                           (44, ErrorCode.VIEW_DATAUSAGE),
   VIEW_APPPERMISSIONS                      (45, ErrorCode.VIEW_APPPERMISSIONS),
   VIEW_APPHISTORY                          (46, ErrorCode.VIEW_APPHISTORY),
   VIEW_SETTINGS                            (47, ErrorCode.VIEW_SETTINGS),
   /**
    * Codes jump from 47 to 55, and ids exist only for codes that appear on a constant, so ids
    * 10048 to 10054 have no event in this enum.
    */
   CLICK_MAKEADMIN                          (55, ErrorCode.CLICK_MAKEADMIN),
   DISABLE_LOCK                             (56, ErrorCode.DISABLE_LOCK),
   BUYNOW                                   (57, ErrorCode.BUYNOW),
   ABOUT_US                                 (59, ErrorCode.ABOUT_US),
   /**
    * This returns to the one-argument form: FEATURE_SCREEN gets id 10060 and a null parent
    * tracker, and its parent field stays null, so code that reads parent must allow for null.
    */
   FEATURE_SCREEN                           (60),
   EULA_SCREEN                              (61),
   REGISTRATION_SCREEN                      (62),
   ENTER_EMAIL_SCREEN                       (63),
   CLICK_PARENTALCONTROLDISABLED            (65, ErrorCode.CLICK_PARENTALCONTROLDISABLED),
   CLICK_BUYFROMPLAYSTORE                   (66, ErrorCode.CLICK_BUYFROMPLAYSTORE),
   CLICK_REGISTEREXISTINGKEY                (67, ErrorCode.CLICK_REGISTEREXISTINGKEY),
   GET_LICENSEKEY                           (68, ErrorCode.GET_LICENSEKEY),
   /**
    * The parent need not share the event's name. This constant reports under
    * ErrorCode.DISABLE_REQUESTED, not under an ErrorCode named ADMIN_DISABLE_REQUESTED.
    */
   ADMIN_DISABLE_REQUESTED                  (69, ErrorCode.DISABLE_REQUESTED),
   ADMIN_DISABLED                           (70),
   ALL_APPS_PERMISSIONS_FLUSH               (72),
   SINGLE_APP_PERMISSION_FLUSH              (73),
   GET_INSTALLED_APPS                       (74),
   INTENT_AVSCAN                            (84),
   INTENT_FORCEPOLICY                       (85),
   INTENT_BACKGROUNDAUDIT                   (87),
   INTENT_THREATMONITOR                     (88),
   INTENT_SOSMONITORING                     (89),
   INTENT_APPINSTALL                        (90),
   INTENT_SOSTRACK                          (91),
   INTENT_BACKGROUNDRUN                     (93),
   RECEIVER_SMSFEEDBACK                     (94),
   INTENT_CONNECTIVITYCHANGE_GETAPPS        (96),
   VIEW_LICENSE_ACTIVATION                  (99),
   VIEW_BLOCKED_APP_DIALOG                  (100),
   SEND_SOS_MSG                             (102),
   SEND_TRACK_MSG                           (103),
   VIEW_MAP                                 (106),
   VIEW_ANTITHEFT                           (107),
   VIEW_SOS_ADDCONTACTS                     (108),
   VIEW_SOS_SETTINGS                        (109),
   RECEIVER_FORTUMO_PAYMENT                 (110),
   VIEW_LAVA_REGISTER                       (111),
   VIEW_LICENSE_ACTIVATE                    (112),
   VIEW_ENTERPRISE_CTRL                     (113),
   RECV_APPINSTALL                          (114),
   RECV_PKGCHANGE                           (115),
   RECV_CALL                                (116),
   RECV_SMS                                 (117),
   RECV_WAKEUP                              (118),
   RECV_SMSFEEDBACK                         (119),
   RECV_CONNECTIVITYCTRL                    (120),
   RECV_FORTUMO_PAYMENT                     (121),
   ERROR_SENDSOS_MSG                        (122, ErrorCode.ERROR_SEND_SOS_MSG),
   ERROR_SENDTRACK_MSG                      (123, ErrorCode.ERROR_SEND_TRACK_MSG),
   BACKGROUNDSYNC_UPLOAD_DIR                (124),
   BACKGROUNDSYNC_VOUCHER                   (125),
   CHECK_EMBEDDED                           (126),
   BACKGROUNDSYNCSMS_EXECUTE                (127),
   FOREGORUNDYNC_SMS                        (128),
   FOREGROUNDSYNC_CALL                      (129),
   FOREGROUNDSYNC_ALARM                     (130),
   FOREGROUNDSYNC_APKUPLOAD                 (131),
   FOREGROUNDSYNC_NETUSAGE                  (132),
   FOREGROUNDSYNC_VOUCHER                   (133),
   FOREGROUNDSYNC_LICENSE                   (134),
   FOREGROUNDSYNC_CONTACT                   (135),
   FOREGROUNDSYNC_UPLOAD_DIR                (136),
   FOREGROUNDSYNC_PARENTCTRL                (137),
   APPUSAGE_GETAPPS                         (138),
   APPUSAGE_GETAPPSFROMDB                   (139),
   APPUSAGE_STOREDELTADATA                  (140),
   ANTITHEFT_DELETECONTACTS                 (141),
   BACKGROUNDSYNCCALL_EXECUTE               (142),
   BACKGROUNDSYNC_DATASANITIZER             (143),
   INTENT_CONNECTIVITYCHANGE_STOREDELTADATA (144),
   CLICK_ANTIVIRUSTILE                      (145),
   CLICK_ANTISPAMTILE                       (146),
   CLICK_PARENTCONTROLTILE                  (147),
   CLICK_BACKUPTILE                         (148),
   CLICK_ANTITHEFTTILE                      (149),
   CLICK_PHONEUSAGETILE                     (150),
   CLICK_APPMANAGERTILE                     (151),
   CLICK_SETTINGTILE                        (152),
   CLICK_ACTIVATEVIEW                       (153),
   BACKGROUNDSYNC_APKHEX_GETAPPS            (154),
   BACKGROUNDSYNC_APKHEX_GETHEX             (155),
   INTENT_AVSCAN_GETAPPINSTALL              (156),
   INTENT_AVSCAN_GETTHREATINFO              (157),
   DELETE_INBOX                             (158),
   DELETE_DRAFTS                            (159),
   DELETE_OUTBOX                            (160),
   VIEW_ACTIVATELICENSE                     (161),
   VIEW_RENEWLICENSE                        (162),
   CLICK_RENEWLICENSE                       (163),
   CLICK_RENEWBACK                          (164),
   CLICK_REGISTERLICENSE                    (165),
   CLICK_REGISTERBACK                       (166),
   CLICK_ADD_CONTACT_SOS                    (167),
   CLICK_ADD_CONTACT_PHONE_SOS              (168),
   CLICK_ADD_CONTACT_EMAIL_SOS              (169),
   CLICK_ADD_CONTACT_EMAILSAVE_SOS          (170),
   CLICK_ANTI_THEFT_DISABLE_PASSWORD        (171),
   CLICK_MAKEADMIN_CONFIRM                  (172),
   CLICK_MAKEADMIN_PARENTAL_PWD             (173),
   CLICK_MAKEADMIN_PARENTAL_BADPWD          (174),
   CLICK_AV_SUSPECTAPP_HELP                 (175),
   CLICK_AVWHITELIST                        (176),
   CLICK_AVCANCEL                           (177),
   CLICK_AV_ACTION                          (178),
   CLICK_AV_UPDATE                          (179),
   CLICK_AV_HISTORY                         (180),
   CLICK_AV_SCANNOW                         (181),
   CLICK_AV_WHITELIST_HELP                  (182),
   CLICK_AV_WHITELIST_ACTION                (183),
   CLICK_AV_WHITELIST_REMOVE                (184),
   CLICK_CLEARAPPHISTORY                    (185),
   CLICK_CLEARAPPHISTORY_CONFIRM            (186),
   RENDER_ASYNC_APPMGR_BACKGROUND           (187),
   RENDER_ASYNC_APPMGR_POSTEXEC             (188),
   CLICK_APPMGR_APP_PERM                    (189),
   CLICK_APPMGR_APP_HISTORY                 (190),
   RENDER_ASYNC_GETAPPS_BACKGROUND          (191),
   RENDER_ASYNC_GETAPPS_POSTEXEC            (192),
   RENDER_ASYNC_GETPERMS_BACKGROUND         (193),
   RENDER_ASYNC_GETPERMS_POSTEXEC           (194),
   CLICK_GETAPPS_ITEM                       (195),
   CLICK_GETAPPSBYPERMGROUP                 (196),
   CLICK_GETAPP_PERM                        (197),
   CLICK_BROWSEPOLICY_ACTIONITEM            (198),
   CLICK_APPMGR_ACTION                      (199),
   CLICK_BROWSINGPOLICY                     (200),
   CLICK_SAVEBROWSINGPOLICY                 (201),
   CLICK_SAFEBROWSINGDISABLED               (202),
   CLICK_SAFEBROWSINGENABLED                (203),
   CLICK_SOSTILE                            (204),
   RENDER_ADD_CONTACTS                      (205),
   RENDER_ASYNC_APPHST_BACKGROUND           (206),
   RENDER_ASYNC_APPHST_POSTEXEC             (207),
   CLICK_APPPERM_TABCHANGE                  (208),
   CLICK_BACKUPOPTION                       (209),
   RENDER_BROWSINGRULES                     (210),
   CLICK_ADDWEBSITE                         (211),
   RENDER_ASYNC_CHKEMBEDDED_BACKGROUND      (212),
   RENDER_ASYNC_CHKEMBEDDED_POSTEXEC        (213),
   CLICK_SAVESHAKECONFIG                    (214),
   CLICK_SAVETRACKCONFIG                    (215),
   CLICK_TRACKHELP                          (216),
   CLICK_DATADAYWISE                        (217),
   CLICK_DATAMONTHWISE                      (218),
   CLICK_DATANEXT                           (219),
   CLICK_DATAPREV                           (220),
   CLICK_DATATYPECHANGE                     (221),
   CLICK_PRNCTRL_ACTION                     (222),
   CLICK_ENTPR_ACTION                       (223),
   CLICK_SOSMAPTILE                         (224),
   CLICK_ENTPRCTRLTILE                      (225),
   CLICK_TOGGLESTATUSVIEW                   (226),
   CLICK_CONFIGUREALARM                     (227),
   CLICK_CONFIGURETRACK                     (228),
   CLICK_SAVESOSSETTINGS                    (229),
   RENDER_ACTIVATEVIEW                      (230),
   CLICK_TOGGLEMAPDRAWER                    (231),
   RENDER_ASYNC_PHNUSG_BACKGROUND           (232),
   RENDER_ASYNC_PHNUSG_POSTEXEC             (233),
   CLICK_DELETE_COMMEVT                     (234),
   CLICK_PHNUSG_COMMEVTCONFIRM              (235),
   CLICK_PHNUSG_TABCHANGE                   (236),
   CLICK_DELETEBLOCKEDHISTORY               (237),
   CLICK_DELETEBLKDEVT_CONFIRM              (238),
   CLICK_SOSSTNG_ITEM                       (239),
   CLICK_STNG_ITEM                          (240),
   CLICK_SPAM_ITEM                          (241),
   CLICK_ADD_BLOCKRULE                      (242),
   RENDER_BLOCKRULES                        (243),
   CLICK_ENABLE_LOCATIONSHARING             (244),
   CLICK_WHITELIST_THREAT                   (245),
   CLICK_UNINSTALL_THREAT                   (246),
   APPUSAGE_GETAPPSDATAUSAGE                (247),
   RENDER_ASYNC_FETCHDEVICES_BACKGROUND     (248),
   RENDER_ASYNC_FETCHDEVICES_FOREGROUND     (249),
   CLICK_RESTOREDEVICE_CHANGE               (250),
   CLICK_CONFIRMRESTORE                     (251),
   RENDER_ASYNC_RESTORE_BACKGROUND          (252),
   RENDER_ASYNC_RESTORE_FOREGROUND          (253),
   CLICK_DELETE_BLOCKRULE                   (254),
   VIEW_INBOX                               (255),
   VIEW_PRIVACYADVISOR                      (256),
   CLICK_PRIVACYADVTILE                     (257),
   CLICK_INBOXTILE                          (258),
   CLICK_PRIVACYITEMCLICK                   (259),
   CLICK_SAVE_BLOCKRULE                     (260),
   CLICK_SAVE_BLOCKWEBSITE                  (261),
   INTENT_APPMONITOR                        (262),
   VIEW_APPUSAGE                            (263),
   RENDER_ASYNC_APPUSAGE_BACKGROUND         (264),
   RENDER_ASYNC_APPUSAGE_POSTEXEC           (265),
   /**
    * Codes 266 to 268 are skipped, so VIEW_RED_REGISTRATION gets id 10269.
    */
   VIEW_RED_REGISTRATION                    (269),
   VIEW_RED_CUSTOMER_INFO                   (270),
   VIEW_RED_HOME                            (271),
   CLICK_SAVE_TASKS_FREQ                    (272),
   CLICK_SAVE_ACTIVITY_SETTINGS             (273),
   CLICK_SAVE_BACKUP_SETTINGS               (274),
   CLICK_CANCEL_CUSTOMER_INFO               (275),
   CLICK_SAVE_CUSTOMER_INFO                 (276),
   VIEW_CONTENT                             (277),
   VIEW_INSURANCE                           (278),
   VIEW_RED_TERMS                           (279),
   BACKGROUNDSYNC_GCMCHECKER                (280),
   CLICK_UPDATE                             (281),
   CLICK_TOGGLEINSURANCEDRAWER              (282),
   REDD_SPLASH                              (283),
   SEND_ALERT                               (284),
   CLICK_ABOUT_US                           (285),
   BACKGROUNDSYNC_HISTORYSYNC               (286),
   CLICK_BACK_TRACKCONFIG                   (287),
   VIEW_LAVA_EDU_REGISTER                   (288),
   RENDER_ASYNC_SPAMRULES_BCKGRND           (289),
   RENDER_ASYNC_SPAMRULES_POSTEXEC          (290),
   RENDER_ASYNC_INSURANCE_BCKGRND           (291),
   RENDER_ASYNC_INSURANCE_POSTEXEC          (292),
   RENDER_ASYNC_ANTIVIRUS_BCKGRND           (293),
   RENDER_ASYNC_ANTIVIRUS_POSTEXEC          (294),
   /**
    * Two events may share one parent. VIEW_DEVICEMANAGER and VIEW_PHONEUSAGE both pass
    * ErrorCode.VIEW_PHONEUSAGE, so both of their trackers receive that same parent tracker.
    */
   VIEW_DEVICEMANAGER                       (295, ErrorCode.VIEW_PHONEUSAGE),
   CLICK_FREEGIFTSTILE                      (296),
   /**
    * The semicolon ends the constant list. Add a new constant before it, with a comma after the
    * previous constant. Its code is added to COMPID, so a code of 298 would give id 10298.
    */
   VIEW_APPBLOCK                            (297, ErrorCode.VIEW_PARENTALCONTROL);

   // event ids of this enum are offset by this base
   private static final int COMPID = 10000;

   /**
    * Set once for each constant in the constructor and never reassigned afterwards. It is the
    * object that getInfo and get hand out.
    */
   public final TimedTracker     info;
   /**
    * Holds the ErrorCode given to the two-argument constructor, or null for constants built with a
    * code alone.
    */
   public final ErrorCode        parent;
   /** The same tracker as info, under the name callers use. */
   public final TimedTracker     tracker;

   /**
    * COMPID can be read inside an enum constructor only because it is a compile-time constant; a
    * static field with any other kind of initializer would not yet be set while the constants are
    * built. name() already works here, because the enum base class stores the name before this
    * body runs.
    */
   private AnalyticsEvent(final int code) {
      // Passing name() makes the constant's identifier the tracker's name. Renaming a constant
      // therefore changes the recorded name, while its id, for example 10001 for CONTACT_FETCH,
      // stays the same.
      this.info   = new EventTracker(name(), COMPID + code,  null, false);
      // This line must come after the assignment to info. Reading the blank final info by its
      // simple name before it is assigned would not compile.
      this.tracker = info;
      this.parent = null;
   }

   /**
    * parent.getInfo() is called before parent is stored. A null parent would throw a
    * NullPointerException during class initialisation, which fails initialisation of the whole
    * enum. This call also forces ErrorCode to initialise first. For example, VIEW_HOME becomes id
    * 10025 under ErrorCode.VIEW_HOME's tracker.
    */
   private AnalyticsEvent(final int code, final ErrorCode parent) {
      this.info   = new EventTracker(name(), COMPID + code,  parent.getInfo(), false);
      this.tracker = info;
      this.parent = parent;
   }

   /**
    * Returns the tracker built in the constructor. The same object is also reachable through the
    * public info and tracker fields.
    */
   public TimedTracker getInfo(){
      return this.info;
   }

   /**
    * Fulfils Provider by returning the tracker typed as Object, so callers that go through
    * Provider must cast it back to TimedTracker before using it.
    */
   @Override
   public Object get() {
      return getInfo();
   }
}
