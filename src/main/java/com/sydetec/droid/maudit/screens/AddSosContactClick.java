package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.eventcodes.AnalyticsEvent;

/**
 * Toolbar add button of the contacts screens: asks whether the new contact gets alarms, Track Me
 * messages or both, and whether it is a phone number or an e-mail address.
 */
class AddSosContactClick extends ClickListenerBase<MainActivity> {
  private final boolean addMode;

  AddSosContactClick(MainActivity activity, boolean addMode) {
    super(activity, AnalyticsEvent.CLICK_ADD_CONTACT_SOS);
    this.addMode = addMode;
  }

  @Override
  protected void handleClick(View v) {
    LinearLayout options = new LinearLayout(activity);
    options.setOrientation(LinearLayout.VERTICAL);
    CheckBox alarmOption = new CheckBox(activity);
    alarmOption.setText("Alarm Contact");
    alarmOption.setChecked(AuditApp.getSettings().isAlarmContact());
    CheckBox trackOption = new CheckBox(activity);
    trackOption.setText("Track Me Contact");
    trackOption.setChecked(AuditApp.getSettings().isWalkContact());
    Button phone = new Button(activity);
    phone.setText("PHONE");
    Button email = new Button(activity);
    email.setText("EMAIL");
    options.addView(alarmOption);
    options.addView(trackOption);
    options.addView(phone);
    options.addView(email);
    AlertDialog dialog = new AlertDialogBuilder(activity).setTitle("Add Contact").setView(options)
        .setNegativeButton("CANCEL", null).create();
    phone.setOnClickListener(new PickContactClick(activity, dialog, alarmOption, trackOption, addMode));
    email.setOnClickListener(new PickEmailContactAction(activity, dialog, alarmOption, trackOption, addMode));
    dialog.show();
  }
}
