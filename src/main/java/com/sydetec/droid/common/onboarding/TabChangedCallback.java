package com.sydetec.droid.common.onboarding;

import com.sydetec.util.Callback;

/**
 * Carries the tab tag for a selectTab call made under runGuarded.
 */
class TabChangedCallback implements Callback<Void,Void> {
    final TabChangeListener listener;
    final String tab;
    
    TabChangedCallback(TabChangeListener listener, String tab){
        this.listener=listener;
        this.tab=tab;
    }
    
    @Override
    public Void apply(Void input){
        listener.selectTab(tab);
        return null;
    }
}
