package com.sydetec.droid.common.tracked;

import android.view.View;
import android.widget.AdapterView;

import com.sydetec.util.Callback;

/**
 * Holds all four selection arguments, so handleItemSelected receives them exactly as the adapter view
 * reported them.
 */
class ItemSelectedCallback implements Callback<Void,Void> {
    final ItemSelectListenerBase listener;
    final AdapterView parent;
    final View holder;
    final int position;
    final long id;
    
    ItemSelectedCallback(ItemSelectListenerBase listener, AdapterView parent, View holder, int position, long id){
        this.listener=listener;
        this.parent=parent;
        this.holder=holder;
        this.position=position;
        this.id=id;
    }
    
    @Override
    public Void apply(Void input){
        listener.handleItemSelected(parent, holder, position, id);
        return null;
    }
}
