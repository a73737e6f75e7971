/*
 * Builds the list view for a data usage tab. The first ListItem becomes a header, inflated from
 * data_usage_view, with a title, a subtitle and two image buttons. The remaining items become rows
 * of an AppListAdapter. Each button either gets its listener or is hidden, according to its flag,
 * and light-theme builds get a white list background.
 */
package com.sydetec.droid.maudit.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.apache.log4j.Logger;

import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

public class DataUsageViewHelper {

  /**
   * The logger is looked up by name on each call; the usage tasks log through it as well.
   */
  static Logger getLogger(){
    return Logger.getLogger("DataUsageViewHelper");
  }

  protected static ListView createListView(Context context, List<ListItem> listItems, View.OnClickListener secondaryListener,
      View.OnClickListener primaryListener, boolean showPrimaryAction, boolean showSecondaryAction) {
    // The list must hold at least one item, because get(0) throws on an empty list; every usage
    // task checks size() > 0 before calling.
    ListItem headerListItem = listItems.get(0);
    // header view
    View titleView = AndroidUtils.inflateView(context, R.layout.data_usage_view);
    TextView textView = (TextView) titleView.findViewById(R.id.TextView03);
    textView.setText(headerListItem.getTitle());

    TextView subtitleView = (TextView) titleView.findViewById(R.id.TextView04);
    subtitleView.setText(headerListItem.getSubtitle());

    // now remove header from listItems
    listItems.remove(0);
    if (showPrimaryAction) {
      ((ImageView) titleView.findViewById(R.id.ImageButton02)).setOnClickListener(primaryListener);
    } else {
      // make primary invisible
      ((ImageView) titleView.findViewById(R.id.ImageButton02)).setVisibility(View.INVISIBLE);
    }

    if (showSecondaryAction) {
      ((ImageView) titleView.findViewById(R.id.ImageButton01)).setOnClickListener(secondaryListener);
    } else {
      ((ImageView) titleView.findViewById(R.id.ImageButton01)).setVisibility(View.INVISIBLE);
    }

    // preparing ui for creating the listview
    ListView listView = AppListAdapter.createListView(context);
    if (AppUtils.isLightThemeBuild()) {
      listView.setBackgroundColor(Color.WHITE);
    }

    // The header is added before setAdapter, the order older Android list views require.
    listView.addHeaderView(titleView);
    listView.setAdapter(new AppListAdapter(listItems));
    return listView;
  }
}
