/*
 * Shows a list of BackupItem entries in an Android spinner-style widget. Each row inflates a new
 * view, reads the item through getItemAt and fills it. A closed widget shows only the title. A
 * dropdown row also shows the formatted last backup date and a radio button. The radio button is
 * checked for the row equal to selectedPosition, which callers change through setSelectedPosition.
 */
package com.sydetec.droid.maudit.backuplist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.maudit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BackupListAdapter extends BaseAdapter {
    List<TextView> textViews = new ArrayList<TextView>();
    List<BackupItem> items = new ArrayList<BackupItem>();
    /**
     * Starts at 0, so the first row is checked until setSelectedPosition is called.
     */
    int selectedPosition = 0;
    private final MainActivity context;

    /**
     * The given list is kept as is, so later changes to it change what getCount and getItemAt
     * return.
     */
    public BackupListAdapter(List<BackupItem> items, MainActivity context){
        this.items = items;
        this.context = context;
    }
    
    public BackupItem getItemAt(int pos){
        return items.get(pos);
    }
    
    public void setSelectedPosition(int position){
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }
    
    /**
     * Builds a new view on every call and never reuses convertView.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent){
        BackupItem item = getItemAt(position);
        View theView = AndroidUtils.inflateView(context, 2130903171);
        TextView tv = (TextView)theView.findViewById(R.id.restore_item_title);
        tv.setText(item.title);
        TextView tv1 = (TextView) theView.findViewById(R.id.restore_item_last_backup);
        // lastBackup must hold decimal digits. Null or other text, which the constructor does not
        // turn into "-1", makes parseLong throw NumberFormatException.
        long millis = Long.parseLong(item.lastBackup);
        if(millis==-1){
            tv1.setText("Last Backup on: N/A");
        } else{
            // Formats epoch milliseconds in the default time zone with the app's date locale, for
            // example "5 Mar, 2021".
            SimpleDateFormat sdf = new SimpleDateFormat("d MMM, yyyy", ServerEndpoints.DATE_LOCALE);
            tv1.setText("Last Backup on: "+sdf.format(new Date(millis)));
        }
        RadioButton rb = (RadioButton) theView.findViewById(R.id.restore_item_radio);
        if(position==selectedPosition){
            rb.setChecked(true);
        }else{
            rb.setChecked(false);
        }
        return theView;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * The position is used as the id, so ids are not stable if the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the root of the label layout to be a TextView.
        TextView textView = (TextView) AndroidUtils.inflateView(context, R.layout.label);
        BackupItem bi = getItemAt(position);
        textView.setText(bi.title);
        return textView;
    }
}
