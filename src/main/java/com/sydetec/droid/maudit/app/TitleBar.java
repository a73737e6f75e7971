package com.sydetec.droid.maudit.app;

import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * The action bar's custom view of MainActivity, which holds each screen's toolbar or title view.
 */
public class TitleBar {

  private final MainActivity activity;

  TitleBar(final MainActivity activity) {
    this.activity = activity;
  }

  public void setToolbar(final Toolbar toolbar) {
    activity.getSupportActionBar().setCustomView(toolbar);
  }

  public void setView(final View view) {
    activity.getSupportActionBar().setCustomView(view);
  }

  public View getView() {
    return activity.getSupportActionBar().getCustomView();
  }
}
