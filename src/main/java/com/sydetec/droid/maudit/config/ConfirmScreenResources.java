package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.registry.PatchFactory;

/**
 * Resource ids for a confirmation screen with five info views and two buttons.
 */
public class ConfirmScreenResources implements PatchFactory {
    @Override
    public int getToolbarLayoutId() {
        return 2130903195;
    }
    @Override
    public int getTitleId() {
        return 2131296883;
    }
    @Override
    public int getNavIconId() {
        return 2131296876;
    }
    @Override
    public int getLogoId() {
        return 2131296882;
    }
    @Override
    public int getNavClickId() {
        return 2131296884;
    }
    @Override
    public int getActionContainerId() {
        return 2131296886;
    }
    @Override
    public int getExtraId() {
        return 2131296885;
    }
    @Override
    public int getActionIconId() {
        return 2131296887;
    }
}
