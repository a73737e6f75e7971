/*
 * A DrawerLayout that always measures itself at exactly the size its parent offers.
 */
package com.sydetec.droid.common.widgets;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

public class ScreenDrawerLayout extends DrawerLayout  {

    public ScreenDrawerLayout(Context context) {
        super(context);
    }
    
    public ScreenDrawerLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
    }
    
    public ScreenDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }

    /**
     * Each spec keeps its size but is forced to EXACTLY, so an AT_MOST width of 1080 is measured
     * as exactly 1080; DrawerLayout requires EXACTLY specs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
                        MeasureSpec.EXACTLY));
    }
}
