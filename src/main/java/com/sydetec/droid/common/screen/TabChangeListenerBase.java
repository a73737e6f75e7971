package com.sydetec.droid.common.screen;

import android.app.Activity;
import android.widget.TabHost;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.BaseScreen;
import com.sydetec.util.Provider;

/**
 * Tab listener whose onTabChanged is final and goes through runGuarded into onTabSelected. The tracker
 * provider is optional.
 */
public abstract class TabChangeListenerBase<A extends Activity> extends BaseScreen<A> implements TabHost.OnTabChangeListener {
  
  public TabChangeListenerBase(A activity){
    super(activity,null,null);
  }

  public TabChangeListenerBase(A activity, Provider<TimedTracker> tracker){
      super(activity,null,tracker);
  }
  
  protected abstract void onTabSelected(String tab);
  
  @Override
  public final void onTabChanged(String tab){
    runGuarded(new TabChangedCallback(this,tab));
  }
}
