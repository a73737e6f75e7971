/*
 * Caches one child row's views so SliderListAdapter looks each up once.
 */
package com.sydetec.droid.slider;

import android.widget.ImageView;
import android.widget.TextView;

class ChildViewHolder {
	ImageView icon;
	TextView titleView;
	TextView timeView;
	TextView detailView;
	TextView extraView;
}
