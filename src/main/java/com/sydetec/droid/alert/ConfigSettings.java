package com.sydetec.droid.alert;

import android.app.Activity;

/**
 * Layouts, view ids and saved Track Me choices for the alert settings screens; the app supplies
 * them through ConfigProvider.setSettings.
 */
public interface ConfigSettings {
  int getConfigLayoutId();
  int getNotifyTextId();
  int getAudioVisualTextId();
  int getAlertSettingsTextId();
  int getLocationSettingsId();
  int getListViewLayoutId();
  int getListContainerId();

  int getPowerDialogLayout();
  int getPowerTipViewId();
  int getLowPowerRadioId();
  int getHighButtonId();
  int getShakeDialogLayout();
  int getSensitivityTextId();
  int getSeekBarId();
  int getEditTextBackground();
  int getIcon(Activity activity);

  int getTrackConfigLayoutId();
  int getCollectionSpinnerId();
  int getSmsSpinnerId();
  int getDistanceSpinnerId();
  int getSpinnerItemLayoutId();
  int getSpinnerDropDownLayoutId();

  int getCollectionFrequencyIndex();
  void setCollectionFrequencyIndex(int index);
  int getSmsFrequencyIndex();
  void setSmsFrequencyIndex(int index);
  int getDistanceIndex();
  void setDistanceIndex(int index);
}
