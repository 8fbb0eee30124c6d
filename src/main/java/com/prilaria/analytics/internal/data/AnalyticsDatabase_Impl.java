/*
 * Implements a Room database for one table, analytics_events, at schema version 1. eventDao lazily
 * builds a single DAO with double-checked locking on a volatile field. createOpenHelper wraps a
 * delegate that creates, drops and validates the table, and the Android open helper calls it at
 * each lifecycle stage. On open, the delegate stores the handle and starts invalidation tracking
 * before it notifies registered callbacks. clearAllTables empties the table in a transaction, then
 * checkpoints the WAL and vacuums.
 */
package com.prilaria.analytics.internal.data;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import analyticsdata.AnalyticsEventDao;
import dao.AnalyticsEventDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


@Instrumented
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
    /**
     * Volatile so that a DAO published by one thread in eventDao is seen fully built by other
     * threads that read it without the lock.
     */
    private volatile AnalyticsEventDao eventDao;

    @Override
    public AnalyticsEventDao eventDao() {
        // Fast path without locking; once set, the same DAO instance is returned on every call.
        if (this.eventDao != null) {
            return this.eventDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two threads passing the first check together
            // build only one DAO.
            if (this.eventDao == null) {
                this.eventDao = new AnalyticsEventDaoImpl(this);
            }
        }
        return this.eventDao;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks changes to analytics_events only; the two empty maps mean there are no shadow
        // tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "analytics_events");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) sets schema version 1; the first hash given after the delegate matches the
        // identity hash written into room_master_table below, and RoomOpenHelper compares the two
        // to detect a schema change.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Raw SQLiteDatabase instances are routed through New Relic's instrumentation wrapper.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Each statement goes through SQLiteInstrumentation when the handle is a raw
                // SQLiteDatabase, otherwise straight to execSQL; both branches run identical SQL.
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `properties` TEXT NOT NULL, `status` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `analytics_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `properties` TEXT NOT NULL, `status` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    // Row id 42 holds the identity hash, which must equal the first hash passed to
                    // RoomOpenHelper, or the database is treated as having a different schema.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4de43f19a4c008c61154a4db426931a5')");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4de43f19a4c008c61154a4db426931a5')");
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS `analytics_events`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `analytics_events`");
                }
                // Listeners hear of the destructive migration only after the table is dropped;
                // with no callbacks registered, mCallbacks is null and the loop is skipped.
                if (AnalyticsDatabase_Impl.this.mCallbacks != null) {
                    int size = AnalyticsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AnalyticsDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AnalyticsDatabase_Impl.this.mCallbacks != null) {
                    int size = AnalyticsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AnalyticsDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored and invalidation tracking starts before callbacks run, so
                // any callback that queries through this database finds it ready.
                AnalyticsDatabase_Impl.this.mDatabase = db;
                AnalyticsDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AnalyticsDatabase_Impl.this.mCallbacks != null) {
                    int size = AnalyticsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AnalyticsDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            // Nothing needs preparing before a migration runs.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Room's helper removes FTS sync triggers once a migration finishes.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected columns: all are NOT NULL, and only id has primary-key position 1; the
                // others have 0 and no default value.
                HashMap hashMap = new HashMap(6);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("eventName", new TableInfo.Column("eventName", "TEXT", true, 0, null, 1));
                hashMap.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
                hashMap.put("properties", new TableInfo.Column("properties", "TEXT", true, 0, null, 1));
                hashMap.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                // No foreign keys and no indices are expected on the table.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo("analytics_events", hashMap, hashSet, hashSet2);
                TableInfo existing = TableInfo.read(db, "analytics_events");
                // Any difference in columns, types, nullability or key position gives a failing
                // result whose message lists both the expected and the found schema.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "analytics_events(com.prilaria.analytics.internal.data.AnalyticsEventEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "4de43f19a4c008c61154a4db426931a5", "044a5fd30a9c3d84a6ab5e2dc22c589d");
        // The configuration carries the context, file name and this callback, and the factory from
        // the Room configuration builds the real helper from it.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public void clearAllTables() {
        // Blocking disk work, so it is refused on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction, so rows are either all removed or all kept.
            super.beginTransaction();
            db.execSQL("DELETE FROM `analytics_events`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction always ends here, even if the delete throws; then a full WAL
            // checkpoint runs, and VACUUM runs only outside any enclosing transaction, since
            // SQLite rejects VACUUM inside one.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are defined, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps the DAO type to the type converters its implementation reports it needs.
        hashMap.put(AnalyticsEventDao.class, AnalyticsEventDaoImpl.getRequiredConverters());
        return hashMap;
    }
}
