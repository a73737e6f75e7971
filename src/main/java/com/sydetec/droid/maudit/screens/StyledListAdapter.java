/*
 * Styles each row of a string list: it takes the row view from StringAdapter and sets its text
 * colour, an 18 dp text size and 10 dp padding on all sides. Padding is converted to pixels
 * through the owning fragment's activity.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydetec.droid.common.list.adapter.StringAdapter;
import com.sydetec.droid.util.UiUtils;

import java.util.List;

class StyledListAdapter extends StringAdapter {
  final ContactsFragment fragment;
  StyledListAdapter(ContactsFragment fragment, Activity activity, List<String> list) {
    super(activity, list);
    this.fragment = fragment;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // The casts below require the base adapter to return a TextView for each row.
    View view = super.getView(position, convertView, parent);
    ((TextView)view).setTextColor(Color.parseColor("#C9252C"));
    ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
    // 10 dp becomes pixels for this screen's density, for example 20 px at density 2.
    int dpValue = UiUtils.dpToPx(fragment.activity, 10); 
    ((TextView)view).setPadding(dpValue, dpValue, dpValue, dpValue);
    return view;
  }
}
