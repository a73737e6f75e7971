package com.sydetec.droid.common.startup;

/**
 * Images of the registration screens: the icon and the logo; -1 means none.
 */
public class DialogFactory {
  private final int iconRes;
  private final int logoRes;
  public DialogFactory(int iconRes, int logoRes){
    this.iconRes=iconRes;
    this.logoRes=logoRes;
  }
  public int getIconRes() { return iconRes; }
  public int getLogoRes() { return logoRes; }
}
