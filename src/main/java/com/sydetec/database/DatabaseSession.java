/*
 * Owns one writable SQLite connection for the life of a session. The constructor takes a
 * process-wide lock and opens the database inside a transaction; close commits or rolls back,
 * closes the connection and releases the lock, so any other thread that builds a session blocks
 * until then. When the database file is first created, the helper calls back into initialize to
 * run the schema script and then createSchema. The session also holds the entity cache that loads
 * and saves use, and it supplies the hook components that Model.save and Model.delete register.
 */
package com.sydetec.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.eventcodes.EventSource;
import com.sydetec.util.Component;
import com.sydetec.util.Instances;
import com.sydetec.util.StatTimer;
import com.sydetec.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

abstract public class DatabaseSession {
    protected SQLiteDatabase db;

    /**
     * The lock is static, so sessions are serialized across all instances. Because it is
     * reentrant, the same thread can open a nested session without deadlock. Each session must be
     * closed on the thread that built it, because unlocking from another thread throws.
     */
    private static final ReentrantLock lock = new ReentrantLock();

    private boolean transactionStarted;
    private boolean rollbackOnly;
    private final long startTime = System.currentTimeMillis();

    protected EntityCache cache = new EntityCache();
    private final long lockStartTime;
    private final TimedTracker dbConfig;
    private final StatTimer schemaInfo;
    private final DbHelper helper;

    /**
     * Must be set through setFactory before getInstance is called, which otherwise throws
     * NullPointerException.
     */
    private static DatabaseProvider factory;

    public static void setFactory(DatabaseProvider prov) {
        factory = prov;
    }

    /**
     * The hook methods return null by default, which means Model registers nothing.
     */
    protected Component beforeSave(boolean isNew){
        return null;
    }

    /**
     * Returns false only when the script cannot be read. Statements run in file order, and an
     * execSQL failure propagates to the caller.
     */
    private boolean runScript(SQLiteDatabase db, InputStream is) {
        boolean result = true;
        List<String> sqlCmds = new ArrayList<String>();
        try {
            sqlCmds = QueryUtils.readSqlStatements(is, true);
        } catch(IOException e) {
            getLog().error("could not run sql cmds",e);
            return false;
        }
        for(String sql : sqlCmds ) {
            if( StringUtils.isNotEmpty(sql) ) {
                getLog().info("dbinit> ["+sql+"]");
                db.execSQL(sql);
            }
        }
        return result;
    }

    public final SQLiteDatabase getDatabase() {
        return db;
    }
    
    public static <X> DatabaseSession getInstance() {
        return factory.getDatabase();
    }

    /**
     * The lock is taken first, so lockStartTime measures from acquisition until close.
     * openDatabase runs last and may trigger initialize, so subclass overrides of openSchemaScript
     * and createSchema run before the subclass constructor body and must not rely on the
     * subclass's own fields.
     */
    protected DatabaseSession(Context context, String dbName, int dbMajorVersion, TimedTracker timer) {
        lock.lock();
        lockStartTime = System.currentTimeMillis();

        this.dbConfig = timer == null ? EventSource.DB_GENERIC.tracker : timer;
        this.dbConfig.setEnabled(true);
        this.schemaInfo = this.dbConfig.start();
        this.helper = new DbHelper(context, dbName, dbMajorVersion, this);
        this.openDatabase();
    }

    protected abstract void createSchema();

    protected abstract InputStream openSchemaScript();

    final void initialize(SQLiteDatabase db) {
        runScript(db,openSchemaScript());
        createSchema();
    }

    private final boolean openDatabase() {
        boolean result = true;
        if( db == null ) {
            try {
              this.db = this.helper.getWritableDatabase();
            } catch (SQLiteException e) {
                getLog().error("failed to open db",e);
                return false;
            }

            // When SQLite reports the connection as locked, no transaction is begun, and close
            // then skips both commit and rollback.
            if( isLocked() ) {
                result = false;
            } else {
                this.db.beginTransaction();
                this.transactionStarted = true;
            }
        }
        return result;
    }


    private boolean isLocked() {
        return db.isDbLockedByCurrentThread() || db.isDbLockedByOtherThreads();
    }

    public void evictCache(TableInfo meta, long id) {
        cache.evict(meta,id);
    }

    void cacheEntity(Record<?> entity) {
        cache.put(entity);
    }

    <T extends Record<?>>T getCached(Class<T> recClazz,Long id) {
        return this.cache.get(recClazz,id);
    }

    /**
     * Returns the cached record when there is one. Otherwise, for a positive id, it builds a
     * prototype that carries only that id and lets createFor fetch the row; for a Model that is a
     * lookup by id. A null or non-positive id with no cached entry returns null.
     */
    public <T extends Record<?>> T getOrLoad(Class<T> recClazz,Long id) {
        T rec = getCached(recClazz,id);
        if( rec == null && id != null && id > 0 ) {
            final T prototype = Instances.newInstanceOf(recClazz);
            prototype.setId(id);
            rec = Instances.cast(prototype.createFor(this));
        }
        return rec;
    }

    /**
     * A name ending in ".jclass" runs the DataImporter class that getPatchClass returns for the
     * version. Any other name is read from the "patches/" assets folder and run as SQL. Every
     * exception is logged and reported as false, so with the default getPatchClass a .jclass patch
     * returns false.
     */
    public final boolean applyPatch(Context context, Integer version, String patchName) {
        boolean result;
        try {
            result = true;
            if( patchName.endsWith(".jclass") ) {
                final DataImporter importer = getPatchClass(version).newInstance();
                importer.importData(this);
            } else {
                InputStream is = context.getAssets().open("patches/" + patchName);
                result = runScript(db,is);
            }
        } catch (Exception e) {
            getLog().error("could not access patch file : "+patchName,e);
            result = false;
        }
        return result;
    }

    /**
     * The default has no Java patches; subclasses map a version to an importer class.
     */
    protected Class<? extends DataImporter> getPatchClass(int version) throws Exception {
         throw new Exception("No available java patch for patch version : "+version);
    }

    /**
     * When rollbackOnly is set, the transaction is not marked successful, so endTransaction rolls
     * it back; otherwise everything done since the constructor is committed. The lock is released
     * and the timings are logged even if closing throws.
     */
    public final void close() {
        try {
                if( transactionStarted ) {
                    if( rollbackOnly )
                        dbConfig.reportEmpty();
                    else
                        db.setTransactionSuccessful();
                    db.endTransaction();
                }

                if( db != null ) {
                    db.close();
                    db = null;
                }

                helper.close();
        } finally {
            lock.unlock();

            long endTime = System.currentTimeMillis();
            long lockingTime = endTime-lockStartTime;
            long sessionTime = endTime-startTime;
            getLog().info("stat: time(session="+sessionTime+",locking="+lockingTime+"), cache:"+cache);
            dbConfig.finish(this.schemaInfo.tick());
        }
    }

    protected abstract long getVersion();

    public Logger getLog() {
        return Logger.getLogger(getClass());
    }

    protected Component beforeDelete() {
        return null;
    }
    
    protected Component afterDelete(){
        return null;
    }

    protected Component afterSave(boolean isNew) {
        return null;
    }

}
