package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.spec.EmailScreenSpec;

/**
 * Fixed resource ids for the email entry screen. Several ids match those in PinScreenResources, so
 * both screens share the same frame and controls.
 */
public class EmailScreenResources implements EmailScreenSpec {

    @Override
    public int getFrameLayoutId() {
        // Same frame layout as the PIN screen; changing it here alone makes the two screens
        // diverge.
        return 2130903148;
    }
    @Override
    public int getLayoutId() {
        return 2130903095;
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
    @Override
    public int getEmailFieldId() {
        return 2131296497;
    }
    @Override
    public int getEmailHintId() {
        return 2131296499;
    }
    /**
     * Shown under the email field, unlike the PIN screen, which returns null for its info text.
     */
    @Override
    public String getEmailInfoText() {
        return "Use this email address to access your backups and manage your device remotely.";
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
    /**
     * Lets the user edit the name field on this screen.
     */
    @Override
    public boolean isNameEditable() {
        return true;
    }
    
}
