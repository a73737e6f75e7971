package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.registry.RegisterSettings;

/**
 * Fixed resource ids for the email entry screen. Several ids match those in PinScreenResources, so
 * both screens share the same frame and controls.
 */
public class EmailScreenResources implements RegisterSettings {

    @Override
    public int getLayoutId() {
        // Same frame layout as the PIN screen; changing it here alone makes the two screens
        // diverge.
        return 2130903148;
    }
    @Override
    public int getFormLayoutId() {
        return 2130903095;
    }
    @Override
    public int getLogoFrameId() {
        return 2131296697;
    }
    @Override
    public int getFormContainerId() {
        return 2131296698;
    }
    @Override
    public int getFirstNameId() {
        return 2131296500;
    }
    @Override
    public int getLogoImageId() {
        return 2131296526;
    }
    @Override
    public int getEmailId() {
        return 2131296497;
    }
    @Override
    public int getConfirmEmailId() {
        return 2131296499;
    }
    /**
     * Shown under the email field, unlike the PIN screen, which returns null for its info text.
     */
    @Override
    public String getSubtitle() {
        return "Use this email address to access your backups and manage your device remotely.";
    }
    @Override
    public int getSubtitleId() {
        return 2131296678;
    }
    @Override
    public int getMobileId() {
        return 2131296680;
    }
    @Override
    public int getMobileLabelId() {
        return 2131296679;
    }
    @Override
    public int getPasswordId() {
        return 2131296682;
    }
    @Override
    public int getPasswordLabelId() {
        return 2131296681;
    }
    @Override
    public int getCancelButtonId() {
        return 2131296700;
    }
    @Override
    public int getSubmitButtonId() {
        return 2131296699;
    }
    /**
     * Lets the user edit the name field on this screen.
     */
    @Override
    public boolean isExtendedRegistration() {
        return true;
    }
    
}
