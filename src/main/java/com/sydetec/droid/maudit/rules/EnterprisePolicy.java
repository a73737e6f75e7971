package com.sydetec.droid.maudit.rules;

import java.util.ArrayList;
import java.util.List;

/**
 * The safe browsing lists an enterprise administrator set.
 */
public class EnterprisePolicy implements BrowsingMode {
    private final List<String> allowedUrls;
    private final List<String> blockedUrls;

    public EnterprisePolicy(List<String> allowedUrls, List<String> blockedUrls) {
        this.allowedUrls = allowedUrls == null ? new ArrayList<String>() : allowedUrls;
        this.blockedUrls = blockedUrls == null ? new ArrayList<String>() : blockedUrls;
    }

    @Override
    public List<String> getAllowedUrls() { return allowedUrls; }

    @Override
    public List<String> getBlockedUrls() { return blockedUrls; }
}
