/*
 * Holds the data for one table cell, set through chained setters. ItemTableBuilder reads the
 * package-private fields directly when building rows.
 */
package com.sydetec.droid.common.widgets;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

public class RowCell {
    
    String text;
    String subText;
    /**
     * Passed to setImageResource unchanged, and left at 0 when no icon is set.
     */
    int iconRes;
    int backgroundColor;
    /**
     * Attached to the whole cell container. When null, the cell gets no click listener.
     */
    ClickListenerBase clickListener;
    // -1 keeps the view's default text color
    int textColor = -1;
    
    public RowCell setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }
    
    public RowCell setClickListener(ClickListenerBase clickListener) {
        this.clickListener = clickListener;
        return this;
    }
    
    public RowCell setText(String text) {
        this.text = text;
        return this;
    }
    
    public RowCell setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }
    
    public RowCell setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }
    
}
