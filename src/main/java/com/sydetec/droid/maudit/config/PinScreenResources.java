/*
 * Supplies the DataSource registration form ids. It uses the same opening_wizard frame, container,
 * logo and buttons as the email step, with registration_view as its form. That form adds an
 * account spinner and name, phone and city fields.
 */
package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.registry.DataSource;
import com.sydetec.droid.maudit.R;

public class PinScreenResources implements DataSource {

    @Override
    public int getLayoutId() {
        return R.layout.opening_wizard;
    }
    @Override
    public int getFormLayoutId() {
        return R.layout.registration_view;
    }
    @Override
    public int getLogoPlaceholderId() {
        return R.id.wizard_logo_frame;
    }

    @Override
    public int getFormContainerId() {
        return R.id.wizard_form_container;
    }
    @Override
    public int getNameFieldId() {
        return R.id.reg_name;
    }
    @Override
    public int getLogoImageId() {
        return R.id.logo_image;
    }
    @Override
    public int getSpinnerId() {
        return R.id.reg_account_spinner;
    }
    /**
     * Returns null rather than text, unlike the email step's subtitle, so this screen has no fixed
     * title string here.
     */
    @Override
    public String getTitleText() {
        return null;
    }
    @Override
    public int getTitleViewId() {
        return R.id.reg_title;
    }
    @Override
    public int getPhoneFieldId() {
        return R.id.reg_phone;
    }
    @Override
    public int getPhoneLabelId() {
        return R.id.reg_phone_label;
    }
    @Override
    public int getCityFieldId() {
        return R.id.reg_city;
    }
    @Override
    public int getCityLabelId() {
        return R.id.reg_city_label;
    }
    @Override
    public int getCancelButtonId() {
        return R.id.wizard_cancel;
    }
    @Override
    public int getRegisterButtonId() {
        return R.id.wizard_submit;
    }
    /**
     * Constant true, matching the phone field and label ids returned above.
     */
    @Override
    public boolean hasPhoneField() {
        return true;
    }
}
