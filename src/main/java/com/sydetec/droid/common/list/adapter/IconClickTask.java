/*
 * Click listener that IconItemAdapter attaches to a row's right icon container; a click runs the
 * item's action, which the adapter attaches only when it is non-null.
 */
package com.sydetec.droid.common.list.adapter;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.onboarding.ClickListenerBase;

class IconClickTask extends ClickListenerBase {
    final IconItemAdapter adapter;
    final ListItem item;
    IconClickTask(IconItemAdapter adapter, Activity activity, ListItem item) {
        super(activity);
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    protected void handleClick(View view) {
        item.getAction().run();
    }
}
