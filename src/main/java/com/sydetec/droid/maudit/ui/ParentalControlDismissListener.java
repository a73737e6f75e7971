/*
 * Click handler that sets the ParentalControl screen flag to true for the stored context, then
 * removes the stored view from the stored FrameLayout. The flag is written before the view is
 * removed.
 */
package com.sydetec.droid.maudit.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

class ParentalControlDismissListener implements View.OnClickListener {
  final ParentalControlHost parent;
  final Context context;
  final FrameLayout layout;
  final View view;

  ParentalControlDismissListener(ParentalControlHost parent, Context context, FrameLayout layout, View view) {
    this.parent = parent;
    this.context = context;
    this.layout = layout;
    this.view = view;
  }

  @Override
  public void onClick(View bt) {
    ScreenFlags.ParentalControl.set(context, Boolean.valueOf(true));
    layout.removeView(view);
  }
}
