/*
 * Adapts a list of strings for the gender spinner in CustomerInfoScreen. It keeps StringAdapter's
 * row view and only changes its text color to a fixed dark grey.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydetec.droid.common.list.adapter.StringAdapter;

import java.util.List;

class GenderSpinnerAdapter extends StringAdapter {
    final CustomerInfoScreen outer;

    GenderSpinnerAdapter(CustomerInfoScreen outer, Activity activity, List mylist) {
        super(activity, mylist);
        this.outer = outer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View   view = super.getView(position, convertView, parent);
        // The cast requires the base adapter's row to be a TextView; any other view type throws
        // ClassCastException.
        TextView tv = (TextView)view;
        tv.setTextColor(Color.parseColor("#333333"));
        return view;
    }

}
