package com.sydetec.droid.maudit.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sydetec.droid.maudit.app.MainActivity;

import java.util.Arrays;

/**
 * Drawer menu of the insurance pages; a tap shows the page in the container given at
 * construction. The order of the entries is the position order PolicyPagesHandler switches on.
 */
public class ContactsFragment extends Fragment {
  private final LinearLayout container;
  MainActivity activity;

  ContactsFragment(LinearLayout container) {
    this.container = container;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    activity = (MainActivity) getActivity();
    ListView listView = new ListView(activity);
    listView.setAdapter(new StyledListAdapter(this, activity, Arrays.asList("Menu", "My Policy Details",
        "Policy Document", "Certificate", "Claim Process", "About Us")));
    listView.setOnItemClickListener(new PolicyPagesHandler(activity, container));
    return listView;
  }
}
