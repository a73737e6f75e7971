/*
 * Keeps the app's settings in the shared PreferenceStore, almost all under the "SelroTra" section,
 * as typed getters and setters that each supply a default when nothing is stored yet. It also
 * builds several combined states from those values, such as whether alarms are fully active or
 * whether blocking applies. License activation fetches a properties file through the HTTP service
 * and then stores the key and expiry from it. The allow and block policy lists are written out as
 * PropertyMap files, and the allow, block and browser package sets are cached on the single
 * instance. That instance must first be created through getInstance with a Context, which also
 * fixes the app's private directories.
 */
package com.sydetec.droid.maudit.admin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.apache.log4j.Logger;

import com.sydetec.core.LocaleConstants;
import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.maudit.util.PropertyMap;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.alert.PowerLevel;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.common.config.CommonConfig;
import com.sydetec.droid.common.model.LicenseActivationStatus;
import com.sydetec.droid.common.license.LicenseResult;
import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.droid.maudit.device.EnterpriseSettings;
import com.sydetec.droid.maudit.device.EnterpriseSettingsRegistry;
import com.sydetec.droid.maudit.device.ReportSettings;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.maudit.sos.TrackingAlertManager;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.PreferenceStore;
import com.sydetec.droid.util.SyncInterval;

/**
 * Only the three package-name caches and the directory handles live in this object. Every other
 * value is read from or written to PreferenceStore on each call, so two readers never see
 * different copies.
 */
public class AppSettings extends CommonConfig {
   /**
    * These sets are read and written through the static instance, not through this, so they act as
    * process-wide caches. A null or empty set is rebuilt from its registry on its next lookup.
    */
   private HashSet<String> allowList,blockList,browserPackages;

    /**
     * Set on the first getInstance call and never replaced afterwards, so every later caller
     * shares the one object.
     */
    private static AppSettings instance;
    /**
     * These are fixed when the object is constructed. Each private folder comes from
     * Context.getDir with mode 0, which is private mode, and getDir creates the folder if it does
     * not exist.
     */
    public final File baseDir,avDir,dataDir,tmpDir,uploadDir,sosUploadDir,dcimDir;
    public final File filesDir,mausDir,messageDir;

