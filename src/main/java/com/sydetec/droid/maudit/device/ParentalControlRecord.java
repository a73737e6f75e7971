package com.sydetec.droid.maudit.device;

import com.sydetec.droid.maudit.rules.BrowsingMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The parental control settings kept in parentalcontrol.data: the blocked apps, the safe browsing
 * lists and default policy (limit: 0 smart block, 1 allow all, 2 block all). The blacklist field
 * holds the allowed websites and the whitelist field the blocked ones, as the policy file writers
 * read them (ALLOW_LIST from getBlacklist, BLOCK_LIST from getWhitelist).
 */
public class ParentalControlRecord implements BrowsingMode {
    private List<BlockedAppEntry> selectedApps = new ArrayList<BlockedAppEntry>();
    private ArrayList<String> whitelist = new ArrayList<String>();
    private ArrayList<String> blacklist = new ArrayList<String>();
    private Integer limit;
    private Boolean enabled;
    private Boolean compact;

    public List<BlockedAppEntry> getSelectedApps() { return selectedApps; }
    public void setSelectedApps(List<BlockedAppEntry> selectedApps) { this.selectedApps = selectedApps; }
    public ArrayList<String> getWhitelist() { return whitelist; }
    public void setWhitelist(ArrayList<String> whitelist) { this.whitelist = whitelist; }
    public ArrayList<String> getBlacklist() { return blacklist; }
    public void setBlacklist(ArrayList<String> blacklist) { this.blacklist = blacklist; }
    public Integer getLimit() { return limit; }
    public void setLimit(Integer limit) { this.limit = limit; }
    public Boolean getEnabled() { return enabled; }
    public void setEnabled(Boolean enabled) { this.enabled = enabled; }
    public Boolean getCompact() { return compact; }
    public void setCompact(Boolean compact) { this.compact = compact; }

    @Override
    public List<String> getAllowedUrls() { return blacklist; }

    @Override
    public List<String> getBlockedUrls() { return whitelist; }
}
