/*
 * Builds the e-mail registration screen. A generic submit form is placed in a full-size white
 * frame, and its text-field area is swapped for the registration field layout. The form's image is
 * switched to the e-mail drawable and its buttons are relabelled. Register is wired to
 * RegisterClickListener and Cancel to BackClickListener.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;

class RegisterScreen extends ToolbarScreen {

  RegisterScreen(final ScreenSlot<MainActivity> slot,String title, final Provider<TimedTracker> callback) {
    super(slot,title,false,callback);
  }
  
  protected View buildRegisterView(final MainActivity activity, Void model, Boolean asDialog) {
    showBaseToolbar(activity);
    FrameLayout frame = new FrameLayout(activity);
    frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    // This inflated form supplies the image, the field container and both buttons that are looked
    // up below.
    LinearLayout container = (LinearLayout)AndroidUtils.inflateView(activity, R.layout.form_submit_screen);
    ImageView imageview = (ImageView)container.findViewById(R.id.password_image);
    imageview.setImageResource(R.drawable.email);
    View registerFormLayout = AndroidUtils.inflateView(activity, R.layout.registration_screen);
    registerFormLayout.setBackgroundColor(Color.WHITE);
    // Both the inserted layout and its inner text_outer_layout are set to white, so the form shows
    // one background.
    registerFormLayout.findViewById(R.id.text_outer_layout).setBackgroundColor(Color.WHITE);
    LinearLayout textFieldContainer = (LinearLayout)container.findViewById(R.id.text_field_container_ll);
    // Emptying the container first means the registration fields are the only inputs in it;
    // RegisterClickListener finds them by id.
    textFieldContainer.removeAllViews();
    textFieldContainer.addView(registerFormLayout);
    container.setBackgroundColor(Color.WHITE);
    frame.addView(container);
    Button register = (Button)container.findViewById(R.id.submit_button);
    Button cancel = (Button)container.findViewById(R.id.cancel_button);
    register.setOnClickListener(new RegisterClickListener(activity));
    cancel.setOnClickListener(new BackClickListener(activity));
    register.setText("REGISTER");
    cancel.setText("CANCEL");
    frame.setBackgroundColor(Color.WHITE);
    return frame;
  }

  @Override
  protected View createView(Activity mActivity, Object model, Boolean asDialog) {
    // The casts require a MainActivity and a null model, since any non-null object cast to Void
    // throws.
    return buildRegisterView((MainActivity)mActivity, (Void)model, asDialog);
  }

}
