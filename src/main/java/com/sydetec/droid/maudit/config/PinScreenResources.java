package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.registry.DataSource;

/**
 * Resource ids for the PIN screen, sharing the frame and most control ids with
 * EmailScreenResources.
 */
public class PinScreenResources implements DataSource {

    @Override
    public int getLayoutId() {
        return 2130903148;
    }
    @Override
    public int getFormLayoutId() {
        return 2130903169;
    }
    @Override
    public int getLogoPlaceholderId() {
        return 2131296697;
    }

    @Override
    public int getFormContainerId() {
        return 2131296698;
    }
    @Override
    public int getNameFieldId() {
        return 2131296500;
    }
    @Override
    public int getLogoImageId() {
        return 2131296526;
    }
    /**
     * Only the PIN screen has this extra admin info view.
     */
    @Override
    public int getSpinnerId() {
        return 2131296819;
    }
    /**
     * No info text is supplied for this screen; callers get null.
     */
    @Override
    public String getTitleText() {
        return null;
    }
    @Override
    public int getTitleViewId() {
        return 2131296678;
    }
    @Override
    public int getPhoneFieldId() {
        return 2131296680;
    }
    @Override
    public int getPhoneLabelId() {
        return 2131296679;
    }
    @Override
    public int getCityFieldId() {
        return 2131296682;
    }
    @Override
    public int getCityLabelId() {
        return 2131296681;
    }
    @Override
    public int getCancelButtonId() {
        return 2131296700;
    }
    @Override
    public int getRegisterButtonId() {
        return 2131296699;
    }
    @Override
    public boolean hasPhoneField() {
        return true;
    }
}
