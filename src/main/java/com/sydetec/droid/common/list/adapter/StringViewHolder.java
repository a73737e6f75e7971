/*
 * Caches the label TextView of one StringAdapter row, stored as its tag.
 */
package com.sydetec.droid.common.list.adapter;

import android.widget.TextView;

class StringViewHolder {
    TextView label;
}