    /**
     * baseDir is taken as given. Every other folder is resolved from the Context, except DCIM,
     * which is the device's shared public folder rather than app-private storage.
     */
    private AppSettings(Context ctx, File baseDir) {
        this.baseDir = baseDir;
        this.avDir = ctx.getDir("av",0);
        this.dataDir = ctx.getDir("data",0);
        this.uploadDir = ctx.getDir("upload",0);
        this.sosUploadDir = ctx.getDir("sos-upload",0);
        this.tmpDir = ctx.getDir("tmp",0);
        // This is shared external storage, unlike the private getDir folders above, so files
        // placed here are visible outside the app.
        this.dcimDir = Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DCIM);
        this.filesDir = ctx.getFilesDir();
        this.mausDir = ctx.getDir("maus",0);
        this.messageDir = ctx.getDir("messages",0);
    }

    /**
     * Only the first call's Context and baseDir are used. Later calls return the existing instance
     * and ignore their arguments, so the first caller decides where baseDir points.
     */
    static AppSettings getInstance(Context ctx,File baseDir){
        if ( instance==null){
            instance = new AppSettings(ctx,baseDir);
        }
        return instance;
    }
    /**
     * Fetched fresh on every access rather than held in a field, so each getter and setter goes
     * straight to the store.
     */
    private PreferenceStore prefs(){ return PreferenceStore.getInstance(); }
    private Logger getLogger(){ return Logger.getLogger(AppSettings.class); }



    /**
     * Since pressPowerToAlarmEnabled defaults to true, this is already true on a fresh install
     * where nothing has been stored.
     */
    public boolean isAnyAlarmTriggerEnabled() { return isShakeToAlarmEnabled()||isPressPowerToAlarmEnabled(); }
    /**
     * All four conditions must hold. The && chain short-circuits, so the two preference checks run
     * before TrackingAlertManager and ExpiryManager are consulted. A device with no alarms
     * configured is never fully active, whatever its settings.
     */
    public boolean isFullyActive(){
        return isAnyAlarmTriggerEnabled() &&
               isAppSetupComplete() &&
               TrackingAlertManager.getInstance().getAlarmCount()>0 &&
               ExpiryManager.getInstance().isNotExpired();
    }

    /**
     * The comparison ignores case, and it reads the key through getLicensedProductKey, which may
     * store a default key as a side effect.
     */
    public boolean isPromoOneYear() { return "PROMO1YR".equalsIgnoreCase(getLicensedProductKey()); }
    public boolean isEmbeddedApp() { return prefs().getBoolean2("SelroTra","embeddedApp",false); }

    public boolean isSafeBrowsingEnabled(){ return prefs().getBoolean2("SelroTra","safeBrowsingEnabled",false); }
    public boolean isAppGratisPromotion(){ return prefs().getBoolean2("SelroTra","appGratisPromotion",false); }

    public boolean isAppBlockingEnabled(){
        return  prefs().getBoolean2("SelroTra","appBlockingEnabled",false);
    }

    /**
     * Blocking needs safe browsing or app blocking switched on, plus either a screen-lock password
     * or enterprise mode. For example, safe browsing on with no password on a non-enterprise
     * device gives false, and setting any password makes it true.
     */
    public boolean isAnyBlockingActive() {
       boolean anyBlocking = isSafeBrowsingEnabled()||isAppBlockingEnabled();
       return (hasScreenLockPassword()&&anyBlocking) ||
               (isEnterpriseApp() && anyBlocking);
    }
    /**
     * Unlike isAnyBlockingActive, enterprise mode does not count here. writeAllowBlockPolicy uses
     * this to decide whether its file is written at all.
     */
    public boolean isSafeBrowsingPolicyActive() {
        return isSafeBrowsingEnabled() && hasScreenLockPassword();
    }

    // falls back to the per-app dbVersion when the common one still has its default, then resets the per-app value
    @Override
    public int getDbVersion() {
       // For example, if the common value is still 2 and SelroTra holds 5, this returns 5, stores
       // 5 under CommonConfig and -1 under SelroTra, so later calls read 5 directly. If SelroTra
       // holds -1, the result stays 2.
       int v = prefs().getInt2("CommonConfig","dbVersion",2);
       if ( v==2 ){
           int old = prefs().getInt2("SelroTra","dbVersion",-1);
           if ( old!=-1 ){
               v = old;
               prefs().putInt("CommonConfig","dbVersion",v);
               prefs().putInt("SelroTra","dbVersion",-1);
           }
       }
       return v;
    }

    /**
     * On first use a random UUID is made and stored, so every later call returns that same id
     * until it is changed through setLicenseFetchSyncId.
     */
    public String getLicenseFetchSyncId(){
        String v = prefs().getString2("SelroTra","licenseFetchSyncId","");
        if ( StringUtils.isEmpty(v) ){
            v = UUID.randomUUID().toString();
            setLicenseFetchSyncId(v);
        }
        return v;
    }

    @Override
    public boolean isLicenseAboutToExpire() { return prefs().getBoolean2("SelroTra","licenseAboutToExpire",false); }

    public String getScreenLockPassword(){
        return prefs().getString2("SelroTra","screenLockPassword","");
    }

    /**
     * -1 means no refresh has been recorded. The boxed Long never comes back null here, because a
     * default is always supplied.
     */
    public Long getLastCallRefresh() {
        return prefs().getLong2("SelroTra","lastCallRefresh",-1L);
    }


    /**
     * The stored value is a human-readable label that SyncInterval.fromLabel maps to an interval.
     * It defaults to "2 hours", so any label written back must be one fromLabel accepts.
     */
    public com.sydetec.droid.util.SyncInterval getSyncFrequency() {
        String fr = prefs().getString2("SelroTra","syncFrequency","2 hours");
        return SyncInterval.fromLabel(fr);

    }

    public long getLastSyncTime() {
        return prefs().getLong2("SelroTra","lastSyncTime",-1L);
    }
    public boolean isLicenseFetchPending() {
        return prefs().getBoolean2("SelroTra","licenseFetchPending",false);
    }
    public boolean isShowBlockDialogAgain() {
        return prefs().getBoolean2("SelroTra","showBlockDialogAgain",true);
    }

    public Long getLastSmsRefresh() {
        return prefs().getLong2("SelroTra","lastSmsRefresh",-1L);
    }

    /**
     * The stored key is the string "getLastDialogShownTime". setLastDialogShownTime writes that
     * same key, so the two must change together. 0 means a dialog has never been shown.
     */
    public long getLastDialogShownTime() {
        return prefs().getLong2("SelroTra","getLastDialogShownTime",0L);
    }

 // === BLOCK SETTINGS =============
    public boolean isEnterpriseApp() {
        return prefs().getBoolean2("SelroTra","isEnterpriseApp",false);
    }
    /**
     * This is the negation of the stored flag, so it defaults to true when nothing is stored.
     */
    public boolean isNotEnterpriseApp() { return !isEnterpriseApp(); }
    public boolean isWifiBlocked() {
        return prefs().getBoolean2("SelroTra","wifiBlocked",false);
    }
    public boolean isBluetoothBlocked() {
        return prefs().getBoolean2("SelroTra","bluetoothBlocked",false);
    }
    public boolean isCameraBlocked() {
        return prefs().getBoolean2("SelroTra","cameraBlocked",false);
    }
    public boolean isSimBlocked() { return prefs().getBoolean2("SelroTra","simBlocked",false); }
    /**
     * A cleared password is stored as "", so clearScreenLockPassword makes this false. That in
     * turn turns off isSafeBrowsingPolicyActive and, on non-enterprise devices,
     * isAnyBlockingActive.
     */
    public boolean hasScreenLockPassword() { return StringUtils.isNotEmpty(getScreenLockPassword()); }
    /**
     * -1 marks an hour that has not been set, both here and in getPolicyEndHour.
     */
    public int getPolicyStartHour() { return prefs().getInt2("SelroTra","policyStartHour",-1); }
    public int getPolicyEndHour() {
        return prefs().getInt2("SelroTra","policyEndHour",-1);
    }
    public String getEnterpriseLockPwd() {
        return prefs().getString2("SelroTra","enterpriseLockPwd","");
    }

    public long getLastDownloadTime() {
        return prefs().getLong2("SelroTra","lastDownloadTime",-1L);
    }

    public boolean isActivitySms(){
        return prefs().getBoolean2("SelroTra","activitySms",true);
    }

    public boolean isActivityCall() {
        return prefs().getBoolean2("SelroTra","activityCall",true);
    }
    public boolean isActivityLocation() {
        return prefs().getBoolean2("SelroTra","activityLocation",true);
    }
    /**
     * Each *Disabled method inverts its backup flag. Contacts, calls and SMS backups default to
     * on, and APK backup defaults to off.
     */
    public boolean isContactsBackupDisabled(){
        return !isBackupContacts();
    }
    public boolean isBackupContacts(){
        return prefs().getBoolean2("SelroTra","backupContacts",true);
    }
    public boolean isBackupCalls(){
        return prefs().getBoolean2("SelroTra","backupCalls",true);
    }
    public boolean isCallsBackupDisabled(){
        return !isBackupCalls();
    }
    public boolean isBackupSms(){
        return prefs().getBoolean2("SelroTra","backupSms",true);
    }
    public boolean isSmsBackupDisabled(){
        return !isBackupSms();
    }
    public boolean isBackupApk(){
        return prefs().getBoolean2("SelroTra","backupApk",false);
    }
    public boolean isApkBackupDisabled(){
        return !isBackupApk();
    }
    public boolean isFirstTimeInstall(){
        return prefs().getBoolean2("SelroTra","isFirstTimeInstall",true);
    }

    public String getVersionExpiryMsg() { return prefs().getString2("SelroTra","versionExpiryMsg",""); }

    /**
     * Any key containing "trial" counts, ignoring case, so both defaults that
     * getLicensedProductKey can write, "Trial" and "Tmp-Trial", make this true. isTmpTrial matches
     * only the second one.
     */
    public boolean isOnTrial(){ return getLicensedProductKey().toLowerCase(LocaleConstants.LOCALE).contains("trial"); }

    public boolean isTmpTrial() { return getLicensedProductKey().equalsIgnoreCase("tmp-trial"); }

    public boolean isRedRegistrationDone() {
        return prefs().getBoolean2("SelroTra","redRegistrationDone",false);
    }
    public boolean isRedCustomerInfoDone() {
        return prefs().getBoolean2("SelroTra","redCustomerInfoDone",false);
    }
    /**
     * The stored key is spelled "redDeviceSerailNumber", and setRedDeviceSerialNumber uses the
     * same spelling. Renaming it in one place only would lose the stored value.
     */
    public String getRedDeviceSerialNumber() {
        return prefs().getString2("SelroTra","redDeviceSerailNumber","");
    }

    /**
     * 0 means nothing has been read yet. The same holds for getLastReadHistoryTime.
     */
    public long getLastReadFileModifiedTime() {
        return prefs().getLong2("SelroTra","lastReadFileModifiedTime",0L);
    }

    public long getLastReadHistoryTime() {
        return prefs().getLong2("SelroTra","lastReadHistoryTime",0L);
    }

    /**
     * -1 means no value has been recorded yet. getSystemMobile works the same way.
     */
    public long getSystemWifi(){
        return prefs().getLong2("SelroTra","systemWifi",-1L);
    }

    public long getSystemMobile(){
        return prefs().getLong2("SelroTra","systemMobile",-1L);
    }

   public long getLastLockOnDisableTime() {
       return prefs().getLong2("SelroTra","lastLockOnDisableTime",0L);
   }

   public long getAppInstallTime() {
       return prefs().getLong2("SelroTra","appInstallTime",-1L);
   }

    /**
     * Min returns the sample count and Max returns the interval in milliseconds of the stored
     * PowerLevel. Both fall back to High when nothing is stored.
     */
    public int getPowerSensitivityMin() {
      PowerLevel sensitivity = PowerLevel.fromOrdinal(prefs().getInt2("SelroTra","powerSensitivity",PowerLevel.High.ordinal()));
      return sensitivity.getSampleCount();
    }
    public int getPowerSensitivityMax() {
       PowerLevel sensitivity = PowerLevel.fromOrdinal(prefs().getInt2("SelroTra","powerSensitivity",PowerLevel.High.ordinal()));
       return sensitivity.getIntervalMillis();
    }
    /**
     * The level is stored as its enum ordinal, so reordering the PowerLevel constants would change
     * the meaning of values already saved.
     */
    public PowerLevel getPowerSensitivity() {
        return PowerLevel.fromOrdinal(prefs().getInt2("SelroTra","powerSensitivity",PowerLevel.High.ordinal()));
    }

    /**
     * 0.0f means no walk position has been saved, for latitude and longitude alike.
     */
    public float getLastWalkLatitude() {
        return prefs().getFloat2("SelroTra","lastWalkLatitude",0.0f);
    }

    public float getLastWalkLongitude() {
        return prefs().getFloat2("SelroTra","lastWalkLongitude",0.0f);
    }

    public boolean isShakeToAlarmEnabled() {
        return prefs().getBoolean2("SelroTra","shakeToAlarmEnabled",false);
    }

    public boolean isPressPowerToAlarmEnabled() {
        return prefs().getBoolean2("SelroTra","pressPowerToAlarmEnabled",true);
    }

    public boolean isTrackMeEnabled() {
        return prefs().getBoolean2("SelroTra","trackMeEnabled",false);
    }

    public boolean isAlarmContact(){ return prefs().getBoolean2("SelroTra","alarmContact",true); }

    public boolean isWalkContact(){ return prefs().getBoolean2("SelroTra","walkContact",false); }

    public int getWalkFrequency(){
        return prefs().getInt2("SelroTra","walkFrequency",1);
    }

    public int getSmsFrequency(){
        return prefs().getInt2("SelroTra","smsFrequency",1);
    }

    public long getLastSms() {
        return prefs().getLong2("SelroTra","lastSms",0L);
    }

    public int getDistFrequency(){
        return prefs().getInt2("SelroTra","distFrequency",1);
    }

    public boolean isOutgoingCallsBlocked() {
        return prefs().getBoolean2("SelroTra","outgoingCallsBlocked",false);
    }

    public boolean isIncomingCallsBlocked() {
        return prefs().getBoolean2("SelroTra","incomingCallsBlocked",false);
    }
    public boolean isIncomingSmsBlocked() {
        return prefs().getBoolean2("SelroTra","incomingSmsBlocked",false);
    }

    /**
     * Four is the default shake count when the user has not chosen one.
     */
    public int getShakeCount(){
        return prefs().getInt2("SelroTra","shakeCount",4);
    }

    public String getUniqId(){ return prefs().getString2("SelroTra","uniqId",""); }

    public boolean isRooted() {
        return prefs().getBoolean2("SelroTra","isRooted",false);
    }

    public boolean isThisFirstPurchase() {
        return prefs().getBoolean2("SelroTra","isThisFirstPurchase",true);
    }
    public boolean isPartnerProject() {
        // The method name and the stored key differ, but setPartnerProject writes this same key.
        return prefs().getBoolean2("SelroTra","isLavaMauritiusProject",false);
    }

    public boolean isShowBuyButton() {
        return prefs().getBoolean2("SelroTra","showBuyButton",false);
    }

    /**
     * Only the default depends on the build: 69.0 for the two builds checked here, otherwise 30.0.
     * A value saved through setPaychampProductPrice overrides either default.
     */
    public float getPaychampProductPrice(){
        return (AppUtils.isSecureSpaceBuild()||AppUtils.isSecureZoneBuild()) ?
                prefs().getFloat2("SelroTra","paychampProductPrice",69.0f) :
                prefs().getFloat2("SelroTra","paychampProductPrice",30.0f);
    }

    public boolean isHasEmbeddedCheckBeenDone() {
        return prefs().getBoolean2("SelroTra","hasEmbeddedCheckBeenDone",false);
    }

    public boolean isAlertEmailUploadPending() {
        return prefs().getBoolean2("SelroTra","alertEmailUploadPending",false);
    }

    public boolean isResyncContacts() {
        return prefs().getBoolean2("SelroTra","resyncContacts",false);
    }

    public boolean isResyncCurrentApps() {
        return prefs().getBoolean2("SelroTra","resyncCurrentApps",false);
    }

    public int getAppUsageCollectionStartDay() {
        return prefs().getInt2("SelroTra","appUsageCollectionStartDay",-1);
    }
    /**
     * The rule type is stored as an ordinal with 0 as the default, so the constant order of
     * NewBlockRuleType must stay fixed for saved values to keep their meaning.
     */
    public NewBlockRuleType getNewBlockRuleType(){
        return NewBlockRuleType.fromOrdinal(prefs().getInt2("SelroTra","newBlockRuleType",0));
    }

    public Long getLastPhoneUsageSync(){ return prefs().getLong2("SelroTra","lastPhoneUsageSync",-1L); }

    public boolean isComingFromHomeGrid(){
        return prefs().getBoolean2("SelroTra","comingFromHomeGrid",false);
    }

    public boolean needToFetchParentalControl(){
        return prefs().getBoolean2("SelroTra","needToFetchParentalControl",false);
    }

    public boolean needToFetchEnterprisePolicy(){
        return prefs().getBoolean2("SelroTra","needToFetchEnterprisePolicy",false);
    }

    public boolean isParentalControlModified(){
        return prefs().getBoolean2("SelroTra","parentalControlModified",false);
    }

    public boolean isAppSetupComplete(){
        return prefs().getBoolean2("SelroTra","appSetupComplete",false);
    }

    public boolean isRootCheckDone(){
         return prefs().getBoolean2("SelroTra","rootCheckDone",false);
    }

    public String getOutgoingMsg() {
        // This default text is what gets returned until setOutgoingMsg stores a message of its
        // own.
        return prefs().getString2("SelroTra","outgoingMsg","Help! I am in trouble.");
    }

    /**
     * Writes only POLICY "0" and the account id to the URL policy file. A failed save is logged
     * through ErrorLogger and never reaches the caller.
     */
    public void writePolicyFile(){
        File policyFile = AppUtils.getUrlPolicyFile();
        PropertyMap props = new PropertyMap();
        props.put("POLICY","0");
        props.put("ACCT", DeviceState.getInstance().getAccountId());
        try {
            props.save(policyFile);
        } catch(Throwable e){
            ErrorLogger.log(e);
        }
    }

    /**
     * Each ReportSettings list is joined with a trailing "|", so ["a","b"] becomes "a|b|" and an
     * empty list becomes "". The limit is written as POLICY along with the account id.
     */
    public void writeAllowBlockPolicy() {
        ReportSettings rs = ReportSettingsRegistry.getInstance();
        PropertyMap props = new PropertyMap();
        StringBuffer sb = new StringBuffer();
        for(String s: rs.getBlacklist()){
            sb.append(s+"|");
        }
        props.put("ALLOW_LIST",sb.toString());
        sb = new StringBuffer();
        for(String s: rs.getWhitelist()){
            sb.append(s+"|");
        }
        props.put("BLOCK_LIST",sb.toString());
        props.put("POLICY",""+rs.getLimit());
        props.put("ACCT", DeviceState.getInstance().getAccountId());
        try {
            // The properties are built every time, but they are only saved while a
            // password-protected safe browsing policy is active. Otherwise the call leaves the
            // existing file untouched.
            if (isSafeBrowsingPolicyActive())
                props.save(AppUtils.getUrlPolicyFile());
        } catch(Throwable e){
            ErrorLogger.log(e);
        }
    }

    /**
     * Builds the same properties layout from EnterpriseSettings and always writes it to
     * urlpolicy.prop in the public DCIM folder, with no policy check. An IOException is only
     * printed.
     */
    public void writeUrlPolicyFile(){
        EnterpriseSettings es = EnterpriseSettingsRegistry.getInstance();
        PropertyMap props = new PropertyMap();
        StringBuffer sb = new StringBuffer();
        for(String s: es.getBlacklist()){
            sb.append(s+"|");
        }
        props.put("ALLOW_LIST",sb.toString());
        sb = new StringBuffer();
        for(String s: es.getWhitelist()){
            sb.append(s+"|");
        }
        props.put("BLOCK_LIST",sb.toString());
        props.put("POLICY",""+es.getLimit());
        props.put("ACCT", DeviceState.getInstance().getAccountId());
        File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        try {
            props.save(new File(dcimDir,"urlpolicy.prop"));
        } catch (IOException e) {
            e.printStackTrace();
        }
     }

    /**
     * The licence server's answer on the key as the licence screens read it: on success the key; on
     * failure the server's reason (as licenseKey, and as errorMessage, which the Activate key
     * screen shows), and when the key is registered with another user, the confirmation to ask for
     * as errorMessage.
     */
    public LicenseResult createPaymentRequest(String productKey, boolean confirmed) {
        LicenseActivationStatus status = activateLicense(productKey, confirmed);
        if (status.isSuccess()) {
            return new LicenseResult(true, productKey);
        }
        // On failure the server's message goes in as the second constructor argument. The
        // activated flag then carries whether the key is registered with another user, so the
        // licence screens can ask for confirmation and call again with confirmed set to true.
        LicenseResult result = new LicenseResult(false, status.getMessage());
        result.setActivated(status.isLicenseRegisteredWithUser());
        result.setErrorMessage(status.isLicenseRegisteredWithUser() ? status.getConfirmMessage() : status.getMessage());
        return result;
    }

    /**
     * The steps run in this order: a network check, downloading the server reply to a file,
     * parsing that file, and finally storing the license only when the reply says valid. Every
     * failure is returned as a status rather than thrown.
     */
    public LicenseActivationStatus activateLicense(String productKey, boolean confirmed) {
        LicenseActivationStatus result;
        // With no connection this returns at once, without contacting the server or changing any
        // stored value.
        if (AndroidUtils.isNetworkUnavailable(AppContext.getContext())) {
            result = new LicenseActivationStatus(false, "Device is not connected to any data connection, License can only be activated over the internet");
        } else {
            // The server's reply is written to license.props in the base directory and then read
            // back from that file below.
            File outFile = new File(AuditApp.getSettings().baseDir, "license.props");
            try {
                HttpServiceHolder.getService().downloadLicense(outFile,productKey,confirmed);
            }catch(Throwable e) {
                ErrorLogger.log(e);
                // Connect, timeout and file-not-found errors become a retry message. Any other
                // Throwable is reported as an invalid key. Either way nothing is stored.
                if (e!=null&&(e instanceof ConnectException||e instanceof SocketTimeoutException||e instanceof FileNotFoundException)) {
                    return new LicenseActivationStatus(false, "Connection Timeout. Please try again later.");
                }
                return new LicenseActivationStatus(false, "Please enter valid product key");
            }
            PropertyMap props = new PropertyMap().load(outFile);
            // Boolean.valueOf is true only for "true" in any case. A missing "valid" entry gives
            // null, which counts as not valid.
            boolean isSuccess = Boolean.valueOf(props.get("valid"));
            if ( isSuccess ) {
                // The expiry is stored before the key because setLicensedProductKey decides
                // licensed or expired from the stored expiry time. expirationTime must parse as a
                // long when the reply is valid.
                setLicenseExpiryTime(Long.parseLong(props.get("expirationTime")));
                setLicensedProductKey(productKey);
                setLicenseAboutToExpire(false);
                setShowBuyButton(false);
                setThisFirstPurchase(false);
                result = new LicenseActivationStatus(true,"Valid Key");
            } else {
                // An empty or missing server response falls back to a generic invalid-key message.
                String msg = props.get("response");
                if ( StringUtils.isEmpty(msg) ){
                    msg = "Your License Key is not valid";
                }
                result = new LicenseActivationStatus(false,msg);
                // The registration details are set only when the reply has a licRegWithUser entry.
                // Without it the status keeps its default registration fields.
                String s = props.get("licRegWithUser");
                if ( StringUtils.isNotEmpty(s) ){
                    boolean licRegWithUser = Boolean.valueOf(s);
                    String confirmMsg = props.get("confirmMsg");
                    result.setLicenseRegisteredWithUser(licRegWithUser);
                    result.setConfirmMessage(confirmMsg);
                }
            }
        }
        return result;
    }

   @Override
   public String getLicensedProductKey() {
       // An empty key is replaced by "Trial", or by "Tmp-Trial" during a temporary trial. It is
       // saved through setLicensedProductKey, which checks the licence and calls AuditApp.restart,
       // so a first read can trigger a restart.
       String v = prefs().getString2("SelroTra","productKey","");
       if (StringUtils.isEmpty(v)) {
           v = "Trial";
           if ( TrialMode.getInstance().isTemporaryTrial() )
               v = "Tmp-Trial";
           setLicensedProductKey(v);
       }
       return v;
   }

    @Override
    public long getLicenseExpiryTime() {
        return prefs().getLong2("SelroTra", "licenseExpiryTime", -1L);
    }

  public int getDaysLeftInLicense() {
      // An expiry of -1 or any past time gives 0 days. Otherwise the remaining milliseconds are
      // divided by a day and rounded down, so an expiry 36 hours ahead gives 1.
      if ( getLicenseExpiryTime() < System.currentTimeMillis() ) return 0;
      return (int)((getLicenseExpiryTime()-System.currentTimeMillis())/(24 * 60 * 60 * 1000));
  }

    public boolean isLicenseExpired() {
        long expiryTime = getLicenseExpiryTime();
        // -1 means no expiry has been recorded, and that counts as not expired. So a device that
        // was never activated is treated as licensed.
        return expiryTime != -1L && expiryTime < System.currentTimeMillis();
    }

    public boolean isLicensed() {
        return !isLicenseExpired();
    }
 // ---------------------setters ---------------------------
