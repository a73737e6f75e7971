package com.sydetec.droid.common.widgets;

import android.app.Activity;
import android.widget.TableLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the dashboard's two-column tile table with ItemTableBuilder.
 */
public class TileTableBuilder<T extends RowCell> extends ItemTableBuilder<Activity> {

    public TileTableBuilder(Activity activity, boolean useRowSpacing) {
        super(activity, useRowSpacing);
    }

    public TableLayout build(List<TileRow> rows) {
        return buildTable(new ArrayList<ItemRow>(rows));
    }
}
