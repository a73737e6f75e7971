/*
 * Builds rows for a list of ListItemStyle entries. Each row has a color swatch, a bold title, and
 * either an icon or a checkbox. getView inflates a new row on every call and ignores the recycled
 * view. The fields of ListItemStyle are reused for other purposes here: the text holds a color
 * string, the hint holds the title, and the color holds a drawable resource id.
 */
package com.sydetec.droid.common.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.droid.common.list.item.ListItemStyle;
import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.common.registry.LayoutIds;
import com.sydetec.droid.util.AndroidUtils;

import java.util.Arrays;
import java.util.List;

public class CheckableItemAdapter extends BaseAdapter{

    private final Activity activity;
    private final List<ListItemStyle> items;
    
    public CheckableItemAdapter(Activity activity, List<ListItemStyle> items){
        this.activity = activity;
        this.items = items;
    }
    
    public CheckableItemAdapter(Activity activity, ListItemStyle... items){
        this.activity = activity;
        // Arrays.asList returns a fixed-size list backed by the array, so this adapter cannot add
        // or remove items.
        this.items = Arrays.asList(items);
    }

    public ListItemStyle getDataItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getDataItem(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup group) {
        ListItemStyle item = getDataItem(i);
        LayoutIds res = InfoWindowAdapterHolder.getInfoWindowAdapter();
        View rowView = AndroidUtils.inflateView(activity, res.getCheckableItemLayout());
        View colorView = rowView.findViewById(res.getColorViewId());
        // The item's text is parsed as a color string such as "#FF0000"; Color.parseColor throws
        // IllegalArgumentException for text it cannot parse.
        colorView.setBackgroundColor(Color.parseColor(item.getText()));
        TextView tv = (TextView)rowView.findViewById(res.getTitleViewId());
        tv.setText(item.getHint());
        tv.setTypeface(TypefaceCache.loadTypeface(activity), Typeface.BOLD);
        
        ImageView iconView = (ImageView)rowView.findViewById(res.getIconViewId());
        // The value -1 means there is no icon resource, so the icon view is hidden.
        if(item.getColor()!=-1){
        	iconView.setImageResource(item.getColor());
        }else{
            iconView.setVisibility(View.GONE);
        }
        
        // Enabled rows always hide the icon and show a checkbox, whose checked state comes from
        // isVisible.
        if(item.isEnabled()){
            iconView.setVisibility(View.GONE);
            CheckBox cb = (CheckBox)rowView.findViewById(res.getCheckBoxId());
            cb.setVisibility(View.VISIBLE);
            cb.setChecked(item.isVisible());
        }
        return rowView;
    }
}
