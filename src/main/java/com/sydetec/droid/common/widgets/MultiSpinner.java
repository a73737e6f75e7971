/*
 * A Button that lets the user pick several CodedRecord items from a SelectAdapter in a dialog,
 * then shows the chosen items' codes as its text. performClick builds a ListView of item names
 * through MultiSelectAdapter over the live selection array and shows it with AlertDialogBuilder.
 * previousSelection gets a copy taken before the dialog opens, and updateText turns selection into
 * the label or the default prompt.
 */
package com.sydetec.droid.common.widgets;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ListView;

import com.sydetec.orm.base.CodedRecord;
import com.sydetec.droid.common.list.adapter.SelectAdapter;
import com.sydetec.droid.common.registry.infowindow.InfoWindowHolder;
import com.sydetec.droid.common.ui.AppListAdapter;

public class MultiSpinner<A extends Activity, T extends CodedRecord<?>> extends Button {
    SelectAdapter<A, T> adapter; 
    DataSetObserver observer = new SpinnerDataObserver(this);
    
    boolean selection[];
    boolean dirty;
    private String defaultText = "Please Select";
    boolean previousSelection[];
    private A activity;
    
    
    public MultiSpinner(Context context) {
        super(context);
        // The context must be an Activity, since the cast is checked against A's bound.
        activity = (A)context;
    }
    
    public MultiSpinner(Context context, AttributeSet attrs) {
        // The default style resource comes from the InfoWindowHolder adapter.
        this(context, attrs, InfoWindowHolder.getInfoWindowAdapter().defaultStyle());
        activity = (A)context;
    }//MultiSpinner

    public MultiSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (A)context;
    }//MultiSpinner

    private String itemLabel(T t) {
        return t == null ? "" : t.getCode();
    }//itemLabel()

      
    /**
     * This needs adapter set and selection holding at least adapter.getCount() entries; a null
     * item adds an empty label.
     */
    final void updateText() {
        StringBuffer text = new StringBuffer();
        boolean none = true;
        for (int i=0; i < this.adapter.getCount(); i++) {
            if (this.selection[i]) {
                none = false;
                text.append(itemLabel(this.adapter.getItemAt(i))).append(", ");
            }//if
        }//for
        if (text.length()>0) {
            // This removes the comma of the last ", " separator that the loop appended.
            text.deleteCharAt(text.lastIndexOf(", "));
        }//if
        if (none) {
            setText(this.defaultText);
        } else {
            setText(text.toString());
        }//if
    }//updateText() 
    
    
    /**
     * The record's "name" value is used first, and its code when that value is null.
     */
    private String itemName(T t) {
        String nameStr = (String)t.getValue("name");
        if (nameStr == null) {
            nameStr = t.getCode();
        }//if
        return nameStr;
    }//itemName()   
    
    
    
    
    public SelectAdapter<A, T> getAdapter() {
        return this.adapter;
    }//getAdapter()

    /**
     * The live array is returned, so changes made by the caller or by the dialog's adapter show up
     * directly.
     */
    public boolean[] getSelected() {
        return this.selection;
    }//getSelected()
    
    
    @Override
    public boolean performClick() {
        Activity activity = (Activity)getContext();
        ListView listView = AppListAdapter.createListView(activity);
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        
        String[] itemLabels = new String[this.adapter.getCount()];
        for (int i=0; i < itemLabels.length; i++) {
            T item = this.adapter.getItemAt(i);
            if (item==null){
                itemLabels[i]="";
            } else {
                itemLabels[i] = itemName(item);
            }//if
        }//for
        // Only selection.length entries are copied, so previousSelection must already exist and be
        // at least that long.
        for (int i=0; i < this.selection.length; i++) { 
            previousSelection[i] = this.selection[i]; 
        }//for
        MultiSelectAdapter multiSpinAdapter = new MultiSelectAdapter(activity, itemLabels, this.selection);
        listView.setAdapter(multiSpinAdapter);
        builder.setView(listView)
        .setPositiveButton("OK", new ConfirmSelectionAction(this, activity, multiSpinAdapter))
        .setNeutralButton("CANCEL", new SelectAllAction(this, activity))
        .show();
        return true;
    }//performClick()

    /**
     * The call is ignored when the lengths differ; otherwise the caller's own array becomes the
     * selection.
     */
    public void setSelected(boolean[] selected) {
        if ((this.selection.length == selected.length)){
            this.selection = selected;
            updateText();
        }//if
    }//setSelected()

}//end-of-MultiSpinner
