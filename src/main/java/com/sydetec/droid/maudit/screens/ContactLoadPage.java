package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.tracking.records.InboxMessage;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.maudit.ui.MessageListAdapter;
import com.sydetec.util.Provider;

import java.util.List;

/**
 * Message inbox, newest first. Each row has its own delete control; tapping a row shows the whole
 * message.
 */
class ContactLoadPage extends ToolbarScreen {
    ContactLoadPage(ScreenSlot<MainActivity> slot, String title, Provider<TimedTracker> analytics) {
        super(slot, title, false, analytics);
    }

    protected View createView(MainActivity activity, Void data, Boolean extra) {
        showBaseToolbar(activity);
        List<InboxMessage> messages = ReportApiHolder.getInstance().query(new Query(new InboxMessage(), null, "-id"));
        ListView listView = AppListAdapter.createListView(activity);
        if (messages.size() == 0) {
            View titleView = activity.getLayoutInflater().inflate(R.layout.list_header, null);
            ((TextView) titleView.findViewById(R.id.sccussInfo)).setText("No messages.");
            listView.addHeaderView(titleView);
        }
        MessageListAdapter adapter = new MessageListAdapter(messages, activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MessageItemClick(activity));
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(listView);
        return layout;
    }

    @Override
    protected View createView(Activity activity, Object data, Boolean extra) {
        return createView((MainActivity) activity, (Void) data, extra);
    }
}
