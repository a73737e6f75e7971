/*
 * Shrinks a view's height linearly from its starting height to zero over the animation's duration.
 */
package com.sydetec.droid.common.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation extends Animation {
    final AppListAdapter adapter;
    final View view;
    final int startHeight;
    
    CollapseAnimation(final AppListAdapter adapter, final View v, final int startHeight){
        this.adapter = adapter;
        this.view = v;
        this.startHeight = startHeight;
    }
    
    
    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation t) {
        // At the end the view is set to GONE, so it takes no space instead of staying at zero
        // height.
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            // For example, with a start height of 120 and an interpolated time of 0.25, the height
            // becomes 120 - 30 = 90.
            view.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
