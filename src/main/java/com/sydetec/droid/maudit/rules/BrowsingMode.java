package com.sydetec.droid.maudit.rules;

import java.util.List;

/**
 * A safe browsing policy: the websites it allows and the ones it blocks.
 */
public interface BrowsingMode {
    List<String> getAllowedUrls();

    List<String> getBlockedUrls();
}
