package com.sydetec.droid.maudit.device;

import com.sydetec.core.LocaleConstants;
import com.sydetec.database.Condition;
import com.sydetec.database.Operator;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.maudit.reports.UsageRecorder;
import com.sydetec.droid.util.CollectionUtils;
import com.sydetec.tracking.records.AppInfo;
import com.sydetec.tracking.records.AppUsageDaily;
import com.sydetec.tracking.records.AppUsageMonthly;
import com.sydetec.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the data usage list of one day or month on one network from the recorded usage views.
 */
public class UsageReportBuilder {

    private static UsageReportBuilder instance;

    public static synchronized UsageReportBuilder getInstance() {
        if (instance == null) {
            instance = new UsageReportBuilder();
        }
        return instance;
    }

    /**
     * The first item is the header: the network and the period with its total. One item follows
     * per app that used the network, the largest first.
     */
    public List<ListItem> getUsageReport(Date beginDate, boolean dailyGranularity, UsageRecorder network) {
        String period = new SimpleDateFormat(dailyGranularity ? "yyMMdd" : "yyMM", LocaleConstants.LOCALE).format(beginDate);
        Map<Long, String> appNames = new HashMap<Long, String>();
        for (AppInfo app : ReportApiHolder.getInstance().getAllApps()) {
            appNames.put(app.getId(), StringUtils.isNotEmpty(app.getAppName()) ? app.getAppName() : app.getAppPackage());
        }
        final Map<String, Long> usage = new HashMap<String, Long>();
        long total = 0;
        if (dailyGranularity) {
            List<AppUsageDaily> rows = ReportApiHolder.getInstance().query(new Query(new AppUsageDaily(),
                CollectionUtils.toList(new Condition("dayId", Operator.EQ, period)), null));
            for (AppUsageDaily row : rows) {
                total += add(usage, appNames.get(row.getApplicationId()), network.bytesOf(row));
            }
        } else {
            List<AppUsageMonthly> rows = ReportApiHolder.getInstance().query(new Query(new AppUsageMonthly(),
                CollectionUtils.toList(new Condition("monthId", Operator.EQ, period)), null));
            for (AppUsageMonthly row : rows) {
                total += add(usage, appNames.get(row.getApplicationId()), network.bytesOf(row));
            }
        }
        List<String> apps = new ArrayList<String>(usage.keySet());
        Collections.sort(apps, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return usage.get(b).compareTo(usage.get(a));
            }
        });
        List<ListItem> items = new ArrayList<ListItem>();
        String when = new SimpleDateFormat(dailyGranularity ? "d MMM yyyy" : "MMM yyyy", LocaleConstants.LOCALE).format(beginDate);
        items.add(new ListItem(network.getLabel(), when + " : " + StringUtils.formatBytes(total), null, null));
        for (String app : apps) {
            items.add(new ListItem(app, StringUtils.formatBytes(usage.get(app)), null, null));
        }
        return items;
    }

    private static long add(Map<String, Long> usage, String app, long bytes) {
        if (bytes <= 0) {
            return 0;
        }
        String name = app == null ? "Other" : app;
        Long sum = usage.get(name);
        usage.put(name, (sum == null ? 0L : sum.longValue()) + bytes);
        return bytes;
    }
}
