/*
 * Feeds inbox messages into a list view, one row per message. Each row shows the subject and a
 * shortened body, gets a delete button wired to DeleteMessageClick, and is drawn bold while the
 * message is unread.
 */
package com.sydetec.droid.maudit.ui;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sydetec.tracking.records.InboxMessage;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.ui.TypefaceCache;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    /**
     * Held by reference, so the row count follows whatever the caller's list holds.
     */
    private final List<InboxMessage> messages;
    private final MainActivity activity;

    /**
     * getCount calls size on messages, so the list must not be null.
     */
    public MessageListAdapter(final List<InboxMessage> messages, final MainActivity activity){
        this.messages = messages;
        this.activity = activity;
    }

    public InboxMessage getMessage(int position){
        return messages.get(position);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position; it is not tied to the message itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InboxMessage message = getMessage(position);
        // Each call inflates a new row from msg_list_item.
        View rowView = AndroidUtils.inflateView(activity, R.layout.msg_list_item);
        ((LatoTextView)rowView.findViewById(R.id.msgTitle)).setText(message.getSubject());
        ((LatoTextView)rowView.findViewById(R.id.msgText)).setText(StringUtils.truncate(message.getMessage(), 9));
        rowView.findViewById(R.id.deleteMessage).setOnClickListener(new DeleteMessageClick(activity, message));
        // Read messages keep the layout's default typeface; only unread ones are switched to bold.
        if( message.getIsRead() == false ){
            ((LatoTextView)rowView.findViewById(R.id.msgTitle)).setTypeface(TypefaceCache.getTypeface(activity), Typeface.BOLD);
            ((LatoTextView)rowView.findViewById(R.id.msgText)).setTypeface(TypefaceCache.getTypeface(activity), Typeface.BOLD);
        }
        return rowView;
    }
}
