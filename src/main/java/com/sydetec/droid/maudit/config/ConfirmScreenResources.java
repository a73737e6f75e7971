package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.spec.ConfirmScreenSpec;

/**
 * Resource ids for a confirmation screen with five info views and two buttons.
 */
public class ConfirmScreenResources implements ConfirmScreenSpec {
    @Override
    public int getLayoutId() {
        return 2130903195;
    }
    @Override
    public int getFirstInfoId() {
        return 2131296883;
    }
    @Override
    public int getSecondInfoId() {
        return 2131296876;
    }
    @Override
    public int getThirdInfoId() {
        return 2131296882;
    }
    @Override
    public int getFourthInfoId() {
        return 2131296884;
    }
    @Override
    public int getFifthInfoId() {
        return 2131296886;
    }
    @Override
    public int getFirstButtonId() {
        return 2131296885;
    }
    @Override
    public int getSecondButtonId() {
        return 2131296887;
    }
}
