/*
 * Drawer toggle that, on each slide step, first lets the base class update the toggle, then moves
 * the sliding drawer view to the top of the drawer's child order and requests a relayout, so the
 * moving panel is drawn above the content.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class DrawerSlideListener extends ActionBarDrawerToggle {
    final DrawerLayout drawer;
    final SosMapScreen owner;
    DrawerSlideListener(SosMapScreen  _owner,
                        Activity         _act,
                        DrawerLayout     _layout,
                        int              _open,
                        int              _close,
                        DrawerLayout     _drawer) {
        super(_act, _layout, _open, _close);
        owner = _owner;
        drawer = _drawer;
    }

    @Override
    public void onDrawerSlide(View _drawerView, float _slideOffset) {
        super.onDrawerSlide(_drawerView, _slideOffset);
        drawer.bringChildToFront(_drawerView);
        drawer.requestLayout();
    }
}
