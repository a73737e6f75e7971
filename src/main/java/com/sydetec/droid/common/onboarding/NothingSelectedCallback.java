package com.sydetec.droid.common.onboarding;

import android.widget.AdapterView;

import com.sydetec.util.Callback;

/**
 * Carries the adapter view for a selectNothing call made under runGuarded.
 */
class NothingSelectedCallback implements Callback<Void,Void> {
    final ItemSelectedListener listener;
    final AdapterView parent;
    
    NothingSelectedCallback(ItemSelectedListener listener, AdapterView parent){
        this.listener=listener;
        this.parent=parent;
    }
    
    @Override
    public Void apply(Void input){
        listener.selectNothing(parent);
        return null;
    }
}
