package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.spec.PinScreenSpec;

/**
 * Resource ids for the PIN screen, sharing the frame and most control ids with
 * EmailScreenResources.
 */
public class PinScreenResources implements PinScreenSpec {

    @Override
    public int getFrameLayoutId() {
        return 2130903148;
    }
    @Override
    public int getLayoutId() {
        return 2130903169;
    }
    @Override
    public int getTitleId() {
        return 2131296697;
    }

    @Override
    public int getGuideId() {
        return 2131296698;
    }
    @Override
    public int getNameFieldId() {
        return 2131296500;
    }
    @Override
    public int getInfoId() {
        return 2131296526;
    }
    /**
     * Only the PIN screen has this extra admin info view.
     */
    @Override
    public int getAdminInfoId() {
        return 2131296819;
    }
    /**
     * No info text is supplied for this screen; callers get null.
     */
    @Override
    public String getInfoText() {
        return null;
    }
    @Override
    public int getProceedButtonId() {
        return 2131296678;
    }
    @Override
    public int getProceedTextId() {
        return 2131296680;
    }
    @Override
    public int getCancelButtonId() {
        return 2131296679;
    }
    @Override
    public int getCancelTextId() {
        return 2131296682;
    }
    @Override
    public int getAltButtonId() {
        return 2131296681;
    }
    @Override
    public int getAltTextId() {
        return 2131296700;
    }
    @Override
    public int getBackButtonId() {
        return 2131296699;
    }
    @Override
    public boolean isNameEditable() {
        return true;
    }
}
