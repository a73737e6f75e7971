/*
 * Maps the FeatureLayout contract onto the features_screen layout. This covers the logo, a welcome
 * view, five feature rows, the EULA text and a continue button.
 */
package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.registry.FeatureLayout;
import com.sydetec.droid.maudit.R;

public class SettingsScreenResources implements FeatureLayout {
    @Override
    public int getLayoutId() {
        return R.layout.features_screen;
    }
    @Override
    public int getLogoId() {
        return R.id.logo_image;
    }
    @Override
    public int getWelcomeId() {
        return R.id.features_welcome;
    }
    @Override
    public int getFeature1OnIcon() {
        return R.id.feature1_icon;
    }
    /**
     * Each "off icon" getter returns the feature's label id, while each "on icon" getter returns
     * its icon id. So the pair is icon and label views, not two icons.
     */
    @Override
    public int getFeature1OffIcon() {
        return R.id.feature1_label;
    }
    @Override
    public int getFeature2OnIcon() {
        return R.id.feature2_icon;
    }
    @Override
    public int getFeature2OffIcon() {
        return R.id.feature2_label;
    }
    /**
     * Row ids exist only for features 2 to 5. Feature 1 has no row getter, so only its icon and
     * label are reachable through this interface.
     */
    @Override
    public int getRow2Id() {
        return R.id.feature2_row;
    }
    @Override
    public int getFeature3OnIcon() {
        return R.id.feature3_icon;
    }
    @Override
    public int getFeature3OffIcon() {
        return R.id.feature3_label;
    }
    @Override
    public int getRow3Id() {
        return R.id.feature3_row;
    }
    @Override
    public int getFeature4OnIcon() {
        return R.id.feature4_icon;
    }
    @Override
    public int getFeature4OffIcon() {
        return R.id.feature4_label;
    }
    @Override
    public int getRow4Id() {
        return R.id.feature4_row;
    }
    @Override
    public int getFeature5OnIcon() {
        return R.id.feature5_icon;
    }
    @Override
    public int getFeature5OffIcon() {
        return R.id.feature5_label;
    }
    @Override
    public int getRow5Id() {
        return R.id.feature5_row;
    }
    /**
     * Together with getContinueButtonId, this gives the EULA text and the button that leaves the
     * features screen.
     */
    @Override
    public int getEulaTextId() {
        return R.id.features_eula_text;
    }
    @Override
    public int getContinueButtonId() {
        return R.id.features_continue;
    }
    
}
