/*
 * Builds the contacts screen synchronously. renderView clears the contacts flag in the app
 * settings, then builds the view in non-add mode. buildContacts sets a toolbar with an add button
 * and loads contacts from the TrackingAlertManager singleton. It wraps a list view in a vertical
 * LinearLayout, which is returned as the screen's view.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.sos.TrackingAlertManager;

import java.util.List;

class ContactsScreen extends ToolbarScreen {
  ContactsScreen(ScreenSlot<MainActivity> screenSlot, String title, Provider<TimedTracker> analytics) {
    super(screenSlot, title, false, analytics);
  }
  protected View renderView(MainActivity activity, Void context, Boolean forceRefresh) {
    // The flag is cleared on every render, before the contacts are loaded.
    AuditApp.getSettings().setContactsFlag(false);
    return buildContacts(activity, forceRefresh, false);
  }
  
  protected LinearLayout buildContacts(MainActivity activity, Boolean forceRefresh, boolean addMode) {
    // The add button's listener gets the same addMode value as the render task passed to
    // loadContacts below.
    showToolbar(activity, R.drawable.add, new AddSosContactClick(activity, addMode));
    // loadContacts receives the activity and a render task built with the same addMode; the list
    // it returns fills the view.
    List<ListItem> lis = TrackingAlertManager.getInstance().loadContacts(activity, new AddContactsRenderTask(activity, addMode));
    ListView listView = AppListAdapter.createListView(activity);
    // With no contacts, a header with instructions is added. It is added before setAdapter, which
    // older Android versions require for addHeaderView.
    if(lis.size()==0) {
      View titleView = activity.getLayoutInflater().inflate(R.layout.list_header, null);
      TextView tv = (TextView)titleView.findViewById(R.id.sccussInfo);
      tv.setText("Press the add button to add contacts.\nAlarm Contacts receive messages if you need emergency assistance\nTrack Me Contacts receive periodic messages about your location");
      listView.addHeaderView(titleView);
    }
    listView.setAdapter(new AppListAdapter(lis));
    // The list is wrapped in a vertical layout so that buildContacts can return a LinearLayout.
    LinearLayout layout=new LinearLayout(activity);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.addView(listView);
    return layout;
  }

  // Generic entry point of the base screen, forwarded to the typed renderer
  @Override
  protected View buildView(Activity activity, Object context, Boolean forceRefresh) {
    return renderView((MainActivity) activity, (Void) context, forceRefresh);
  }
}
