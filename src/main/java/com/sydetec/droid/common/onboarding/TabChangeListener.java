package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.widget.TabHost;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;

/**
 * Tab listener whose onTabChanged is final and goes through runGuarded into selectTab. The tracker
 * provider is optional.
 */
public abstract class TabChangeListener<A extends Activity> extends BaseScreen<A> implements TabHost.OnTabChangeListener {
  
  public TabChangeListener(A activity){
    super(activity,null,null);
  }

  public TabChangeListener(A activity, Provider<TimedTracker> tracker){
      super(activity,null,tracker);
  }
  
  protected abstract void selectTab(String tab);
  
  @Override
  public final void onTabChanged(String tab){
    runGuarded(new TabChangedCallback(this,tab));
  }
}
