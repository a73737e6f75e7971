/*
 * Decides what a back press does on the current screen before falling back to the default
 * navigation in BackPressAction. An open drawer is closed. The SOS map stops its updates and drops
 * its map fragment. A visible home sub-icon panel is hidden, and a web view steps back through its
 * history. Only when none of these consume the press does the base navigation run.
 */
package com.sydetec.droid.maudit.app;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gms.maps.SupportMapFragment;
import com.sydetec.droid.common.ui.BackPressAction;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.maudit.screens.SosMapScreen;
import com.sydetec.droid.maudit.ui.LabelProvider;

/**
 * Handles back presses screen by screen. Each early return consumes the press. Otherwise
 * super.execute performs the default navigation.
 */
class BackPressHandler extends BackPressAction<MainActivity> {

  /**
   * The activity whose drawer, fragments and views are inspected; it is kept here as well as
   * passed to the base.
   */
  private final MainActivity context;
  private final ScreenSlot<MainActivity> screen;

  BackPressHandler(final MainActivity context, final ScreenSlot<MainActivity> screen) {
    super(context, screen);
    this.context = context;
    this.screen = screen;
  }

  @Override
  protected void execute() {
    // This is an identity check against the registry instance; the screen is the one MainActivity
    // held when the press happened.
    if (screen == ScreenRegistry.sosMap) {
      if (context.getDrawerLayout().isDrawerOpen(context.getContentFrame())) {
        context.getDrawerLayout().closeDrawer(context.getContentFrame());
        return;
      } else {
        ((SosMapScreen) screen).getMapHelper().stopUpdates();
        // Updates are stopped before the map fragment is removed. The press is not consumed here,
        // so navigation continues below.
        SupportMapFragment fragment = (SupportMapFragment) context.getSupportFragmentManager().findFragmentById(R.id.ui_mapfragment);
        if (fragment != null) {
          // The fragment is removed through its own fragment manager; a null lookup means no map
          // fragment is attached.
          fragment.getFragmentManager().beginTransaction().remove(fragment).commit();
        }
      }
    }
    // Leaving the ecommNotif screen shows the action bar again; the press still falls through to
    // the checks below.
    if (screen == ScreenRegistry.ecommNotif) {
      context.getSupportActionBar().show();
    }
    // On the insurance screen, an open drawer is only closed, and super.execute is skipped through
    // the else.
    if (screen == ScreenRegistry.insurance && context.getDrawerLayout().isDrawerOpen(context.getContentFrame())) {
      context.getDrawerLayout().closeDrawer(context.getContentFrame());
    } else {
      // On the home root, a visible sub-icon panel is faded out and the action bar's home icon is
      // reset, which consumes the press.
      if (screen.equals(ScreenRegistry.homeRoot)) {
        final View view = context.findViewById(R.id.home_sub_icons_parent);
        if (view != null && view.getVisibility() == View.VISIBLE) {
          view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.disappear_animation));
          // INVISIBLE keeps the panel's layout space, and the visibility check above stops a
          // second press from animating it again.
          view.setVisibility(View.INVISIBLE);
          ImageView homeImgBtn = ((ImageView) context.getSupportActionBar().getCustomView().findViewById(R.id.home_icon));
          homeImgBtn.setImageResource(R.drawable.ehome);
          return;
        }
      }
      // Screens implementing LabelProvider may host a view with id webview; its page history is
      // walked before the screen is left.
      if (screen instanceof LabelProvider) {
        // if webview can go back, then allow it to go back to previous page
        WebView webView = (WebView) context.findViewById(R.id.webview);
        if (webView != null) {
          if (webView.canGoBack()) {
            webView.goBack();
            return;
          }
        }
      }
      // Reached only when no branch above consumed the press.
      super.execute();
    }
  }

}
