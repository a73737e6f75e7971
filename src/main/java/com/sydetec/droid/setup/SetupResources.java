package com.sydetec.droid.setup;

import android.content.Context;

/**
 * Layouts, view ids and the saved position (screen, tab, card) of the setup wizard.
 */
public interface SetupResources {
    int getTitleRowLayoutId();
    int getLogoResId(Context libCtx);
    void setSetupScreenIndex(int screenIdx);
    int getDoneLayoutId();
    void setSetupTabIndex(int screenIdx);
    int getNextButtonId();
    void setSetupCardIndex(int screenIdx);
    int getPrevButtonId();
    int getPagerId();
    int getActionCardRowLayoutId();
    int getSliderTitleId();
    int getSliderIconId();
    int getRadioFieldLayoutId();
    int getTabTitleId();
    int getUnremovableRadioId();
    int getRemovableRadioId();
    int getSignInLayoutId();
    int getLoginId();
    int getListRowLayoutId();
    int getThemeColor();
    int getLoginStatusId();
    int getEmailStatusId();
    int getSubmitButtonId();
    int getParentalControlViewId();
    int getInfoCardDrawableId();
    int getSetupScreenIndex();
    int getSetupTabIndex();
    int getSetupCardIndex();
}
