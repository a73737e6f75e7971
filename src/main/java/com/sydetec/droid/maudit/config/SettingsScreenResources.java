package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.registry.FeatureLayout;

/**
 * Resource ids for the settings screen. Option 1 and option 6 have no layout id, unlike options 2
 * to 5.
 */
public class SettingsScreenResources implements FeatureLayout {
    @Override
    public int getLayoutId() {
        return 2130903099;
    }
    @Override
    public int getLogoId() {
        // Same id as the info id on the email and PIN screens.
        return 2131296526;
    }
    @Override
    public int getWelcomeId() {
        return 2131296527;
    }
    /**
     * Option 1's ids come after option 6's, so the ids do not follow option order.
     */
    @Override
    public int getFeature1OnIcon() {
        return 2131296544;
    }
    @Override
    public int getFeature1OffIcon() {
        return 2131296545;
    }
    @Override
    public int getFeature2OnIcon() {
        return 2131296530;
    }
    @Override
    public int getFeature2OffIcon() {
        return 2131296531;
    }
    @Override
    public int getRow2Id() {
        return 2131296532;
    }
    @Override
    public int getFeature3OnIcon() {
        return 2131296533;
    }
    @Override
    public int getFeature3OffIcon() {
        return 2131296534;
    }
    @Override
    public int getRow3Id() {
        return 2131296535;
    }
    @Override
    public int getFeature4OnIcon() {
        return 2131296536;
    }
    @Override
    public int getFeature4OffIcon() {
        return 2131296537;
    }
    @Override
    public int getRow4Id() {
        return 2131296538;
    }
    @Override
    public int getFeature5OnIcon() {
        return 2131296539;
    }
    @Override
    public int getFeature5OffIcon() {
        return 2131296540;
    }
    @Override
    public int getRow5Id() {
        return 2131296541;
    }
    @Override
    public int getEulaTextId() {
        return 2131296542;
    }
    @Override
    public int getContinueButtonId() {
        return 2131296543;
    }
    
}
