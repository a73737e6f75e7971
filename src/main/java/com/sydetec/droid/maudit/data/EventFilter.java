package com.sydetec.droid.maudit.data;

import android.content.Context;

import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.guard.model.CallRecord;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The log of calls and SMS the app saw (phoneevents.txt in the data directory, one event a line)
 * and the views of it: blocked, roaming or local, calls or SMS.
 */
public enum EventFilter {
    AllBlocked(null, null, true),
    BlockedCalls(true, null, true),
    BlockedSms(false, null, true),
    RoamingCalls(true, true, null),
    RoamingSms(false, true, null),
    LocalCalls(true, false, null),
    LocalSms(false, false, null);

    private final Boolean call;
    private final Boolean roaming;
    private final Boolean blocked;

    EventFilter(Boolean call, Boolean roaming, Boolean blocked) {
        this.call = call;
        this.roaming = roaming;
        this.blocked = blocked;
    }

    static File getLogFile() {
        return new File(AuditApp.getSettings().dataDir, "phoneevents.txt");
    }

    /** Adds one call or SMS to the log. */
    public static synchronized void record(CallRecord event) {
        List<String> lines = readLinesOrNull();
        if (lines == null) {
            return;
        }
        lines.add(toLine(event));
        try {
            FileUtils.writeLines(getLogFile(), lines);
        } catch (IOException e) {
            ErrorLogger.printIfPresent(e);
        }
    }

    private static List<String> readLines() {
        List<String> lines = readLinesOrNull();
        return lines == null ? new ArrayList<String>() : lines;
    }

    private static List<String> readLinesOrNull() {
        File file = getLogFile();
        if (!file.exists()) {
            return new ArrayList<String>();
        }
        try {
            return new ArrayList<String>(FileUtils.readLineList(file, false, false));
        } catch (Exception e) {
            ErrorLogger.printIfPresent(e);
            return null;
        }
    }

    private static String clean(String s) {
        return s == null ? "" : s.replace('\t', ' ').replace('\n', ' ').replace('\r', ' ');
    }

    private static boolean flag(Boolean b) {
        return Boolean.TRUE.equals(b);
    }

    static String toLine(CallRecord e) {
        return (e.getDate() == null ? 0L : e.getDate()) + "\t" + flag(e.getIsItCall()) + "\t" + flag(e.getIsItRoaming()) + "\t"
                + flag(e.getWasItBlocked()) + "\t" + flag(e.getOutgoing()) + "\t" + clean(e.getContactNumber()) + "\t"
                + clean(e.getContactName()) + "\t" + clean(e.getContent()) + "\t" + clean(e.getDuration());
    }

    static CallRecord fromLine(String line) {
        String[] f = line.split("\t", -1);
        CallRecord e = new CallRecord();
        e.setDate(Long.parseLong(f[0]));
        e.setIsItCall(Boolean.parseBoolean(f[1]));
        e.setIsItRoaming(Boolean.parseBoolean(f[2]));
        e.setWasItBlocked(Boolean.parseBoolean(f[3]));
        e.setOutgoing(Boolean.parseBoolean(f[4]));
        e.setContactNumber(f[5]);
        e.setContactName(f[6]);
        e.setContent(f[7]);
        e.setDuration(f[8]);
        return e;
    }

    public boolean matches(CallRecord e) {
        return (call == null || call == flag(e.getIsItCall()))
                && (roaming == null || roaming == flag(e.getIsItRoaming()))
                && (blocked == null || blocked == flag(e.getWasItBlocked()));
    }

    /** The events of this view, newest first. */
    public synchronized List<CallRecord> load() {
        List<CallRecord> events = new ArrayList<CallRecord>();
        for (String line : readLines()) {
            if (line.trim().length() == 0) {
                continue;
            }
            CallRecord e = fromLine(line);
            if (matches(e)) {
                events.add(0, e);
            }
        }
        return events;
    }

    public int getCount() {
        return load().size();
    }

    /** How many events of this view fell on today's date. */
    public int getTodayCount() {
        SimpleDateFormat day = new SimpleDateFormat("yyMMdd", Locale.US);
        String today = day.format(new Date(System.currentTimeMillis()));
        int count = 0;
        for (CallRecord e : load()) {
            if (today.equals(day.format(new Date(e.getDate())))) {
                count++;
            }
        }
        return count;
    }

    public List<ListItem> loadItems(Context context) {
        SimpleDateFormat format = new SimpleDateFormat("d MMM, yyyy hh:mm a", Locale.US);
        List<ListItem> items = new ArrayList<ListItem>();
        for (CallRecord e : load()) {
            String title = e.getContactName() != null && e.getContactName().length() > 0 ? e.getContactName() : e.getContactNumber();
            String detail = format.format(new Date(e.getDate()));
            if (!flag(e.getIsItCall()) && e.getContent() != null && e.getContent().length() > 0) {
                detail = e.getContent() + "\n" + detail;
            }
            int icon = flag(e.getIsItCall()) ? R.drawable.call_records_blue : R.drawable.text_records_green;
            items.add(new ListItem(context, title, detail, icon, -1));
        }
        return items;
    }

    /** Removes the events of this view from the log. */
    public synchronized void clear() {
        List<String> kept = new ArrayList<String>();
        List<String> lines = readLinesOrNull();
        if (lines == null) {
            return;
        }
        for (String line : lines) {
            if (line.trim().length() > 0 && !matches(fromLine(line))) {
                kept.add(line);
            }
        }
        try {
            FileUtils.writeLines(getLogFile(), kept);
        } catch (IOException e) {
            ErrorLogger.printIfPresent(e);
        }
    }
}
