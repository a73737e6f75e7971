package com.sydetec.droid.maudit.reports;

import com.sydetec.database.Model;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.maudit.rules.BlockRuleType;
import com.sydetec.tracking.records.AppInfo;
import com.sydetec.tracking.records.AppUsageRecord;
import com.sydetec.tracking.records.CommRecord;
import com.sydetec.tracking.records.NamedValue;
import com.sydetec.tracking.records.ThreatScan;

import java.util.List;

/**
 * The app's local data: records saved, found, listed, counted and deleted in maudit.db. A record
 * given as an example matches the rows whose set columns hold the same values.
 */
public interface ReportApi {
    void save(Model<?>... records);

    void saveAll(List<? extends Model<?>> records);

    void saveRecord(Model<?> record);

    void addRecord(Model<?> record);

    void updateRecord(Model<?> record);

    void saveLicense(Model<?> record);

    <X extends Model<?>> X find(Model<?> example);

    <X extends Model<?>> X find(Query query);

    <X extends Model<?>> X fetch(Query query);

    <X extends Model<?>> X load(Query query);

    <X extends Model<?>> X execute(Query query);

    <X extends Model<?>> X findByQuery(Query query);

    <X extends Model<?>> List<X> query(Query query);

    int count(Query query);

    int countRecords(Query query);

    /** Deletes every row that matches the example. */
    void delete(Model<?> example);

    /** Deletes the row with the record's id. */
    void deleteRecord(Model<?> record);

    void deleteMessage(Model<?> message);

    /** The block rules of the type, or all of them for null. */
    List<NamedValue> loadEvents(BlockRuleType type);

    List<AppInfo> getAllApps();

    List<AppUsageRecord> listUsageRecords();

    List<ThreatScan> listThreatScans();

    void addCommEvents(List<CommRecord> rows);

    /** Drops the rows of comm events beyond the most recent ones kept. */
    void reset();
}