public void setProximity(boolean proximity){
        prefs().putBoolean("SelroTra","proximity",proximity);
    }
    /**
     * This only ever stores true, and nothing in this class sets it back to false.
     */
    public void setAppSetupComplete(){
        prefs().putBoolean("SelroTra","appSetupComplete",true);
    }
    public void setThisFirstPurchase(boolean isFirstPurchase){
        prefs().putBoolean("SelroTra","isThisFirstPurchase",isFirstPurchase);
    }
    public void setPartnerProject(boolean partnerProject){
        prefs().putBoolean("SelroTra","isLavaMauritiusProject",partnerProject);
    }

    public void setRootCheckDone(boolean rootCheckDone){
        prefs().putBoolean("SelroTra","rootCheckDone",rootCheckDone);
    }
    public void setAlertEmailUploadPending(boolean pending) {
        prefs().putBoolean("SelroTra","alertEmailUploadPending",pending);
    }
    public void setPowerSensitivity(PowerLevel powerSensitivity) {
        prefs().putInt("SelroTra","powerSensitivity",powerSensitivity.ordinal());
    }
    public void setNewBlockRuleType(NewBlockRuleType newBlockRuleType) {
        prefs().putInt("SelroTra","newBlockRuleType",newBlockRuleType.ordinal());
    }
    public void setResyncContacts(boolean resyncContacts){
        prefs().putBoolean("SelroTra","resyncContacts",resyncContacts);
    }
    public void setResyncCurrentApps(boolean resyncCurrentApps){
        prefs().putBoolean("SelroTra","resyncCurrentApps",resyncCurrentApps);
    }
    public void setHasEmbeddedCheckBeenDone(boolean hasEmbeddedCheckBeenDone){
        prefs().putBoolean("SelroTra","hasEmbeddedCheckBeenDone",hasEmbeddedCheckBeenDone);
    }
    public void setShowBuyButton(boolean showBuyButton) {
        prefs().putBoolean("SelroTra","showBuyButton",showBuyButton);
    }

    /**
     * An empty string counts as no password for hasScreenLockPassword and the checks built on it.
     */
    public void setScreenLockPassword(String pwd){
        prefs().putString("SelroTra","screenLockPassword",pwd);
    }

    public void clearScreenLockPassword(){
        setScreenLockPassword("");
    }
    public void setLastWalkLatitude(float position) {
        prefs().putFloat("SelroTra","lastWalkLatitude",position);
    }
    public void setLastWalkLongitude(float position) {
        prefs().putFloat("SelroTra","lastWalkLongitude",position);
    }

    public void setPaychampProductPrice(float price) {
        prefs().putFloat("SelroTra","paychampProductPrice",price);
    }

    public void setLicenseFetchSyncId(String syncId) {
        prefs().putString("SelroTra","licenseFetchSyncId",syncId);
    }
    public void setLicenseFetchPending(boolean isPending) {
        prefs().putBoolean("SelroTra","licenseFetchPending",isPending);
    }
    public void setShowBlockDialogAgain(boolean showDialog) {
        prefs().putBoolean("SelroTra","showBlockDialogAgain",showDialog);
    }

    public void setLastCallRefresh(long lastCallRefresh) {
        prefs().putLong("SelroTra","lastCallRefresh",lastCallRefresh);
    }

    public void setLastSmsRefresh(long lastSmsRefresh) {
        prefs().putLong("SelroTra","lastSmsRefresh",lastSmsRefresh);
    }

    public void setLastDialogShownTime(long currentTime) {
        prefs().putLong("SelroTra","getLastDialogShownTime",currentTime);
    }

    public void setLastSyncTime(long lastSyncTime) {
        prefs().putLong("SelroTra","lastSyncTime",lastSyncTime);
    }
    // ====== LICENSE ======
    public void setVersionExpiryMsg(String msg){
        prefs().putString("SelroTra","versionExpiryMsg",msg);
    }

    @Override
    public void setLicenseExpiryTime(long expiryTime) {
        prefs().putLong("SelroTra", "licenseExpiryTime", expiryTime);
    }

    public boolean isProximity(){
        return prefs().getBoolean2("SelroTra","proximity",false);
    }

    /* support for proximity settings */
    public void disableProximity(){ setProximity(false); }
    public void enableProximity(){ setProximity(true); }
    public boolean isProximityEnabled(){ return isProximity(); }

    @Override
    public boolean updateLastMsgNum(int msgNum) {
       PreferenceStore store = prefs();
       int lastMsgNum = store.getInt2("SelroTra", "lastMsgNum",0);
       store.putInt("SelroTra", "lastMsgNum", msgNum);
       return msgNum>lastMsgNum;
    }

    @Override
    public boolean isMsgNumNewer(int msgNum) {
        return msgNum>prefs().getInt2("SelroTra", "lastMsgNum",0);
    }

    @Override
    public void setLicenseAboutToExpire(boolean licenseAboutToExpire) {
        prefs().putBoolean("SelroTra", "licenseAboutToExpire",licenseAboutToExpire);
    }

    public void setRedRegistrationDone(boolean redRegistrationDone){
        prefs().putBoolean("SelroTra","redRegistrationDone",redRegistrationDone);
    }
    public void setRedCustomerInfoDone(boolean redCustomerInfoDone){
        prefs().putBoolean("SelroTra","redCustomerInfoDone",redCustomerInfoDone);
    }

    public void setRedDeviceSerialNumber(String serialNumber){
         // This must keep the same spelling as the key read by getRedDeviceSerialNumber.
         prefs().putString("SelroTra","redDeviceSerailNumber",serialNumber);
    }

    public void setIsRooted(boolean isRooted){
        prefs().putBoolean("SelroTra","isRooted",isRooted);
    }

    public void setLastReadFileModifiedTime(long fileModTime ) {
        prefs().putLong("SelroTra","lastReadFileModifiedTime",fileModTime);
    }

    public void setLastReadHistoryTime(long historyTime) {
        prefs().putLong("SelroTra","lastReadHistoryTime",historyTime);
    }

    public void setLastLockOnDisableTime(long lastLockOnDisableTime) {
        prefs().putLong("SelroTra","lastLockOnDisableTime",lastLockOnDisableTime);
     }


    public void setUniqId(String uniqId){
        prefs().putString("SelroTra","uniqId",uniqId);

    }
    public void setShakeToAlarmEnabled(boolean shakeToAlarmEnabled) {
        prefs().putBoolean("SelroTra","shakeToAlarmEnabled",shakeToAlarmEnabled);
    }

    public void setAlarmContact(boolean alarmContact) { prefs().putBoolean("SelroTra","alarmContact",alarmContact); }
    public void setPressPowerToAlarmEnabled(boolean pressPowerToAlarmEnabled) {
        prefs().putBoolean("SelroTra","pressPowerToAlarmEnabled",pressPowerToAlarmEnabled);
    }
    // ----- BLOCK SETTTINGS  -----------
    public void setIsEnterpriseApp(boolean isEnterpriseApp) {
        prefs().putBoolean("SelroTra","isEnterpriseApp",isEnterpriseApp);
    }
    public void setWifiBlocked(boolean wifiDisabled){
        prefs().putBoolean("SelroTra","wifiBlocked",wifiDisabled);
    }
    public void setBluetoothBlocked(boolean bluetoothDisabled){
        prefs().putBoolean("SelroTra","bluetoothBlocked",bluetoothDisabled);
    }
    public void setCameraBlocked(boolean disableCamera){
        prefs().putBoolean("SelroTra","cameraBlocked",disableCamera);
    }
    public void setSimBlocked(boolean disableSim){
        prefs().putBoolean("SelroTra","simBlocked",disableSim);
    }
    public void setPolicyStartHour(int startTime){
        prefs().putInt("SelroTra","policyStartHour",startTime);
    }
    public void setPolicyEndHour(int endTime){
        prefs().putInt("SelroTra","policyEndHour",endTime);
    }
    public void setEnterpriseLockPwd(String lockPwd){
        prefs().putString("SelroTra","enterpriseLockPwd",lockPwd);
    }
    public void setLastDownloadTime(long lastDownload){
        prefs().putLong("SelroTra","lastDownloadTime",lastDownload);
    }
    public void setSystemWifi(long systemWifi){
        prefs().putLong("SelroTra","systemWifi",systemWifi);
    }
    public void setSystemMobile(long systemMobile){
        prefs().putLong("SelroTra","systemMobile",systemMobile);
    }
    /**
     * This shares the appInstallTime key with setAppInstallTime further down, so the two overwrite
     * each other.
     */
    public void setEnterpriseAppInstallTime(long installTime){
        prefs().putLong("SelroTra","appInstallTime",installTime);
    }

    public void setTrackMeEnabled(boolean trackMeEnabled) {
        prefs().putBoolean("SelroTra","trackMeEnabled",trackMeEnabled);
    }
    public void setWalkContact(boolean walkContact) {
        prefs().putBoolean("SelroTra","walkContact",walkContact);
    }
    public void setWalkFrequency(int frequency) {
        prefs().putInt("SelroTra","walkFrequency",frequency);
    }

    public void setSmsFrequency(int frequency) {
        prefs().putInt("SelroTra","smsFrequency",frequency);
    }
    public void setLastSms(long lastSms) {
        prefs().putLong("SelroTra","lastSms",lastSms);
    }

    public void setDistFrequency(int frequency) {
        prefs().putInt("SelroTra","distFrequency",frequency);
    }
    public void setOutgoingCallsBlocked(boolean outgoingCallsBlocked){
        prefs().putBoolean("SelroTra","outgoingCallsBlocked",outgoingCallsBlocked);
    }

    public void setShakeCount(int shakeCount) {
        prefs().putInt("SelroTra","shakeCount",shakeCount);
    }

    public void setIncomingCallsBlocked(boolean incomingCallsBlocked){
        prefs().putBoolean("SelroTra","incomingCallsBlocked",incomingCallsBlocked);
    }

    public void setIncomingSmsBlocked(boolean incomingSmsBlocked){
        prefs().putBoolean("SelroTra","incomingSmsBlocked",incomingSmsBlocked);
    }

    public void setOutgoingMsg(String s) {
        prefs().putString("SelroTra","outgoingMsg",s);
    }

    public void setComingFromHomeGrid(boolean comingFromHomeGrid){
        prefs().putBoolean("SelroTra","comingFromHomeGrid",comingFromHomeGrid);
    }
    public void setNeedToFetchParentalControl(boolean needToFetch){
        prefs().putBoolean("SelroTra","needToFetchParentalControl",needToFetch);
    }
   public void setNeedToFetchEnterprisePolicy(boolean needToFetch){
        prefs().putBoolean("SelroTra","needToFetchEnterprisePolicy",needToFetch);
    }

    public void setParentalControlModified(boolean modified){
        prefs().putBoolean("SelroTra","parentalControlModified",modified);
    }
    public void setActivitySms(boolean activitySms){
        prefs().putBoolean("SelroTra", "activitySms", activitySms);
    }
    public void setActivityCall(boolean activityCall){
        prefs().putBoolean("SelroTra","activityCall",activityCall);
    }
    public void setActivityLocation(boolean activityLocation){
        prefs().putBoolean("SelroTra","activityLocation",activityLocation);
    }

    @Override
    public boolean setLicensedProductKey(String productKey) {
        // The licence check that follows depends only on the stored expiry time, not on what the
        // key says. If licensed, features are refreshed and the expiry state is cleared. Otherwise
        // the license is marked expired. In both cases the app is restarted.
        prefs().putString("SelroTra", "productKey",productKey);
        boolean isLicensed = isLicensed();
        if (isLicensed) {
            FeatureType.refresh();
            setLicenseExpired(false);
            ExpiryManager.getInstance().clearExpiry();
        } else {
            setLicenseExpired(true);
        }
        AuditApp.restart();
        return isLicensed;
    }
