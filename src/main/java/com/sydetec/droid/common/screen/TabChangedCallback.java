package com.sydetec.droid.common.screen;

import com.sydetec.util.Callback;

/**
 * Carries the tab tag for an onTabSelected call made under runGuarded.
 */
class TabChangedCallback implements Callback<Void,Void> {
    final TabChangeListenerBase listener;
    final String tab;
    
    TabChangedCallback(TabChangeListenerBase listener, String tab){
        this.listener=listener;
        this.tab=tab;
    }
    
    @Override
    public Void apply(Void input){
        listener.onTabSelected(tab);
        return null;
    }
}
