package com.sydetec.droid.maudit.data;

import android.content.Context;

import com.sydetec.droid.common.model.ListItem;

import java.util.List;

/**
 * The call and SMS history tabs, each a view of the app's call and SMS log.
 */
public enum CallLogSource {
    LocalCalls(EventFilter.LocalCalls), LocalSms(EventFilter.LocalSms),
    RoamingCalls(EventFilter.RoamingCalls), RoamingSms(EventFilter.RoamingSms),
    BlockedCalls(EventFilter.BlockedCalls), BlockedSms(EventFilter.BlockedSms);

    private final EventFilter filter;

    CallLogSource(EventFilter filter) {
        this.filter = filter;
    }

    public List<ListItem> load(Context context) {
        return filter.loadItems(context);
    }
}
