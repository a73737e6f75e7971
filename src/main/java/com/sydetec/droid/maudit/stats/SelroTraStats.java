/*
 * Gathers audit and antivirus statistics behind one lazily created shared instance. The last scan
 * time, definitions update time, backup and restore times, and two counts are stored in
 * PreferenceStore under the SelroTra group. Their getters return -1 when nothing was stored, or 0
 * for the blocked-app count. Other figures are worked out on each call from the report API, block
 * rules, the blocked-event filter or the usage data provider. isEnterpriseMode picks whether the
 * enterprise registry or the report registry supplies the settings-based ones.
 */
package com.sydetec.droid.maudit.stats;

import android.content.pm.PackageManager;

import com.sydetec.tracking.records.AppInfo;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.device.EnterpriseSettingsRegistry;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.maudit.device.UsageDataSourceRegistry;
import com.sydetec.droid.maudit.data.EventFilter;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.maudit.rules.BlockRuleManager;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.PreferenceStore;

import java.util.List;

public class SelroTraStats {

    public static SelroTraStats instance;
    public static SelroTraStats getInstance() {
        // The instance holds no fields, so every value lives in PreferenceStore or the registries
        // it queries.
        if(instance==null) {
            instance = new SelroTraStats();
        }
        return instance;
    }

    public void setNumOfAppsBlocked(final int numAppsBlocked) {
        PreferenceStore.getInstance().putInt("SelroTra", "numOfAppsBlocked", numAppsBlocked);
    }

    public void setLastScanPerformed(final long lastScanPerformed) {
        PreferenceStore.getInstance().putLong("SelroTra", "lastScanPerformed", lastScanPerformed);
    }

    public long getLastScanPerformed() {
        // AntivirusScreenTask treats the -1 default as no scan yet and hides its last-scan row.
        return PreferenceStore.getInstance().getLong2("SelroTra","lastScanPerformed",-1L);
    }

    public void setVirusDefinitionsUpdatedOn(final long lastUpdatedOn) {
        PreferenceStore.getInstance().putLong("SelroTra","virusDefinitionsUpdatedOn",lastUpdatedOn);
    }

    public long getVirusDefinitionsUpdatedOn() {
        // With the -1 default, AntivirusScreenTask hides the definitions row and stores the
        // current time through the setter.
        return PreferenceStore.getInstance().getLong2("SelroTra","virusDefinitionsUpdatedOn",-1L);
    }

    public void setLastBackupTime(final long lastBackupTime) {
        PreferenceStore.getInstance().putLong("SelroTra", "lastBackupTime", lastBackupTime);
    }

    public int getScannedAppCount() {
        // Counts stored AppInfo records through a query built from an empty AppInfo and two null
        // arguments.
        return ReportApiHolder.getInstance().count(new Query(new AppInfo(), null, null));
    }

    public void setLastRestoreTime(final long lastRestoreTime) {
        PreferenceStore.getInstance().putLong("SelroTra", "lastRestoreTime", lastRestoreTime);
    }

    public int getBlockedCount() {
        BlockRuleManager brm = BlockRuleManager.getInstance();
        return brm.countRules();
    }

    public int getBlockedAppsTotal() {
        return EventFilter.AllBlocked.getCount();
    }

    public long getLastBackupTime() {
        return PreferenceStore.getInstance().getLong2("SelroTra","lastBackupTime",-1L);
    }

    public void setNumContactsBackedUp(final int numContactsBackedUp) {
        PreferenceStore.getInstance().putInt("SelroTra", "numContactsBackedUp", numContactsBackedUp);
    }

    public int getNumContactsBackedUp() {
        // -1 means no backup count was ever stored, which is not the same as 0 contacts backed up.
        return PreferenceStore.getInstance().getInt2("SelroTra", "numContactsBackedUp",-1);
    }

    /**
     * Counts stored apps whose package isSystemPackage reports as not a system package; for
     * example, three stored apps, one of them system, gives 2.
     */
    public int countMissingPackages() {
        List<AppInfo> allAppInfo = ReportApiHolder.getInstance().getAllApps();
        PackageManager pm = AppContext.get().getPackageManager();
        int problemCount = 0;
        for(AppInfo appInfo:allAppInfo) {
            if(!AndroidUtils.isSystemPackage(pm,appInfo.getAppPackage())) {
                ++problemCount;
            }
        }
        return problemCount;
    }

    public int getServicesCostingMoneyCount() {
        // Both category counts fetch the provider's app list by its exact category title and
        // return its size.
        return UsageDataSourceRegistry.getProvider().getAppsInCategory(AppContext.get(), "Services that cost you money").size();
    }

    public int getPersonalInfoCount() {
        return UsageDataSourceRegistry.getProvider().getAppsInCategory(AppContext.get(), "Your personal information").size();
    }

    public int getNumBlockedApps() {
        // Enterprise mode returns the enterprise blocked list's size plus 2, so 3 blocked apps
        // gives 5; otherwise the stored numOfAppsBlocked, or 0 if none was stored.
        if(AuditApp.getSettings().isEnterpriseMode()) {
            return EnterpriseSettingsRegistry.getInstance().getBlockedApps().size() + 2;
        } else {
            return PreferenceStore.getInstance().getInt2("SelroTra", "numOfAppsBlocked",0);
        }
    }

    public boolean isEnabled() {
        return AuditApp.getSettings().isSelroTraEnabled();
    }

    public int getRuleCount() {
        if(AuditApp.getSettings().isEnterpriseMode()) {
            // Rule count is the whitelist size and exception count the blacklist size, each from
            // the registry the mode selects.
            return EnterpriseSettingsRegistry.getInstance().getWhitelist().size();
        } else {
            return ReportSettingsRegistry.getInstance().getWhitelist().size();
        }
    }

    public int getExceptionCount() {
        if(AuditApp.getSettings().isEnterpriseMode()) {
            return EnterpriseSettingsRegistry.getInstance().getBlacklist().size();
        } else {
            return ReportSettingsRegistry.getInstance().getBlacklist().size();
        }
    }

    public String getBlockModeName() {
        String modeName;
        // The registry's limit picks the name: 0 Smart Block, 1 Allow All, 2 Block All; any other
        // value, such as 5, also reads Smart Block.
        final int ruleMode = AuditApp.getSettings().isEnterpriseMode() ? EnterpriseSettingsRegistry.getInstance().getLimit() : ReportSettingsRegistry.getInstance().getLimit();
        switch(ruleMode) {
            case 0: modeName = "Smart Block"; break;
            case 1: modeName = "Allow All"; break;
            case 2: modeName = "Block All"; break;
            default:
                modeName = "Smart Block";
        }
        return modeName;
    }

    /** The installed user apps: those not stored yet are stored first, then the stored apps that are not system packages are counted. */
    public int countInstalledApps() {
        // Without this call, apps installed since the provider last recorded would not be stored
        // yet and would be left out of the count.
        UsageDataSourceRegistry.getProvider().recordNewApps(AppContext.get());
        return countMissingPackages();
    }
}
