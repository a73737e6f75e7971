/*
 * Builds the backup summary screen and runs the backup and restore actions it offers. createView
 * fills the list_summary layout with SelroTraStats figures. It then adds four actions, as a tile
 * grid in tile builds or as a list otherwise. Both BackupOptionClick and BackupListItemClick call
 * back into the four protected action methods. Each of those records its ErrorCode tracker and
 * then hands off to BackupManager, or to ContactRestorer for restores.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydetec.droid.common.startup.OptionItem;
import com.sydetec.droid.common.ui.CheckableItemAdapter;
import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.util.CollectionUtils;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.ui.TypefaceCache;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.core.LocaleConstants;
import com.sydetec.droid.maudit.backup.BackupManager;
import com.sydetec.droid.maudit.backuplist.ContactRestorer;
import com.sydetec.droid.maudit.stats.SelroTraStats;
import com.sydetec.droid.maudit.ui.TileGridBuilder;
import com.sydetec.droid.maudit.ui.TileItem;
import com.sydetec.droid.maudit.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.List;

class BackupScreen
  extends AntiSpamScreen
{
  BackupScreen(
    final ScreenSlot<MainActivity> screenSlot,
    final String title,
    final Provider<TimedTracker> loader
  ) {
    super(screenSlot, title, loader);
  }
  
  /**
   * Returns the inflated summary view rather than setting it as content. createActivityView passes
   * that view on to the caller.
   */
  public View createView(MainActivity activity, Void param, Boolean fromBackButton){
    LayoutInflater factory = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View overview = factory.inflate(R.layout.list_summary, null);
    LinearLayout sectionAux = (LinearLayout)overview.findViewById(R.id.containerLayout);
    TextView textView1 = (TextView)overview.findViewById(R.id.topLabel);
    TextView textView2 = (TextView)overview.findViewById(R.id.midLabel);
    TextView textView3 = (TextView)overview.findViewById(R.id.bottomLabel);
    textView1.setText("Visit " + AppLabels.WebUrl.getUrl(activity) + " to view your data");
    // A last backup time above -1 counts as a recorded backup and is shown as a formatted date.
    // Otherwise the whole midLabelOne row is hidden, not just the text.
    if(SelroTraStats.getInstance().getLastBackupTime() > -1)
      textView2.setText("Last Backup on "+new SimpleDateFormat("d MMM, yyyy", LocaleConstants.LOCALE).format(SelroTraStats.getInstance().getLastBackupTime()));
    else
      overview.findViewById(R.id.midLabelOne).setVisibility(View.GONE);
    textView3.setText(SelroTraStats.getInstance().getNumContactsBackedUp()+" Contacts backed up.");
    Typeface tf = TypefaceCache.getTypeface(activity);
    textView1.setTypeface(tf);
    textView2.setTypeface(tf);
    // The policy summary block in the shared layout is hidden, since this screen shows backup
    // figures instead.
    LinearLayout policySummary = (LinearLayout)overview.findViewById(R.id.policySummary);
    policySummary.setVisibility(View.GONE);
    // Item order sets the list positions 0 to 3 that BackupListItemClick switches on. Reordering
    // here without changing that switch would run the wrong action.
    OptionItem itemData1 = new OptionItem("#37B45A","CONTACTS",-1);
    OptionItem itemData2 = new OptionItem("#A341A9","SMS MESSAGES",-1);
    OptionItem itemData3 = new OptionItem("#FF0000","PHONE CALLS",-1);
    OptionItem itemData5 = new OptionItem("#FFB03E","RESTORE CONTACTS",-1);
    CheckableItemAdapter listFactory;
    ListView listView;
    listFactory = new CheckableItemAdapter(activity, itemData1, itemData2, itemData3, itemData5);
    // The list is inflated even in tile builds because lines below set its listener, adapter and,
    // in transparent builds, its background without checking for null. It is only added to the
    // layout when not a tile build.
    listView = (ListView)activity.getLayoutInflater().inflate(R.layout.backup_list, null);
    if(AppUtils.isTileBuild()) {
      // Tile indices 1 to 4 must match the cases in BackupOptionClick.handleClick.
      final List<TileItem> items=CollectionUtils.listOf(
        new TileItem("CONTACTS",  new BackupOptionClick(activity, 1, this)),
        new TileItem("SMS MESSAGES",  new BackupOptionClick(activity, 2, this)),
        new TileItem("PHONE CALLS",  new BackupOptionClick(activity, 3, this)),
        new TileItem("RESTORE CONTACTS",  new BackupOptionClick(activity, 4, this))
      );
      View tileGrid = new TileGridBuilder(activity).buildTileGrid(items);
      sectionAux.addView(tileGrid);
    }
    else
      sectionAux.addView(listView);
    // Background resource 0 removes the container's drawable, so together with the transparent
    // list the window behind shows through.
    if(AppUtils.isTransparentBuild()) {
      sectionAux.setBackgroundResource(0);
      listView.setBackgroundColor(Color.TRANSPARENT);
    }
    listView.setOnItemClickListener(new BackupListItemClick(activity, this));
    listView.setAdapter(listFactory);
    // The base toolbar is set before the view is returned, whichever layout was built.
    showBaseToolbar(activity);
    return overview;
  }

  /**
   * Called from both click classes. The analytics record comes before the backup starts, so it is
   * logged even if the backup fails.
   */
  protected void backupCalls(final MainActivity activity) {
    ErrorCode.CLICK_CALLSBACKUP.tracker.record();
    BackupManager.getInstance().backupCalls(activity);
  }

  @Override
  public View createActivityView(
    Activity context,
    Object param,
    Boolean fromBackButton
  ) {
    return createView((MainActivity)context, (Void)param, fromBackButton);
  }
  protected void backupSms(final MainActivity activity) {
    ErrorCode.CLICK_SMSBACKUP.tracker.record();
    BackupManager.getInstance().backupSms(activity);
    
  }
  protected void backupContacts(final MainActivity activity) {
    ErrorCode.CLICK_CONTACTBACKUP.tracker.record();
    BackupManager.getInstance().backupContacts(activity);
  }
  /**
   * Restores go through ContactRestorer rather than BackupManager.
   */
  protected void restoreContacts(final MainActivity activity) {
    ErrorCode.CLICK_CONTACTRESTORE.tracker.record();
    ContactRestorer.getInstance().startRestore(activity);
  }


}
