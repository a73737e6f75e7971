package com.sydetec.droid.maudit.device;

import com.sydetec.droid.maudit.rules.EnterprisePolicy;

import java.util.List;
import java.util.Set;

/**
 * The restrictions an enterprise administrator set: blocked apps, website lists and the default
 * policy. Read only on the device.
 */
public interface EnterpriseSettings {
    Set<String> getPackageNames();

    List<BlockedAppEntry> getBlockedApps();

    List<String> getBlacklist();

    List<String> getWhitelist();

    int getLimit();

    EnterprisePolicy getWebsitePolicy();

    default int getCheckedId() { return getLimit(); }
}
