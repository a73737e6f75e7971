/*
 * Immutable list item style holding a text, a hint, a color and enabled and visible flags, all
 * fixed at construction.
 */
package com.sydetec.droid.common.startup;

import com.sydetec.droid.common.list.item.ListItemStyle;

public class OptionItem implements ListItemStyle {
  private final String text, hint;
  private final int color;
  private final boolean enabled, visible;

  /**
   * The three-argument form makes an item that is both disabled and not visible; the five-argument
   * form is needed for either flag to be true.
   */
  public OptionItem(String opt, String hint, int color){
    this.text=opt;
    this.hint=hint;
    this.color=color;
    this.enabled=false;
    this.visible=false;
  }
  
  public OptionItem(String opt, String hint, int color,boolean enabled, boolean visible){
    this.text=opt;
    this.hint=hint;
    this.color=color;
    this.enabled=enabled;
    this.visible=visible;
  }
  
  @Override
  public String getText() { return text; }
  @Override
  public String getHint() { return hint; }
  @Override
  public int getColor(){ return color; }
  @Override
  public boolean isEnabled() { return enabled; }
  @Override
  public boolean isVisible() { return visible; }
  
}
