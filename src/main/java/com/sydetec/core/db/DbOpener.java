package com.sydetec.core.db;

import android.content.Context;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.database.DataImporter;
import com.sydetec.database.DatabaseSession;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A database session that builds its schema from a script when the file is new and records the
 * schema version it built; Java patch steps are looked up by version as DbEntity classes.
 */
public abstract class DbOpener extends DatabaseSession {
    private static final AtomicLong lastId = new AtomicLong();

    protected DbOpener(Context context, String dbName, int version, TimedTracker logger) {
        super(context, dbName, version, logger);
    }

    /** The schema script: SQL statements split at ';', '--' comments dropped. */
    protected abstract InputStream openSchemaStream();

    /** Records the version of the schema just built. */
    protected abstract void storeVersion();

    /** The version recorded by storeVersion. */
    protected abstract long getStoredVersion();

    /** The Java patch step for the given version. */
    protected Class<? extends DbEntity> getTableClass(int idx) throws Exception {
        throw new Exception("No available java patch for patch version : " + idx);
    }

    @Override
    protected final InputStream openSchemaScript() {
        return openSchemaStream();
    }

    @Override
    protected final void createSchema() {
        storeVersion();
    }

    @Override
    protected final Class<? extends DataImporter> getPatchClass(int version) throws Exception {
        return getTableClass(version);
    }

    /** New rows take increasing ids from the clock (microsecond scale), so ids stay unique across runs. */
    @Override
    protected long getVersion() {
        final long now = System.currentTimeMillis() * 1000;
        return lastId.updateAndGet(prev -> Math.max(prev + 1, now));
    }
}
