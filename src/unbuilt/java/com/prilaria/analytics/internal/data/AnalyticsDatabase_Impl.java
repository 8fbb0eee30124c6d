package com.prilaria.analytics.internal.data;

import android.database.sqlite.SQLiteDatabase;

import b7.g_2;
import b7.h_2;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import dao.AnalyticsEventDao;
import dao.AnalyticsEventDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import x6.q_2;
import x6.w_2;
import x6.y_2;

@Instrumented
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
    /**
     * Volatile so the unlocked first check in eventDao() sees a fully constructed DAO published by
     * another thread.
     */
    private volatile AnalyticsEventDao eventDao;

    @Override
    public AnalyticsEventDao eventDao() {
        if (this.eventDao != null) {
            return this.eventDao;
        }
        // Double-checked locking: the second null test under the lock keeps two racing callers
        // from each creating a DAO.
        synchronized (this) {
            if (this.eventDao == null) {
                this.eventDao = new AnalyticsEventDaoImpl(this);
            }
        }
        return this.eventDao;
    }

    @Override
    protected q_2 createInvalidationTracker() {
        return new q_2(this, new HashMap(0), new HashMap(0), "analytics_events");
    }

    @Override
    protected h_2 createOpenHelper(x6.h_2 config) {
        y_2 callback = new y_2(config, new y_2.b_2(1) {
            // Raw SQLiteDatabase instances are routed through New Relic's instrumentation wrapper.
            @Override
            public void a(g_2 db) {
                // Each statement goes through SQLiteInstrumentation when the handle is a raw
                // SQLiteDatabase, otherwise straight to g0; both branches run identical SQL.
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.g0("CREATE TABLE IF NOT EXISTS `analytics_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `properties` TEXT NOT NULL, `status` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `analytics_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `properties` TEXT NOT NULL, `status` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.g0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if (!((Object) db instanceof SQLiteDatabase)) {
                    // Row id 42 holds the identity hash; INSERT OR REPLACE keeps it a single row
                    // when creation reruns.
                    db.g0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4de43f19a4c008c61154a4db426931a5')");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4de43f19a4c008c61154a4db426931a5')");
                }
            }

            @Override
            public void b(g_2 db) {
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.g0("DROP TABLE IF EXISTS `analytics_events`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `analytics_events`");
                }
                // Registered callbacks are notified only after the table is dropped; a null list
                // means none were registered.
                if (AnalyticsDatabase_Impl.this.mCallbacks != null) {
                    int size = AnalyticsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((w_2.b_2) AnalyticsDatabase_Impl.this.mCallbacks.get(i)).b(db);
                    }
                }
            }

            @Override
            public void c(g_2 db) {
                if (AnalyticsDatabase_Impl.this.mCallbacks != null) {
                    int size = AnalyticsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((w_2.b_2) AnalyticsDatabase_Impl.this.mCallbacks.get(i)).a(db);
                    }
                }
            }

            @Override
            public void d(g_2 db) {
                // The handle is stored before the invalidation tracker is initialised and before
                // callbacks run, so both see the open database.
                AnalyticsDatabase_Impl.this.mDatabase = db;
                AnalyticsDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AnalyticsDatabase_Impl.this.mCallbacks != null) {
                    int size = AnalyticsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((w_2.b_2) AnalyticsDatabase_Impl.this.mCallbacks.get(i)).c(db);
                    }
                }
            }

            @Override
            public void e(g_2 db) {
            }

            @Override
            public void f(g_2 db) {
                z6.b_2.b(db);
            }

            // Compares the live table against the expected schema: six NOT NULL columns, with id
            // as primary key position 1, and no foreign keys or indices.
            @Override
            public y_2.c_2 g(g_2 db) {
                HashMap hashMap = new HashMap(6);
                hashMap.put("id", new z6.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap.put("eventName", new z6.e_2.a_2("eventName", "TEXT", true, 0, null, 1));
                hashMap.put("sessionId", new z6.e_2.a_2("sessionId", "TEXT", true, 0, null, 1));
                hashMap.put("properties", new z6.e_2.a_2("properties", "TEXT", true, 0, null, 1));
                hashMap.put("status", new z6.e_2.a_2("status", "TEXT", true, 0, null, 1));
                hashMap.put("timestamp", new z6.e_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                z6.e_2 expected = new z6.e_2("analytics_events", hashMap, hashSet, hashSet2);
                z6.e_2 existing = z6.e_2.a(db, "analytics_events");
                // On mismatch the message includes both expected and found schemas; a false result
                // marks the stored schema as invalid.
                if (expected.equals(existing)) {
                    return new y_2.c_2(true, null);
                }
                return new y_2.c_2(false, "analytics_events(com.prilaria.analytics.internal.data.AnalyticsEventEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "4de43f19a4c008c61154a4db426931a5", "044a5fd30a9c3d84a6ab5e2dc22c589d");
        h_2.b_2 configuration = h_2.b_2.a(config.a).d(config.b).c(callback).b();
        return config.c.a(configuration);
    }

    @Override
    public List<y6.b_2> getAutoMigrations(Map<Class<? extends y6.a_2>, y6.a_2> map) {
        // No automatic migrations are declared, so the list is always empty.
        return Arrays.asList(new y6.b_2[0]);
    }

    @Override
    public Set<Class<? extends y6.a_2>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps the DAO to the type converters it requires so they can be supplied before it is
        // used.
        hashMap.put(AnalyticsEventDao.class, AnalyticsEventDaoImpl.getRequiredConverters());
        return hashMap;
    }
}
