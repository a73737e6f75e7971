package com.sydetec.droid.maudit.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The parental control settings: the apps allowed while app blocking is on, the safe browsing
 * lists and the default policy.
 */
public interface ReportSettings {
    Set<String> getSelectedApps();

    void setSelectedApps(Set<String> apps);

    void setLimit(int limit);

    int getLimit();

    void setMode(ParentalControlRecord mode);

    ParentalControlRecord getMode();

    void setWhitelist(ArrayList<String> whitelist);

    List<String> getWhitelist();

    void setBlacklist(ArrayList<String> blacklist);

    List<String> getBlacklist();

    void setEnabled(boolean enabled);

    void setCompact(boolean compact);

    default Set<String> getAllowedPackages() { return getSelectedApps(); }

    default void setAllowedPackages(Set<String> apps) { setSelectedApps(apps); }

    default void saveWhitelist(Set<String> apps) { setSelectedApps(apps); }

    default void setParentalControlEnabled(boolean enabled) { setEnabled(enabled); }
}
