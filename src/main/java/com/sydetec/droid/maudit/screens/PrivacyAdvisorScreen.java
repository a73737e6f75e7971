/*
 * Builds the privacy advisor screen. It inflates a status layout, hides its floating button, and
 * titles the view by whether parental control is on. The subtitle shows the blocked rule count
 * from SelroTraStats. A four-item list is added to the layout, and PrivacyItemClick maps each
 * tapped position to a privacy sub-screen, so the order of the items here decides where each tap
 * leads. createViewFromActivity casts and delegates.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydetec.droid.common.startup.OptionItem;
import com.sydetec.droid.common.ui.CheckableItemAdapter;
import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.stats.SelroTraStats;

class PrivacyAdvisorScreen extends ToolbarScreen {

    PrivacyAdvisorScreen(ScreenSlot<MainActivity> slot,
                           String title,
                           Provider<TimedTracker> listener) {
        super(slot,title,false,listener);
    }

    protected View createView(MainActivity activity,
                              Void model,
                              Boolean restoredInstance){

        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so the returned view is not attached until the
        // screen system places it.
        View v  = inflater.inflate(R.layout.statuslistview,null);

        LinearLayout behaviorTable = (LinearLayout) v.findViewById(R.id.behaviorTable);
        TextView behaviorTitle = (TextView) v.findViewById(R.id.behaviorTitle);
        TextView behaviorSubTitle = (TextView) v.findViewById(R.id.behaviorSubTitle);
        v.findViewById(R.id.fabCircle).setVisibility(View.GONE);
        // The title reflects the parental control setting at the moment the view is built. It does
        // not update if the setting changes later.
        if(AuditApp.getSettings().isParentalControlEnabled()){
            behaviorTitle.setText("Parental Control ON");
        }else {
            behaviorTitle.setText("Parental Control OFF");
        }
        // The subtitle is the blocked count, then " Block ", then the word Rule as
        // StringUtils.pluralize forms it for that count. The count is read twice, so both reads
        // must agree.
        behaviorSubTitle.setText(SelroTraStats.getInstance().getBlockedCount()+" Block "+StringUtils.pluralize(SelroTraStats.getInstance().getBlockedCount(),"Rule"));
        // The items' positions 0 to 3 must match PrivacyItemClick's switch: parental control, anti
        // spam, apps and permissions, and data usage.
        OptionItem parentalcontrol = new OptionItem("#37B45A","PARENTAL CONTROL",R.drawable.listthemed);
        OptionItem antispam = new OptionItem("#A341A9","ANTI SPAM",R.drawable.listthemed);
        OptionItem apps = new OptionItem("#FF0000","APPS & PERMISSIONS",R.drawable.listthemed);
        OptionItem dataUsage = new OptionItem("#FFB03E","DATA USAGE",R.drawable.listthemed);
        CheckableItemAdapter privacyAdapter = new CheckableItemAdapter(activity,parentalcontrol, antispam,apps,dataUsage);
        // The list comes from its own layout and is added into behaviorTable below, not looked up
        // in the inflated view.
        ListView behaviorListView = (ListView)activity.getLayoutInflater().inflate(R.layout.customlistview,null);
        behaviorListView.setAdapter(privacyAdapter);
        behaviorListView.setOnItemClickListener(new PrivacyItemClick(activity));
        behaviorTable.addView(behaviorListView);
        // The base toolbar is shown only after the view tree is fully built.
        showBaseToolbar(activity);
        return v;

    }

    @Override
    protected View createViewFromActivity(final Activity anyActivity,
                                          final Object object,
                                          Boolean restoredInstance) {
        // The casts assume a MainActivity and a null or Void model. Any other activity type throws
        // ClassCastException.
        return createView((MainActivity)anyActivity, (Void)object, restoredInstance);
    }
}
