/*
 * Supplies the RegisterSettings registration form ids for the email step. The form layout
 * enter_email_view goes with the opening_wizard frame and its logo frame, form container, and
 * cancel and submit buttons. The getters also cover the name, email and confirm-email fields, a
 * subtitle, and the mobile and second-field ids. isExtendedRegistration returns true, which marks
 * this form as the extended registration variant.
 */
package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.registry.RegisterSettings;
import com.sydetec.droid.maudit.R;

/**
 * Resource ids for the email entry screen. Several ids match those in PinScreenResources, so
 * both screens share the same frame and controls.
 */
public class EmailScreenResources implements RegisterSettings {

    @Override
    public int getLayoutId() {
        return R.layout.opening_wizard;
    }
    @Override
    public int getFormLayoutId() {
        return R.layout.enter_email_view;
    }
    @Override
    public int getLogoFrameId() {
        return R.id.wizard_logo_frame;
    }
    @Override
    public int getFormContainerId() {
        return R.id.wizard_form_container;
    }
    @Override
    public int getFirstNameId() {
        return R.id.reg_name;
    }
    @Override
    public int getLogoImageId() {
        return R.id.logo_image;
    }
    @Override
    public int getEmailId() {
        return R.id.reg_email;
    }
    @Override
    public int getConfirmEmailId() {
        return R.id.reg_confirm_email;
    }
    /**
     * Fixed subtitle text, paired with the reg_title view returned by getSubtitleId.
     */
    @Override
    public String getSubtitle() {
        return "Use this email address to access your backups and manage your device remotely.";
    }
    @Override
    public int getSubtitleId() {
        return R.id.reg_title;
    }
    @Override
    public int getMobileId() {
        return R.id.reg_phone;
    }
    @Override
    public int getMobileLabelId() {
        return R.id.reg_phone_label;
    }
    /**
     * The password getters return the reg_city and reg_city_label ids, so the password input and
     * its label are those two views in the form layout.
     */
    @Override
    public int getPasswordId() {
        return R.id.reg_city;
    }
    @Override
    public int getPasswordLabelId() {
        return R.id.reg_city_label;
    }
    @Override
    public int getCancelButtonId() {
        return R.id.wizard_cancel;
    }
    @Override
    public int getSubmitButtonId() {
        return R.id.wizard_submit;
    }
    @Override
    public boolean isExtendedRegistration() {
        return true;
    }
    
}
