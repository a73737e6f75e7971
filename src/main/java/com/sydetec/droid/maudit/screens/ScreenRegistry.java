/*
 * Declares the app's screens as constant ScreenSlot instances, each built from a parent slot, a
 * title and an event constant, so the parent arguments form navigation trees. Interface fields are
 * implicitly public static final, so each screen here is constructed once, in textual order, when
 * the interface is initialized, and all callers share those instances. A parent must be declared
 * above its children, because an initializer cannot name a field declared below it. Screen classes
 * are reused under several parents as separate instances, which lets each instance keep its own
 * parent and title.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

public
interface ScreenRegistry {
    /**
     * Main root: it has no parent and an empty title, and most other slots hang off it.
     */
    ScreenSlot<MainActivity> homeRoot = new SoftInputPage(null, "", EventSource.VIEW_HOME);

    /**
     * Standalone license screen with no parent; it is the same class as buyOptions, but with the
     * flag false.
     */
    ScreenSlot<MainActivity> licenseEntry = new LicenseActivationScreen(null, "", EventSource.VIEW_LICENSE, false);

    /**
     * Child of homeRoot and the parent of buyNow below, so it has to stay above that field.
     */
    ScreenSlot<MainActivity> activateLicense = new KeyEntryView(homeRoot,
                                                                        "Activate", EventSource.VIEW_LICENSE);

    /**
     * Third level: buyNow, then activateLicense, then homeRoot.
     */
    ScreenSlot<MainActivity> buyNow = new LicensePurchaseScreen(activateLicense,
                                                        "Buy Now", EventSource.VIEW_LICENSE);

    /**
     * Second LicenseActivationScreen, here under homeRoot with the flag set to true.
     */
    ScreenSlot<MainActivity> buyOptions = new LicenseActivationScreen(homeRoot,
                                                                       "Buy Options", EventSource.VIEW_BUY, true);

    /**
     * The map screen defined in SosMapScreen. Its only constructor takes a Provider<TimedTracker>
     * as third parameter, so the event constant given here must satisfy that type.
     */
    ScreenSlot<MainActivity> sosMap = new SosMapScreen(homeRoot,
                                                                        "SOS Map", AnalyticsEvent.VIEW_MAP);

    /**
     * Parent of appsPermissions and appHistory further down.
     */
    ScreenSlot<MainActivity> appManager = new AppManagerScreen(homeRoot,
                                                                        "App Manager", AnalyticsEvent.VIEW_APP_MANAGER);

    /**
     * Anti-virus menu; threats, whitelist and scanHistory name it as parent.
     */
    ScreenSlot<MainActivity> antiVirus = new ScanMenuPage(homeRoot,
                                                                        "Anti Virus", AnalyticsEvent.VIEW_ANTIVIRUS);
    /**
     * Two levels below homeRoot, reached through antiVirus.
     */
    ScreenSlot<MainActivity> threats = new AntivirusListRenderTask(antiVirus,
                                                        "Threats", AnalyticsEvent.VIEW_AVVIEWTHREATS);

    ScreenSlot<MainActivity> whitelist = new WhitelistScreen(antiVirus,
                                                                        "Whitelist", AnalyticsEvent.VIEW_AVWHITELIST);

    ScreenSlot<MainActivity> scanHistory = new CardListPage(antiVirus,
                                                                        "Scan History", AnalyticsEvent.VIEW_AVHISTORY);

    /**
     * Root of the anti-spam branch, with four children: caller, SMS sender, keyword and blocked
     * events.
     */
    ScreenSlot<MainActivity> antiSpam = new AntiSpamScreen(homeRoot,
                                                                        "Anti Spam", AnalyticsEvent.VIEW_SPAMCONTROL);

    ScreenSlot<MainActivity> callerBlock = new CallSenderBlockScreen(antiSpam,
                                                                        "Caller Block", AnalyticsEvent.VIEW_CALLBLOCK);

    ScreenSlot<MainActivity> smsSenderBlock = new SmsSenderRules(antiSpam,
                                                                        "SMS Sender Block", AnalyticsEvent.VIEW_SMSBLOCK);

    ScreenSlot<MainActivity> keywordBlock = new SmsContentBlockScreen(antiSpam,
                                                                        "Keyword Block", AnalyticsEvent.VIEW_CONTENTBLOCK);

    ScreenSlot<MainActivity> blockedEvents = new BlockedListScreen(antiSpam,
                                                            "Blocked Events", AnalyticsEvent.VIEW_BLOCKEDEVENTS);

    /**
     * Direct child of homeRoot with no children in this registry.
     */
    ScreenSlot<MainActivity> backup = new BackupScreen(homeRoot,
                                                                        "Backup", AnalyticsEvent.VIEW_BACKUP);

    /**
     * Enterprise slot directly under homeRoot, with no children here.
     */
    ScreenSlot<MainActivity> enterpriseControl = new DashboardPage(homeRoot,
                                                                        "Enterprise Control", AnalyticsEvent.VIEW_ENTERPRISE_CTRL);

    /**
     * Parent of appBlock and safeBrowsing.
     */
    ScreenSlot<MainActivity> parentalControl = new ParentalControlScreen(homeRoot,
                                                                        "Parental Control", AnalyticsEvent.VIEW_PARENTALCONTROL);

    /**
     * Shares the title of its parent parentalControl but uses its own event constant.
     */
    ScreenSlot<MainActivity> appBlock = new UsageAccessScreen(parentalControl,
                                                                        "Parental Control", AnalyticsEvent.VIEW_APPBLOCK);

    /**
     * Middle of a three-level chain: allowList and blockList sit beneath it.
     */
    ScreenSlot<MainActivity> safeBrowsing = new BrowsingPolicyScreen(parentalControl,
                                                                        "Safe Browsing", AnalyticsEvent.VIEW_SAFEBROWSING);

    /**
     * Leaf under safeBrowsing; privacyAllowList below is a separate instance of the same class.
     */
    ScreenSlot<MainActivity> allowList = new AllowListScreen(safeBrowsing,
                                                                        "Allow List", AnalyticsEvent.VIEW_ALLOWLIST);

    ScreenSlot<MainActivity> blockList = new BlockListScreen(safeBrowsing,
                                                                        "Block List", AnalyticsEvent.VIEW_BLOCKLIST);

    /**
     * Phone usage group with four children: callHistory, smsHistory, dataUsage and, declared
     * later, appUsage.
     */
    ScreenSlot<MainActivity> phoneUsage = new TabbedDialogScreen(homeRoot,
                                                                        "Phone Usage", AnalyticsEvent.VIEW_PHONEUSAGE);

    /**
     * The same three screen classes recur below under deviceUsage and deviceManager, each time as
     * a new instance bound to that parent.
     */
    ScreenSlot<MainActivity> callHistory = new ParentalControlTabScreen(phoneUsage,
                                                                        "Call History", AnalyticsEvent.VIEW_CALLHISTORY);

    ScreenSlot<MainActivity> smsHistory = new NullViewScreen(phoneUsage,
                                                                        "SMS History", AnalyticsEvent.VIEW_SMSHISTORY);

    ScreenSlot<MainActivity> dataUsage = new DateRangeScreen(phoneUsage,
                                                                       "Data Usage", AnalyticsEvent.VIEW_DATAUSAGE);

    /**
     * Child of appManager; the same class appears again under deviceUsage and deviceManager.
     */
    ScreenSlot<MainActivity> appsPermissions = new AppPermissionScreen(appManager,
                                                                        "Apps & Permissions", AnalyticsEvent.VIEW_APPPERMISSIONS);

    ScreenSlot<MainActivity> appHistory = new AppHistoryScreen(appManager,
                                                                        "App History", AnalyticsEvent.VIEW_APPHISTORY);

    /**
     * Settings menu; help is its only child here.
     */
    ScreenSlot<MainActivity> settings = new SettingsMenuScreen(homeRoot,
                                                                        "Settings", AnalyticsEvent.VIEW_SETTINGS);

    ScreenSlot<MainActivity> antiTheft = new AntiTheftPage(homeRoot,
                                                                        "Anti-Theft", AnalyticsEvent.VIEW_ANTITHEFT);

    /**
     * Direct child of homeRoot titled Contacts. sosContacts uses the same title and event
     * constant, but another class and the parent sosSetup.
     */
    ScreenSlot<MainActivity> contacts = new SuspectAppsScreen(homeRoot,
                                                        "Contacts", AnalyticsEvent.VIEW_SOS_ADDCONTACTS);

    /**
     * Uses an EventSource constant, like the license and home slots, while most others use
     * AnalyticsEvent.
     */
    ScreenSlot<MainActivity> help = new HelpPage(settings,
                                                                        "Help", EventSource.VIEW_HELP);

    /**
     * The two LicenseKeyPage slots differ in parent, title, event and flag; this one hangs off
     * homeRoot with true.
     */
    ScreenSlot<MainActivity> renewLicense = new LicenseKeyPage(homeRoot,
                                                                        "Renew License", AnalyticsEvent.VIEW_RENEWLICENSE, true);

    /**
     * No parent, and the flag is false.
     */
    ScreenSlot<MainActivity> enterLicenseKey = new LicenseKeyPage(null,
                                                                        "Enter License Key", AnalyticsEvent.VIEW_ACTIVATELICENSE, false);

    /**
     * Declared well after its parent phoneUsage, which is allowed because only earlier fields may
     * be referenced.
     */
    ScreenSlot<MainActivity> appUsage = new RecentScreen(phoneUsage,
                                                                       "App Usage", AnalyticsEvent.VIEW_APPUSAGE);
    /**
     * SOS setup screen; sosContacts below is its only child.
     */
    ScreenSlot<MainActivity> sosSetup = new SosSetupScreen(homeRoot,
                                                                        "SOS Setup", EventSource.VIEW_SOS_ALARMOPTIONS);

    ScreenSlot<MainActivity> sosContacts = new ContactsScreen(sosSetup,
                                                        "Contacts", AnalyticsEvent.VIEW_SOS_ADDCONTACTS);

    /**
     * Registration slot with no parent and an empty title, like partnerEduRegister further down.
     */
    ScreenSlot<MainActivity> partnerRegister = new PhoneRegistrationScreen(null, "", AnalyticsEvent.VIEW_LAVA_REGISTER);

    /**
     * Device usage group; it reuses phoneUsage's event constant and has call, SMS, data and
     * permission children.
     */
    ScreenSlot<MainActivity> deviceUsage = new SubMenuScreen(homeRoot,
                                                                        "Device Usage", AnalyticsEvent.VIEW_PHONEUSAGE);

    ScreenSlot<MainActivity> deviceCallHistory = new ParentalControlTabScreen(deviceUsage,
                                                                        "Call History", AnalyticsEvent.VIEW_CALLHISTORY);

    ScreenSlot<MainActivity> deviceSmsHistory = new NullViewScreen(deviceUsage,
                                                                        "SMS History", AnalyticsEvent.VIEW_SMSHISTORY);

    ScreenSlot<MainActivity> deviceDataUsage = new DateRangeScreen(deviceUsage,
                                                                       "Data Usage", AnalyticsEvent.VIEW_DATAUSAGE);

    ScreenSlot<MainActivity> deviceAppsPermissions = new AppPermissionScreen(deviceUsage,
                                                                                "Apps & Permissions", AnalyticsEvent.VIEW_APPPERMISSIONS);

    // RED App
    ScreenSlot<MainActivity> termsConditions = new TermsAndConditionsView(null, "Terms & Conditions", AnalyticsEvent.VIEW_RED_TERMS);

    /**
     * This slot, customerInfo and redHome have no parent, as does termsConditions above.
     */
    ScreenSlot<MainActivity> registration = new NewCustomerScreen(null,
                                                                "Registration", AnalyticsEvent.VIEW_RED_REGISTRATION);

    ScreenSlot<MainActivity> customerInfo = new CustomerInfoScreen(null,
                                                                "Customer Info", AnalyticsEvent.VIEW_RED_CUSTOMER_INFO);

    /**
     * Root of its own tree: selroTra, redMessages, redZone and insurance all name it as parent.
     */
    ScreenSlot<MainActivity> redHome = new RedgadgetScreen(null,
                                                                "Home", AnalyticsEvent.VIEW_RED_HOME);

    /**
     * Reuses EventSource.VIEW_HOME, the constant also given to homeRoot.
     */
    ScreenSlot<MainActivity> selroTra = new ShowInfoView(redHome,
                                                                            "Mobile Heal", EventSource.VIEW_HOME);

    /**
     * ContactLoadPage instance under redHome; messages below is a second instance of the same
     * class under homeRoot.
     */
    ScreenSlot<MainActivity> redMessages = new ContactLoadPage(redHome,
                                                        "Messages",  AnalyticsEvent.VIEW_INBOX);

    /**
     * Shares VIEW_CONTENT with appZone further down.
     */
    ScreenSlot<MainActivity> redZone = new PrivacyPolicyScreen(redHome,
                                                            "Redd Zone",  AnalyticsEvent.VIEW_CONTENT);

    ScreenSlot<MainActivity> insurance = new LoadingDialogPage(redHome,
                                                        "Insurance",  AnalyticsEvent.VIEW_INSURANCE);

    /**
     * No parent and an empty title.
     */
    ScreenSlot<MainActivity> partnerEduRegister = new RegisterScreen(null, "", AnalyticsEvent.VIEW_LAVA_EDU_REGISTER);

    /**
     * Second ContactLoadPage, placed under homeRoot.
     */
    ScreenSlot<MainActivity> messages = new ContactLoadPage(homeRoot,
                                                        "Messages",  AnalyticsEvent.VIEW_INBOX);

    /**
     * Root of the privacy branch, whose nesting reaches four levels below homeRoot through
     * privacyParentalControl, privacySafeBrowsing and privacyAllowList or privacyBlockList.
     */
    ScreenSlot<MainActivity> privacyAdvisor = new PrivacyAdvisorScreen(homeRoot,
                                                        "Privacy Advisor", AnalyticsEvent.VIEW_PRIVACYADVISOR);

    ScreenSlot<MainActivity> privacyParentalControl = new ParentalControlAdminScreen(privacyAdvisor,
                                                                                "Parental Control", AnalyticsEvent.VIEW_PARENTALCONTROL);

    /**
     * Uses DataRulesPage rather than safeBrowsing's class, yet its two children reuse
     * AllowListScreen and BlockListScreen.
     */
    ScreenSlot<MainActivity> privacySafeBrowsing = new DataRulesPage(privacyParentalControl,
                                                                            "Safe Browsing", AnalyticsEvent.VIEW_SAFEBROWSING);

    ScreenSlot<MainActivity> privacyAllowList = new AllowListScreen(privacySafeBrowsing,
                                                                            "Allow List", AnalyticsEvent.VIEW_ALLOWLIST);

    ScreenSlot<MainActivity> privacyBlockList = new BlockListScreen(privacySafeBrowsing,
                                                                            "Block List", AnalyticsEvent.VIEW_BLOCKLIST);

    /**
     * Privacy counterpart of the anti-spam branch, built from classes other than those of antiSpam
     * and its children.
     */
    ScreenSlot<MainActivity> privacyAntiSpam = new ContactRules(privacyAdvisor,
                                                                            "Anti Spam", AnalyticsEvent.VIEW_SPAMCONTROL);

    ScreenSlot<MainActivity> privacyCallerBlock = new CallSenderBlockSubScreen(privacyAntiSpam,
                                                                            "Caller Block", AnalyticsEvent.VIEW_CALLBLOCK);

    ScreenSlot<MainActivity> privacySmsSenderBlock = new SmsSenderRulesLoader(privacyAntiSpam,
                                                                            "SMS Sender Block", AnalyticsEvent.VIEW_SMSBLOCK);

    ScreenSlot<MainActivity> privacyKeywordBlock = new SmsContentBlockSubScreen(privacyAntiSpam,
                                                                            "Keyword Block", AnalyticsEvent.VIEW_CONTENTBLOCK);

    ScreenSlot<MainActivity> privacyBlockedEvents = new BlockedSendersScreen(privacyAntiSpam,
                                                                        "Blocked Events", AnalyticsEvent.VIEW_BLOCKEDEVENTS);

    /**
     * Uses AppPermissionScreenCompat, while the other three permission slots use
     * AppPermissionScreen.
     */
    ScreenSlot<MainActivity> privacyAppsPermissions = new AppPermissionScreenCompat(privacyAdvisor,
                                                                                "Apps & Permissions", AnalyticsEvent.VIEW_APPPERMISSIONS);

    /**
     * Fourth DateRangeScreen instance; each data usage slot gets its own, under a different
     * parent.
     */
    ScreenSlot<MainActivity> privacyDataUsage = new DateRangeScreen(privacyAdvisor,
                                                                                "Data Usage", AnalyticsEvent.VIEW_DATAUSAGE);

    ScreenSlot<MainActivity> appZone = new JarvizContentScreen(homeRoot,
                    "App Zone",  AnalyticsEvent.VIEW_CONTENT);

    /**
     * Direct child of homeRoot with an EventSource constant.
     */
    ScreenSlot<MainActivity> ecommNotif  = new RenewalStatusPage(homeRoot,
                                                    "E-comm Notif",  EventSource.VIEW_ECOMM_NOTIF);

    /**
     * Device Manager Screen..
     */
    ScreenSlot<MainActivity> deviceManager = new MainMenuScreen(homeRoot,
                                                        "Device Manager",  AnalyticsEvent.VIEW_DEVICEMANAGER);

    /**
     * The five children of deviceManager repeat the classes, titles and events used under
     * deviceUsage and appManager.
     */
    ScreenSlot<MainActivity> managerCallHistory = new ParentalControlTabScreen(deviceManager,
                                                                                "Call History", AnalyticsEvent.VIEW_CALLHISTORY);

    ScreenSlot<MainActivity> managerSmsHistory = new NullViewScreen(deviceManager,
                                                                                "SMS History", AnalyticsEvent.VIEW_SMSHISTORY);

    ScreenSlot<MainActivity> managerDataUsage = new DateRangeScreen(deviceManager,
                                                                                "Data Usage", AnalyticsEvent.VIEW_DATAUSAGE);

    ScreenSlot<MainActivity> managerAppsPermissions = new AppPermissionScreen(deviceManager,
                                                                                    "Apps & Permissions", AnalyticsEvent.VIEW_APPPERMISSIONS);

    /**
     * Last slot declared, a leaf under deviceManager.
     */
    ScreenSlot<MainActivity> managerAppHistory = new AppHistoryScreen(deviceManager,
                                                                                    "App History", AnalyticsEvent.VIEW_APPHISTORY);
}
