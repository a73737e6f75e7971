/*
 * Holds one list row's title, subtitle, two icons, an optional completion action and a free tag,
 * served through the list item interface. Icons come either as drawables or as resource ids that
 * the first constructor resolves at once, with -1 meaning no icon.
 */
package com.sydetec.droid.common.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ListItem implements com.sydetec.droid.common.list.item.ListItem{
  int iconRes = -1, badgeRes = -1;
  String title, subtitle;
  Drawable icon, secondaryIcon;
  Runnable completionAction;
  Object tag;
  
  public ListItem(Context context, String title, String subtitle, int iconRes, int badgeRes){ 
    this.title=title;
    this.subtitle=subtitle;
    Resources res = context.getResources();
    // With -1 the getDrawable lookup is skipped and the field stays null, so getLeftIcon or
    // getRightIcon returns null for that slot.
    this.icon = iconRes==-1 ? null : res.getDrawable(iconRes);
    this.secondaryIcon = badgeRes==-1 ? null : res.getDrawable(badgeRes);
  }
  
  public ListItem(String title, String subtitle, Drawable icon, Drawable secondaryIcon){ 
    this.title=title;
    this.subtitle=subtitle;
    this.icon = icon;
    this.secondaryIcon = secondaryIcon;
  }
  
  @Override
  public String getTitle() { return title; }
  @Override
  public String getSubtitle() { return subtitle; }
  
  public void setIconRes(int iconRes) {
    this.iconRes = iconRes;
  }
  
  /**
   * Both resource getters return -1 whatever the constructor received, so the icons can only be
   * read as drawables.
   */
  @Override
  public int getLeftIconRes() { return -1; }
  @Override
  public int getRightIconRes() { return -1; }
  @Override
  public Drawable getLeftIcon() { return icon; }
  @Override
  public Drawable getRightIcon() { return secondaryIcon; }
  public int getBadgeRes() { return badgeRes; }
  /**
   * Returns the value last given to setIconRes, or -1 if it was never called.
   */
  @Override
  public int getTitleColor() { return iconRes; }
  @Override
  public Runnable getAction() { return completionAction; }
  
  public void setTag(Object tag) {
    this.tag=tag;
  }
  
  public void setCompletionAction(Runnable action) {
    this.completionAction=action;

  }
  public Object getTag() { return tag; }
}
