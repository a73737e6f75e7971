/*
 * Keeps the sliding drawer drawn above the content during every slide step, on top of the usual
 * toggle behaviour.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class SlideDrawerToggle extends ActionBarDrawerToggle{
  final DrawerLayout drawer;
  final RenderInsuranceTask outer;
  SlideDrawerToggle(final RenderInsuranceTask outer, Activity mActivity, DrawerLayout drawerLayout,
        int openDrawerContentDescRes, int closeDrawerContentDescRes,DrawerLayout drawer) {
    super(mActivity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
    this.outer = outer;
    this.drawer = drawer;
  }

  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {
    // The super call keeps the toggle's own slide handling before the view reordering.
    super.onDrawerSlide(drawerView, slideOffset);
    // Moving the drawer to the front, then asking for a fresh layout, lets it draw above the
    // content frame as it slides.
    drawer.bringChildToFront(drawerView);
    drawer.requestLayout();
  }
}
