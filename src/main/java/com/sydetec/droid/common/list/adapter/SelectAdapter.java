/*
 * Adapter that shows each CodedRecord by its code in a one-line text row and supports filtering
 * through ItemFilter.
 */
package com.sydetec.droid.common.list.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.sydetec.orm.base.CodedRecord;
import com.sydetec.droid.util.AndroidUtils;

import java.util.List;

public class SelectAdapter<A extends Activity, E extends CodedRecord<?>> extends BaseAdapter implements Filterable{
    /**
     * Package-private so ItemFilter can clear and refill it in place when it publishes results.
     */
    List<E> items;
    private Filter filter;
    private A activity;
    public E getItemAt(int index) {
        return items.get(index);
    }
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Filter getFilter() {
        // Built once; its source snapshot is the list as it stands on the first call.
        if ( filter == null ) {
            filter = new ItemFilter<A, E>(items, this);
        }
        return filter;
    }
    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call instead of reusing convertView; a null entry shows
        // the "Please Select" label.
        TextView label = (TextView)AndroidUtils.inflateView(parent.getContext(), android.R.layout.simple_list_item_1);
        E item = getItemAt(position);
        if ( item == null ) {
            label.setText("Please Select");
        } else {
            label.setText(item.getCode());
        }
        return label;
    }
}
