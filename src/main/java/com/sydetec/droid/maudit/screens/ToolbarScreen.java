/*
 * Base for screens that show a toolbar through MainActivity's toolbar host. View creation passes
 * down a chain of protected methods that ends in renderView, which returns null, so a subclass
 * overrides one link; LicenseActivationScreen overrides renderActivation. onCreated registers the
 * screen as the activity's screen state. showToolbar and showBaseToolbar build the toolbar with
 * the app icon, a title from titleFor and a home listener.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.ui.HomeClickListener;
import com.sydetec.droid.common.ui.ScreenBase;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.ToolbarBuilder;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;

public abstract class ToolbarScreen<X> extends ScreenBase {

  ToolbarScreen(ScreenSlot slot, final String screenTitle, final boolean isFullScreen, Provider<TimedTracker> analytics){
    super(slot, screenTitle, isFullScreen, analytics);
  }

  private String titleFor(final MainActivity activity){
    final String screenTitle = getScreenTitle();
    // With no title field set, the app's short title is used; otherwise getScreenTitle() is
    // returned.
    return this.title == null ? AppLabels.ShortTitle.getText(activity) : screenTitle;
  }

  /**
   * The screens build their view under one of these names; each falls through to the next.
   */
  @Override
  protected View createView(Activity activity, Object data, Boolean isForward){
    return createViewFromActivity(activity, data, isForward);
  }

  protected View createViewFromActivity(Activity activity, Object data, Boolean isForward){
    return createActivityView(activity, data, isForward);
  }

  protected View createActivityView(Activity activity, Object data, Boolean isForward){
    return buildView(activity, data, isForward);
  }

  protected View buildView(Activity activity, Object data, Boolean isForward){
    return renderActivation(activity, data, isForward);
  }

  protected View renderActivation(Activity activity, Object data, Boolean isForward){
    // The activity must be a MainActivity and data null, since only null casts to Void; otherwise
    // ClassCastException is thrown. The casts select the MainActivity overload of buildView.
    return buildView((MainActivity) activity, (Void) data, isForward);
  }

  protected View buildView(MainActivity activity, Void data, Boolean isForward){
    return buildLoadingView(activity, data, isForward);
  }

  protected View buildLoadingView(MainActivity activity, Void data, Boolean isForward){
    return renderView(activity, data, isForward);
  }

  protected View renderView(MainActivity activity, Void data, Boolean isForward){
    return null;
  }

  @Override
  public void onViewReady(Activity activity, Boolean showProgressBarAtStart, View view){
    super.onViewReady(activity, showProgressBarAtStart, view);
  }
  
  public void showToolbar(final MainActivity activity, final int drawable, final ClickListenerBase<MainActivity> handler){
    // buildWithAction adds the given drawable and click handler as an extra toolbar action.
    Toolbar toolbar = new ToolbarBuilder().setIcon(AppLabels.Icon.getIcon(activity))
      .buildWithAction(activity, titleFor(activity), activity.getToolbarNavigation(), new HomeClickListener(activity), drawable, handler);
    // Only the Lava build recolors the toolbar, and attachView and showBaseToolbar apply the same
    // color.
    if(AppUtils.isLavaBuild())
      toolbar.setBackgroundColor(Color.parseColor("#ED1556"));
    activity.getToolbarHost().setToolbar(toolbar);
  }

  protected void attachView(final MainActivity activity, final View view) {
    // The view is handed to the toolbar host before it is recolored.
    activity.getToolbarHost().setView(view);
    if(AppUtils.isLavaBuild())
      view.setBackgroundColor(Color.parseColor("#ED1556"));
  }

  @Override
  protected void onCreated(final Activity activity){
    // Registration happens on creation, so the activity's screen state points at this screen.
    registerScreen((MainActivity)activity);
  }

  @Override
  protected void onShown(final Activity activity){
    // do nothing
  }
  
  protected void registerScreen(final MainActivity activity) {
    activity.setScreenState(this);
  }

  public void showBaseToolbar(final MainActivity activity){
    // Same as showToolbar but without the extra action.
    Toolbar toolbar = new ToolbarBuilder().setIcon(AppLabels.Icon.getIcon(activity))
      .build(activity, titleFor(activity), activity.getToolbarNavigation(), new HomeClickListener(activity));
    if(AppUtils.isLavaBuild())
      toolbar.setBackgroundColor(Color.parseColor("#ED1556"));
    activity.getToolbarHost().setToolbar(toolbar);
  }
}
