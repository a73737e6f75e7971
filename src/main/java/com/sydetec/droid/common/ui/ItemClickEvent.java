/*
 * Captures one list item click, so ItemClickListenerBase can replay it through runGuarded as a
 * Callback.
 */
package com.sydetec.droid.common.ui;

import android.view.View;
import android.widget.AdapterView;

import com.sydetec.util.Callback;

class ItemClickEvent implements Callback<Void, Void> {
    final ItemClickListenerBase owner; final AdapterView parent; final View view; final int position; final long id;

    ItemClickEvent(ItemClickListenerBase owner, AdapterView parent, View view, int position, long id){
        this.owner=owner; this.parent=parent; this.view=view; this.position=position; this.id=id;
    }
    /**
     * The Void input is ignored; the captured parent, view, position and id go to handleItemClick,
     * and null is returned.
     */
    @Override public Void apply(Void aVoid) {
        owner.handleItemClick(parent,view,position,id);
        return null;
    }
}
