package dao;

import analyticsdata.AnalyticsEvent;
import analyticsdata.AnalyticsEventDao;
import analyticsdata.EventStatus;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The AnalyticsEventDao that Room's compiler would generate for AnalyticsDatabase (the generated
 * class is not in the tree). Every value reaches SQL as a bound parameter.
 */
public final class AnalyticsEventDaoImpl implements AnalyticsEventDao {
    private final RoomDatabase db;

    public AnalyticsEventDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public List<AnalyticsEvent> getEventsByStatus(EventStatus status) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM `analytics_events` WHERE `status` = ? ORDER BY `timestamp`, `id`", 1);
        query.bindString(1, status.name());
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int eventName = CursorUtil.getColumnIndexOrThrow(cursor, "eventName");
            int sessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int properties = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
            int state = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int timestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            List<AnalyticsEvent> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new AnalyticsEvent(
                        cursor.getLong(id),
                        cursor.getString(eventName),
                        cursor.getString(sessionId),
                        cursor.getString(properties),
                        EventStatus.valueOf(cursor.getString(state)),
                        cursor.getLong(timestamp)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteEvents(List<AnalyticsEvent> events) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = db.compileStatement("DELETE FROM `analytics_events` WHERE `id` = ?");
        db.beginTransaction();
        try {
            for (AnalyticsEvent event : events) {
                statement.bindLong(1, event.getId());
                statement.executeUpdateDelete();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            closeStatement(statement);
        }
    }

    @Override
    public void updateStatus(List<AnalyticsEvent> events, EventStatus status) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = db.compileStatement("UPDATE `analytics_events` SET `status` = ? WHERE `id` = ?");
        db.beginTransaction();
        try {
            for (AnalyticsEvent event : events) {
                statement.bindString(1, status.name());
                statement.bindLong(2, event.getId());
                statement.executeUpdateDelete();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            closeStatement(statement);
        }
    }

    private static void closeStatement(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException ignored) {
            // Nothing further can be done with a statement that failed to close.
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
