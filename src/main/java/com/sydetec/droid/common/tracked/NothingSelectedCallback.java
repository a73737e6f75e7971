/*
 * Defers a nothing-selected event by storing the listener and adapter view, then passing that view
 * to handleNothingSelected when apply runs.
 */
package com.sydetec.droid.common.tracked;

import android.widget.AdapterView;

import com.sydetec.util.Callback;

/**
 * Carries the adapter view for a selectNothing call made under runGuarded.
 */
class NothingSelectedCallback implements Callback<Void,Void> {
    final ItemSelectListenerBase listener;
    final AdapterView parent;
    
    NothingSelectedCallback(ItemSelectListenerBase listener, AdapterView parent){
        this.listener=listener;
        this.parent=parent;
    }
    
    /**
     * The input is ignored and null is returned, as Callback<Void,Void> requires.
     */
    @Override
    public Void apply(Void input){
        listener.handleNothingSelected(parent);
        return null;
    }
}
