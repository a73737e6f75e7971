/*
 * Describes a list row: title, color, subtitle, click action, and left and right icons as a
 * resource or a drawable.
 */
package com.sydetec.droid.common.list.item;

import android.graphics.drawable.Drawable;

public interface ListItem {
    String getTitle();
    int getTitleColor();
    String getSubtitle();
    Runnable getAction();
    int getLeftIconRes();
    int getRightIconRes();
    Drawable getLeftIcon();
    Drawable getRightIcon();

}
