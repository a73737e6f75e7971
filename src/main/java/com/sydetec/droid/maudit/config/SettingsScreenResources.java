package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.spec.SettingsScreenSpec;

/**
 * Resource ids for the settings screen. Option 1 and option 6 have no layout id, unlike options 2
 * to 5.
 */
public class SettingsScreenResources implements SettingsScreenSpec {
    @Override
    public int getLayoutId() {
        return 2130903099;
    }
    @Override
    public int getFirstInfoId() {
        // Same id as the info id on the email and PIN screens.
        return 2131296526;
    }
    @Override
    public int getSecondInfoId() {
        return 2131296527;
    }
    /**
     * Option 1's ids come after option 6's, so the ids do not follow option order.
     */
    @Override
    public int getOption1CheckBoxId() {
        return 2131296544;
    }
    @Override
    public int getOption1HelpId() {
        return 2131296545;
    }
    @Override
    public int getOption2CheckBoxId() {
        return 2131296530;
    }
    @Override
    public int getOption2HelpId() {
        return 2131296531;
    }
    @Override
    public int getOption2LayoutId() {
        return 2131296532;
    }
    @Override
    public int getOption3CheckBoxId() {
        return 2131296533;
    }
    @Override
    public int getOption3HelpId() {
        return 2131296534;
    }
    @Override
    public int getOption3LayoutId() {
        return 2131296535;
    }
    @Override
    public int getOption4CheckBoxId() {
        return 2131296536;
    }
    @Override
    public int getOption4HelpId() {
        return 2131296537;
    }
    @Override
    public int getOption4LayoutId() {
        return 2131296538;
    }
    @Override
    public int getOption5CheckBoxId() {
        return 2131296539;
    }
    @Override
    public int getOption5HelpId() {
        return 2131296540;
    }
    @Override
    public int getOption5LayoutId() {
        return 2131296541;
    }
    @Override
    public int getOption6CheckBoxId() {
        return 2131296542;
    }
    @Override
    public int getOption6HelpId() {
        return 2131296543;
    }
    
}
