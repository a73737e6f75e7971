package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sydetec.droid.common.list.item.ListItemStyle;
import com.sydetec.droid.common.startup.OptionItem;
import com.sydetec.droid.common.ui.CheckableItemAdapter;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.TileGridBuilder;
import com.sydetec.droid.maudit.ui.TileItem;
import com.sydetec.droid.maudit.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The usage counts of HistoryLoadTask above a hub menu of the given entries; row or tile i is
 * tab action i of the owner.
 */
class HubLoadTask extends HistoryLoadTask {
    private static final String[] COLORS = {"#37B45A", "#A341A9", "#FF0000", "#FFB03E", "#3E8EFF"};
    private final TabbedDialogScreen owner;
    private final Boolean enabled;
    private final String[] entries;

    HubLoadTask(MainActivity act, TabbedDialogScreen screen, AlertDialog loadingDialog, Boolean extra, String... entries) {
        super(act, screen, loadingDialog, extra);
        this.owner = screen;
        this.enabled = extra;
        this.entries = entries;
    }

    @Override
    protected void buildHistoryView(View parentView, LinearLayout locationLayout) {
        MainActivity main = (MainActivity) activity;
        if (AppUtils.useTileLayout()) {
            List<TileItem> tiles = new ArrayList<>();
            for (int i = 0; i < entries.length; i++)
                tiles.add(new TileItem(entries[i], new TabClickListener(main, owner, i)));
            locationLayout.addView(new TileGridBuilder(main).buildTileGrid(tiles));
        } else {
            List<ListItemStyle> items = new ArrayList<>();
            for (int i = 0; i < entries.length; i++)
                items.add(new OptionItem(COLORS[i], entries[i], R.drawable.white_arrow));
            ListView list = (ListView) main.getLayoutInflater().inflate(R.layout.alistdark, null);
            list.setOnItemClickListener(new TabItemClickListener(main, owner));
            list.setAdapter(new CheckableItemAdapter(main, items));
            locationLayout.addView(list);
        }
        owner.onViewReady(main, enabled, parentView);
        main.setContentView(parentView);
    }
}
