/*
 * Caches the views of one IconItemAdapter row as its tag; a true checked flag makes getView build
 * a new row rather than reuse this one.
 */
package com.sydetec.droid.common.list.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemViewHolder  {
    public TextView title;
    public TextView subtitle;
    public ImageView leftIcon, rightIcon;
    public LinearLayout leftContainer, rightContainer;
    public boolean checked;

    final IconItemAdapter adapter;
    public ItemViewHolder(IconItemAdapter adapter) {
        this.adapter = adapter;
    }
}
