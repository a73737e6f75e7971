package com.sydetec.droid.maudit.device;

import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.rules.EnterprisePolicy;
import com.sydetec.util.ErrorLogger;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The enterprise policy last fetched from the server, kept in enterprisepolicy.data in the same
 * form as the parental control record (its selected apps are the blocked apps).
 */
public class EnterpriseSettingsRegistry implements EnterpriseSettings {
    private static EnterpriseSettingsRegistry instance;
    private final ParentalControlRecord data;

    private EnterpriseSettingsRegistry(ParentalControlRecord data) {
        this.data = data;
    }

    public static synchronized EnterpriseSettings getInstance() {
        if (instance == null) {
            instance = new EnterpriseSettingsRegistry(load(getFile()));
        }
        return instance;
    }

    public static File getFile() {
        return new File(AuditApp.getSettings().dataDir, "enterprisepolicy.data");
    }

    private static ParentalControlRecord load(File file) {
        ParentalControlRecord rec = null;
        if (file.exists()) {
            try {
                rec = RecordReader.open(file).read(new RecordSchema());
            } catch (Throwable e) {
                ErrorLogger.printIfPresent(e);
            }
        }
        return rec == null ? new ParentalControlRecord() : rec;
    }

    /** Drops the loaded policy so the next getInstance reads the file again. */
    public static synchronized void reload() {
        instance = null;
    }

    @Override
    public Set<String> getPackageNames() {
        Set<String> names = new HashSet<String>();
        for (BlockedAppEntry app : data.getSelectedApps()) {
            names.add(app.getPackageName());
        }
        return names;
    }

    @Override
    public List<BlockedAppEntry> getBlockedApps() { return data.getSelectedApps(); }

    @Override
    public List<String> getBlacklist() { return data.getBlacklist(); }

    @Override
    public List<String> getWhitelist() { return data.getWhitelist(); }

    @Override
    public int getLimit() { return data.getLimit() == null ? 0 : data.getLimit(); }

    @Override
    public EnterprisePolicy getWebsitePolicy() {
        return new EnterprisePolicy(data.getAllowedUrls(), data.getBlockedUrls());
    }
}
