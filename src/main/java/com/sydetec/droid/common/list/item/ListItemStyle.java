/*
 * Describes an item's text, hint, color, and its enabled and visible state.
 */
package com.sydetec.droid.common.list.item;

public interface ListItemStyle {
    String getText();
    String getHint();
    int getColor();
    boolean isEnabled();
    boolean isVisible();
}
