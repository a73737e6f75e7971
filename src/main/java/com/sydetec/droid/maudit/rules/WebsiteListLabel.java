package com.sydetec.droid.maudit.rules;

/**
 * Picks the title text for each website list type.
 */
public class WebsiteListLabel implements ListTypeVisitor {
    private String label;

    @Override
    public void onAllow() {
        label = WebsiteListType.ALLOW_LIST.label;
    }

    @Override
    public void onBlock() {
        label = WebsiteListType.BLOCK_LIST.label;
    }

    public String getLabel() {
        return label;
    }
}