// implementing the LicenseInfoProvider Functionality
    @Override
    public boolean isFullLicensed() {
      // Full licensing needs an unexpired license whose key contains neither "trial" nor "promo",
      // ignoring case. For example, "Tmp-Trial" gives false even before expiry.
      String prdKey = getLicensedProductKey().toLowerCase(LocaleConstants.LOCALE);
      return isLicensed() && !prdKey.contains("trial") && !prdKey.contains("promo");
    }

    /**
     * Each refresh replaces the cached set with a new copy of the registry's current list, so
     * later changes to that list are picked up only after another refresh.
     */
    public void refreshAllowList(){
        instance.allowList = new HashSet<>();
        instance.allowList.addAll(ReportSettingsRegistry.getInstance().getSelectedApps());
    }
    public void refreshBlockList(){
        instance.blockList = new HashSet<>();
        instance.blockList.addAll(EnterpriseSettingsRegistry.getInstance().getPackageNames());
    }
    public boolean isBlockedApp(String appPackageId) {
        // An empty set is treated like a missing one and reloaded. So when the registry has no
        // package names, it is queried again on every lookup.
        if ( instance.blockList == null || instance.blockList.isEmpty() ){
           instance.blockList = new HashSet<>();
           instance.blockList.addAll(EnterpriseSettingsRegistry.getInstance().getPackageNames());
        }
        return instance.blockList.contains(appPackageId);
    }

    /**
     * Reloads the allowed apps from ReportSettingsRegistry under the same empty-or-null rule as
     * isBlockedApp.
     */
    public boolean isAllowedApp(String appPackageId) {
        if ( instance.allowList == null || instance.allowList.isEmpty() ){
            instance.allowList = new HashSet<>();
            instance.allowList.addAll(ReportSettingsRegistry.getInstance().getSelectedApps());
        }
        return instance.allowList.contains(appPackageId);
    }

    /**
     * Returns false without building anything while safe browsing is off. Otherwise it fills the
     * browser set the first time it finds it empty, then checks membership.
     */
    public boolean isBrowserPackage(String packageName) {
        boolean isBrowser = false;
        if (isSafeBrowsingEnabled()) {
            if (instance.browserPackages == null){
                instance.browserPackages = new HashSet<>();
            }
            if (browserPackages.isEmpty()) {
                // Browsers are taken to be every activity that can handle ACTION_VIEW for an http
                // URL, as reported by the PackageManager.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.google.com"));
                List<ResolveInfo> browserList = AppContext.getContext().getPackageManager()
                        .queryIntentActivities(intent,0);
                for (ResolveInfo browserResolveInfo : browserList) {
                    // Each resolved package name is logged at error level while the set is being
                    // built.
                    getLogger().error("pkgname =  "+browserResolveInfo.activityInfo.packageName);
                    if (browserResolveInfo.activityInfo != null && browserResolveInfo.activityInfo.packageName != null ) {
                        browserPackages.add(browserResolveInfo.activityInfo.packageName);
                    }
                }
                // the safe browser itself is not counted as a browser
                browserPackages.remove("com.sydetec.droid.app.safemobilebrowser.entry.safemobilebrowser");
            }
            // If the set is still empty after the removal above, it is rebuilt from the
            // PackageManager on the next call.
            isBrowser = browserPackages.contains(packageName);
        }
        return isBrowser;
    }

    public void setLastPhoneUsageSync(long currentTimeMillis) {
        prefs().putLong("SelroTra", "lastPhoneUsageSync", currentTimeMillis);
    }

    public void setSafeBrowsingEnabled(boolean v) {
        prefs().putBoolean("SelroTra", "safeBrowsingEnabled", v);
    }

    public void setAppUsageCollectionStartDay(int startDay){
        prefs().putInt("SelroTra", "appUsageCollectionStartDay",startDay);
    }

    public void setAppBlockingEnabled(boolean enabled) {
        prefs().putBoolean("SelroTra", "appBlockingEnabled",enabled);
    }

    // ---- members the callers use under other names ----
    public void setAppVisible(boolean visible) { setActivityVisible(visible); }
    /**
     * The members below are alternative names that simply forward to the settings above. They
     * store nothing of their own.
     */
    public boolean isLocationEnabled() { return isActivityLocation(); }
    public String getUpdateMessage() { return getVersionExpiryMsg(); }
    public boolean isSyncPending() { return isLicenseFetchPending(); }
    public boolean isActivated() { return isFullLicensed(); }
    public boolean isEnterpriseMode() { return isEnterpriseApp(); }
    /**
     * Both parental-control checks depend only on whether a screen-lock password is stored.
     */
    public boolean isParentalControlEnabled() { return hasScreenLockPassword(); }
    public boolean isParentalControlOn() { return hasScreenLockPassword(); }
    /** Safe browsing as its screen tells it: on, or the enterprise policy's. */
    public boolean isSelroTraEnabled() { return isSafeBrowsingEnabled() || isEnterpriseApp(); }
    public boolean isThreatMonitoringEnabled() { return isAnyBlockingActive(); }
    /**
     * Being locked and being read-only both follow enterprise mode alone.
     */
    public boolean isAppBlockingLocked() { return isEnterpriseApp(); }
    public boolean isReadOnly() { return isEnterpriseApp(); }
    public void setWhitelistEnabled(boolean enabled) { setAppBlockingEnabled(enabled); }
    public String getParentalPassword() { return getScreenLockPassword(); }
    public boolean isBlockedBrowser(String packageName) { return isBrowserPackage(packageName); }
    public void setBrowsingRulesUpdated(boolean updated) { setParentalControlModified(updated); }
    public void setParentalControlUpdated(boolean updated) { setParentalControlModified(updated); }
    public String getLicenseKey() { return getLicensedProductKey(); }
    /**
     * This discards setLicensedProductKey's result, but it still runs the licence check and the
     * app restart.
     */
    public void setLicenseKey(String key) { setLicensedProductKey(key); }
    public long getExpiryTime() { return getLicenseExpiryTime(); }
    public void setExpiryTime(long time) { setLicenseExpiryTime(time); }
    public void setLicenseExpiry(long time) { setLicenseExpiryTime(time); }

    /** Applies a changed list of allowed apps: the cached list is read again and the policy file written. */
    public void applyAppBlocking() {
        // The cache is rebuilt before the file is written. The file is saved only while
        // isSafeBrowsingPolicyActive holds.
        refreshAllowList();
        writeAllowBlockPolicy();
    }

    /** Writes the safe browsing policy file from the saved lists. */
    public void save() { writeAllowBlockPolicy(); }

    /** Drops the cached app and browser lists, so they are read again on next use. */
    public void refresh() {
        // Setting the caches to null makes isAllowedApp, isBlockedApp and isBrowserPackage reload
        // them on their next call.
        instance.allowList = null;
        instance.blockList = null;
        instance.browserPackages = null;
    }

    // ---- values kept only here ----
    public void setAppInstallTime(long time) { prefs().putLong("SelroTra","appInstallTime",time); }
    /**
     * setLicensedProductKey writes this flag, and no getter for it exists in this class.
     */
    public void setLicenseExpired(boolean expired) { prefs().putBoolean("SelroTra","licenseExpired",expired); }
    public String getSystemMessage() { return prefs().getString2("SelroTra","systemMessage",""); }
    public long getTmpTrialTime() { return prefs().getLong2("SelroTra","tmpTrialTime",-1L); }
    /**
     * A null time is stored as -1, which matches the default that getTmpTrialTime returns.
     */
    public void setTmpTrialTime(Long time) { prefs().putLong("SelroTra","tmpTrialTime",time == null ? -1L : time); }
    public void setTmpLicenseKey(String key) { prefs().putString("SelroTra","tmpLicenseKey",key); }
    public void setTrialActive(boolean active) { prefs().putBoolean("SelroTra","trialActive",active); }
    /** The device's IMEI, or null when the phone does not give it. */
    public String getImei() {
        try {
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // A SecurityException, which Android raises when phone-state permission is not
            // granted, is caught and turned into null, the same as a missing TelephonyManager.
            return tm == null ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }
    /**
     * The rate is stored as an integer percent, so 15 gives 0.15f. The default of 0 gives no tax.
     */
    public float getTaxRate() { return prefs().getInt2("SelroTra","taxRatePercent",0) / 100f; }
    public void setLastBlockTime(long time) { prefs().putLong("SelroTra","lastBlockTime",time); }
    public void setLicenseId(long id) { prefs().putLong("SelroTra","licenseId",id); }
    public void setContactsFlag(boolean flag) { prefs().putBoolean("SelroTra","contactsFlag",flag); }
    public void setSuspectAppsVisible(boolean visible) { prefs().putBoolean("SelroTra","suspectAppsVisible",visible); }
    /**
     * Auto refresh defaults to on when nothing is stored.
     */
    public boolean isAutoRefreshEnabled() { return prefs().getBoolean2("SelroTra","autoRefresh",true); }
    public boolean isParentalLockActive() { return prefs().getBoolean2("SelroTra","parentalLockActive",false); }
    public void setParentalLockActive(boolean active) { prefs().putBoolean("SelroTra","parentalLockActive",active); }
    public void setCustomerId(String id) { prefs().putString("SelroTra","customerId",id); }
    public void setCustomerRegistered(boolean registered) { prefs().putBoolean("SelroTra","customerRegistered",registered); }
    /**
     * The three setup position indices all default to 0 when nothing is stored.
     */
    public int getSetupTabIndex() { return prefs().getInt2("SelroTra","setupTabIndex",0); }
    public void setSetupTabIndex(int idx) { prefs().putInt("SelroTra","setupTabIndex",idx); }
    public int getSetupCardIndex() { return prefs().getInt2("SelroTra","setupCardIndex",0); }
    public void setSetupCardIndex(int idx) { prefs().putInt("SelroTra","setupCardIndex",idx); }
    public int getSetupScreenIndex() { return prefs().getInt2("SelroTra","setupScreenIndex",0); }
    public void setSetupScreenIndex(int idx) { prefs().putInt("SelroTra","setupScreenIndex",idx); }
}
