/*
 * Adapts a string array for a multi-select list. Each row shows an item with a checkbox whose
 * state is read from, and written back to, the shared checked array. Clicking a row runs
 * ToggleItemAction, which flips the checkbox and stores the result at that position.
 * ConfirmSelectionAction later hands the same array to the spinner.
 */
package com.sydetec.droid.common.widgets;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.sydetec.droid.common.registry.infowindow.InfoWindowHolder;
import com.sydetec.droid.common.registry.infowindow.ListItemLayoutIds;
import com.sydetec.droid.util.AndroidUtils;

class MultiSelectAdapter<A extends Activity> extends BaseAdapter {
    
    private final String[] items;
    private final A activity;
    /**
     * Stored by reference, not copied. It must be at least as long as items.
     */
    final boolean[] checked;

    MultiSelectAdapter(A activity,String[] items,boolean[] checked) {
        this.activity = activity;
        this.items = items;
        this.checked = checked;
    }

    public String getItemText(final int position){
        return items[position];
    }
    
    boolean[] getChecked(){
        return checked;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemLayoutIds infoWindowAdapter = InfoWindowHolder.getInfoWindowAdapter();
        // A new row is inflated on every call and convertView is not reused, so each row's
        // listener holds its own checkbox and position.
        LinearLayout rowElements = (LinearLayout)AndroidUtils.inflateView(activity, infoWindowAdapter.getRowLayoutId());
        LatoTextView text = (LatoTextView)rowElements.findViewById(infoWindowAdapter.getTextId());
        text.setText(getItemText(position));
        final CheckBox checkBox = (CheckBox)rowElements.findViewById(infoWindowAdapter.getCheckBoxId());
        checkBox.setChecked(checked[position]);
        rowElements.setOnClickListener(new ToggleItemAction(this, activity, checkBox,position));
        return rowElements;
    }

}
