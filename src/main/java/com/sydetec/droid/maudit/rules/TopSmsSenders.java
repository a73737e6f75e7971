package com.sydetec.droid.maudit.rules;

import android.net.Uri;

/**
 * The numbers that sent the most SMS, from the SMS inbox, most frequent first.
 */
public class TopSmsSenders extends TopCallSenders {

    @Override
    protected Uri getUri() {
        return Uri.parse("content://sms/inbox");
    }

    @Override
    protected String getNumberColumn() {
        return "address";
    }

    @Override
    protected String getSelection() {
        return null;
    }

    @Override
    protected String[] getSelectionArgs() {
        return null;
    }
}
