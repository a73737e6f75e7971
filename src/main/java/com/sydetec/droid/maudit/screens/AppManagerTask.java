/*
 * Computes app statistics in the background and builds the app manager screen from them.
 * fetchCounts stores three counts from the SelroTraStats singleton under fixed string keys.
 * showAppManager reads them back by the same keys after dismissing the loading dialog. Below the
 * counts it shows two options, either as a tile grid or as a list, chosen by
 * AppUtils.usesTileLayout. The finished layout goes to finishRender and then becomes the
 * activity's content view.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.app.Service;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydetec.droid.common.startup.OptionItem;
import com.sydetec.droid.common.ui.CheckableItemAdapter;
import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.util.CollectionUtils;
import com.sydetec.droid.common.onboarding.ScreenAsyncTask;
import com.sydetec.droid.common.ui.TypefaceCache;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.stats.SelroTraStats;
import com.sydetec.droid.maudit.ui.TileGridBuilder;
import com.sydetec.droid.maudit.ui.TileItem;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AppManagerTask extends ScreenAsyncTask {
  private final AlertDialog dialog;
  private final AppManagerScreen screen;
  private final Boolean useCache;
  public AppManagerTask(
    MainActivity activity, 
    AlertDialog dialog, 
    AppManagerScreen screen, 
    Boolean forceRefresh
  ) {
    super(
      activity, 
      AnalyticsEvent.RENDER_ASYNC_APPMGR_BACKGROUND,
      AnalyticsEvent.RENDER_ASYNC_APPMGR_POSTEXEC
    );
    this.dialog = dialog;
    this.screen = screen; 
    this.useCache = forceRefresh;
  }
  @Override
  protected Object runInBackground(Object[] params) {
    return fetchCounts(params);
  }
  @SuppressWarnings("unchecked")
  @Override
  protected void onResult(Object resultObject) {
    // The unchecked cast relies on fetchCounts returning a Map<String, Integer>.
    showAppManager((Map<String, Integer>)resultObject);
  }
  
  protected void showAppManager(Map<String, Integer> counts) {
    AndroidUtils.dismissDialog(dialog);
    // activity comes from the base task and is cast to MainActivity for each activity-specific
    // call in this method.
    LayoutInflater li = (LayoutInflater)((MainActivity)activity).getSystemService(Service.LAYOUT_INFLATER_SERVICE);
    // The layout is inflated with a null parent; it only becomes visible when it is set as the
    // content view at the end.
    View content = li.inflate(R.layout.layout_appmgr, null);
    LinearLayout installedLayout = (LinearLayout)content.findViewById(R.id.installed_holder);
    // fetchCounts returns a map or throws. A null result therefore hides all three count rows
    // instead of writing text into them.
    if(counts!=null) {
      TextView installedText = (TextView)content.findViewById(R.id.installed_txt);
      TextView costMoneyText = (TextView)content.findViewById(R.id.cost_money_txt);
      TextView personalDataText = (TextView)content.findViewById(R.id.personal_data_txt);
      // String.valueOf renders the boxed count, so 42 gives "42 apps installed."; a missing key
      // would show "null apps installed.".
      installedText.setText(String.valueOf(counts.get("installedApps")) + " apps installed.");
      costMoneyText.setText(String.valueOf(counts.get("costMoney")) + " apps can cost money.");
      personalDataText.setText(String.valueOf(counts.get("useData")) + " apps can use personal data.");
      Typeface tf = TypefaceCache.getTypeface(activity);
      installedText.setTypeface(tf);
      costMoneyText.setTypeface(tf);
      personalDataText.setTypeface(tf);
    }
    else{
      content.findViewById(R.id.appmgr_installed_row).setVisibility(View.GONE);
      content.findViewById(R.id.appmgr_cost_money_row).setVisibility(View.GONE);
      content.findViewById(R.id.appmgr_personal_data_row).setVisibility(View.GONE);
    }
    OptionItem permissionsItem = new OptionItem("#37B45A", "APPS & PERMISSIONS", R.drawable.nobg_apps);
    OptionItem historyItem = new OptionItem("#A341A9", "APP HISTORY",        R.drawable.nobg_apps);
    // The adapter order fixes the list positions that AppManagerItemClick switches on: 0 is
    // permissions, 1 is history.
    CheckableItemAdapter adapter = new CheckableItemAdapter(activity, permissionsItem, historyItem);
    ListView list = (ListView)((MainActivity)activity).getLayoutInflater().inflate(R.layout.grid_home_layout, null);
    if(AppUtils.usesTileLayout()) {
      // Tile clicks go through the screen's listener factories, each with its own click event, not
      // through AppManagerItemClick.
      List<TileItem> items = CollectionUtils.listOf(new TileItem[] {
        new TileItem("APPS & PERMISSIONS", screen.createPermissionsLoader((MainActivity)activity, AnalyticsEvent.CLICK_APPMGR_APP_PERM)),
        new TileItem("APP HISTORY", screen.createLoader((MainActivity)activity, AnalyticsEvent.CLICK_APPMGR_APP_HISTORY))
      });
      View tileGrid = new TileGridBuilder((MainActivity)activity).buildTileGrid(items);
      installedLayout.addView(tileGrid);
    }else{
      installedLayout.addView(list);
    }
    // The holder is painted white and the list made fully transparent (alpha 0), so the white
    // shows through behind the list rows.
    if(AppUtils.usesWhiteBackground()) {
      installedLayout.setBackgroundColor(Color.WHITE);
      list.setBackgroundColor(0x00000000);  //Transparent color
    }
    
    list.setOnItemClickListener(new AppManagerItemClick((MainActivity)activity, screen));
    list.setAdapter(adapter);
    
    // finishRender gets the complete layout before it becomes the content view.
    screen.finishRender(activity, useCache, content);
    ((MainActivity)activity).setContentView(content);
  }
  
  /**
   * params are ignored. Each key must match the one showAppManager reads; renaming only one side
   * makes that row show "null".
   */
  protected Map<String, Integer> fetchCounts(Object... params) {
    Map<String, Integer> counts = new HashMap<String, Integer>();
    counts.put("installedApps", SelroTraStats.getInstance().countInstalledApps());
    counts.put("costMoney", SelroTraStats.getInstance().getServicesCostingMoneyCount());
    counts.put("useData", SelroTraStats.getInstance().getPersonalInfoCount());
    return counts;
  }
  
}
