/*
 * Adapter that shows each string in a text row taken from layout ids supplied by
 * InfoWindowAdapterHolder, with a fixed dark gray text color. It keeps a StringViewHolder as each
 * row's tag so recycled rows skip the view lookup.
 */
package com.sydetec.droid.common.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.common.registry.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class StringAdapter extends BaseAdapter {

    private final int textColor;
    private List<String> items = new ArrayList<String>();
    private final Activity activity;
    public StringAdapter(Activity activity, List<String> items){
        this.activity = activity;
        // Parsed once and applied to every new row.
        this.textColor = Color.parseColor("#333333");
        // Holds the caller's list itself, not a copy.
        this.items = items;
    }

    public String getItemAt(int index) {
        return items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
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
        
        StringViewHolder viewHolder;
        if ( convertView == null ) {
            LayoutIds ids = InfoWindowAdapterHolder.getInfoWindowAdapter();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout root must be a TextView for this cast. With a null root no parent layout
            // params apply, so full width and wrap-content height are set on the label below.
            convertView = (TextView) inflater.inflate(ids.getTextItemLayout(), null);
            viewHolder = new StringViewHolder();
            viewHolder.label = (TextView)convertView.findViewById(ids.getTextItemId());
            viewHolder.label.setTextColor(textColor);
            viewHolder.label.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            convertView.setTag(viewHolder);
        } else {
            // Recycled rows are assumed to carry the tag set above.
            viewHolder = (StringViewHolder)convertView.getTag();
        }
        
        viewHolder.label.setText(getItemAt(position));

        return convertView;
    }
}
