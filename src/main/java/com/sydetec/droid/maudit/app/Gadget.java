package com.sydetec.droid.maudit.app;

import com.sydetec.droid.maudit.admin.SettingListener;

/**
 * The partner home pages. Each one draws its home through the dashboard callback that shows its
 * tiles.
 */
public enum Gadget {
  /**
   * The REDD Gadget home: Insurance, Device Usage, Anti Spam, Phone Usage, Mobile Heal, Redd Zone and
   * Messages.
   */
  Redgadget;

  public void register(final SettingListener dashboard, final Boolean wasBackPressed) {
    dashboard.setAutoUpdate(wasBackPressed);
  }
}
