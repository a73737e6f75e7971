package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.database.Converter;
import com.sydetec.database.DatabaseSession;
import com.sydetec.database.Model;
import com.sydetec.database.QueryUtils;
import com.sydetec.droid.common.dao.Dao;
import com.sydetec.droid.common.dao.DaoImpl;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.maudit.rules.BlockRuleType;
import com.sydetec.tracking.records.AppInfo;
import com.sydetec.tracking.records.AppInstall;
import com.sydetec.tracking.records.AppUsageRecord;
import com.sydetec.tracking.records.CommRecord;
import com.sydetec.tracking.records.NamedValue;
import com.sydetec.tracking.records.ThreatScan;

import java.util.Arrays;
import java.util.List;

/**
 * ReportApi over the ORM: each call runs in its own session of maudit.db.
 */
public class ReportApiImpl implements ReportApi {
    /** How many comm event rows reset keeps. */
    static final int KEPT_COMM_EVENTS = 200;
    private final Dao dao = new DaoImpl();
    /** The install events with their apps, read on first use and again on reload. */
    private List<AppInstall> entries;

    /** Runs the task in one session and returns its result. */
    public <S, T> T execute(final DbTask<S, T> task, S arg) {
        return QueryUtils.executeSafely(new Converter<S, T>() {
            @Override
            public T convert(DatabaseSession session, S in) {
                return task.run((DbOpener) session, in);
            }
        }, arg);
    }

    private static final Converter<List<? extends Model<?>>, Void> SAVE = new Converter<List<? extends Model<?>>, Void>() {
        @Override
        public Void convert(DatabaseSession session, List<? extends Model<?>> records) {
            for (Model<?> r : records) {
                r.save(session);
            }
            return null;
        }
    };

    @Override
    public void save(Model<?>... records) { saveAll(Arrays.asList(records)); }

    @Override
    public void saveAll(List<? extends Model<?>> records) { QueryUtils.executeSafely(SAVE, records); }

    @Override
    public void saveRecord(Model<?> record) { save(record); }

    @Override
    public void addRecord(Model<?> record) { save(record); }

    @Override
    public void updateRecord(Model<?> record) { save(record); }

    @Override
    public void saveLicense(Model<?> record) { save(record); }

    @Override
    @SuppressWarnings("unchecked")
    public <X extends Model<?>> X find(final Model<?> example) {
        return (X) QueryUtils.executeSafely(new Converter<Model<?>, Model<?>>() {
            @Override
            public Model<?> convert(DatabaseSession session, Model<?> ex) {
                List<?> found = ex.listPage(session, 0, 1, null);
                return found.isEmpty() ? null : (Model<?>) found.get(0);
            }
        }, example);
    }

    @Override
    public <X extends Model<?>> X find(Query query) {
        List<X> found = dao.fetchList(query.setLimit(1));
        return found == null || found.isEmpty() ? null : found.get(0);
    }

    @Override
    public <X extends Model<?>> X fetch(Query query) { return find(query); }

    @Override
    public <X extends Model<?>> X load(Query query) { return find(query); }

    @Override
    public <X extends Model<?>> X execute(Query query) { return find(query); }

    @Override
    public <X extends Model<?>> X findByQuery(Query query) { return find(query); }

    @Override
    public <X extends Model<?>> List<X> query(Query query) { return dao.fetchList(query); }

    @Override
    public int count(Query query) { return dao.count(query); }

    @Override
    public int countRecords(Query query) { return dao.count(query); }

    @Override
    public void delete(Model<?> example) {
        QueryUtils.executeSafely(new Converter<Model<?>, Void>() {
            @Override
            public Void convert(DatabaseSession session, Model<?> ex) {
                ex.deleteAll(session);
                return null;
            }
        }, example);
    }

    @Override
    public void deleteRecord(Model<?> record) { dao.delete(record); }

    @Override
    public void deleteMessage(Model<?> message) { dao.delete(message); }

    @Override
    public List<NamedValue> loadEvents(BlockRuleType type) {
        NamedValue example = new NamedValue();
        if (type != null) {
            example.setType(type.getValue());
        }
        return dao.fetchList(new Query(example, null, null));
    }

    @Override
    public List<AppInfo> getAllApps() { return dao.fetchList(new Query(new AppInfo(), null, null)); }

    @Override
    public List<AppUsageRecord> listUsageRecords() { return dao.fetchList(new Query(new AppUsageRecord(), null, null)); }

    @Override
    public List<ThreatScan> listThreatScans() {
        return QueryUtils.executeSafely(new Converter<Void, List<ThreatScan>>() {
            @Override
            public List<ThreatScan> convert(DatabaseSession session, Void na) {
                // Each scan's app is read in full, as the history lists its package and icon.
                List<ThreatScan> scans = new ThreatScan().listBy(session, "-date");
                for (ThreatScan scan : scans) {
                    scan.setApp(scan.getApp().load(session));
                }
                return scans;
            }
        }, null);
    }

    @Override
    public void addCommEvents(List<CommRecord> rows) { saveAll(rows); }

    @Override
    public void reset() {
        QueryUtils.executeSafely(new Converter<Void, Void>() {
            @Override
            public Void convert(DatabaseSession session, Void na) {
                List<CommRecord> rows = new CommRecord().listBy(session, "-timestamp");
                for (int i = KEPT_COMM_EVENTS; i < rows.size(); i++) {
                    rows.get(i).delete(session);
                }
                return null;
            }
        }, null);
    }

    /** The app install events, each with its app loaded. */
    public synchronized List<AppInstall> getEntries() {
        if (entries == null) {
            reload();
        }
        return entries;
    }

    /** Reads the install events again. */
    public synchronized void reload() {
        entries = execute(new LoadInstalledTask(this), null);
    }
}
