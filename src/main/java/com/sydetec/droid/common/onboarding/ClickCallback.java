/*
 * Deferred click for runGuarded, holding the listener and the clicked view.
 */
package com.sydetec.droid.common.onboarding;

import android.view.View;

import java.io.IOException;
import java.text.ParseException;

import com.sydetec.util.Callback;

class ClickCallback implements Callback<Void,Void> {
    final ClickListenerBase listener;
    final View view;
    
    ClickCallback(ClickListenerBase listener, View view){
        this.listener=listener;
        this.view=view;
    }
    
    @Override
    public Void apply(Void input) throws IOException, ParseException {
        // When canHandleClick returns false the click is dropped without calling handleClick, and
        // apply still returns null.
        if(listener.canHandleClick()){
                listener.handleClick(view);
        }
        return null;
    }
}
