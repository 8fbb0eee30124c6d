package com.google.android.libraries.navigation.internal.km;

/**
 * An {@link Event2} template whose {@link #at(long)} returns a fresh {@link EventRecord} from
 * {@link #newRecord()}.
 */
public abstract class EventTemplate extends BaseEvent {

    /**
     * Must return a new record on each call, since at mutates the returned record's timestamp.
     */
    protected abstract EventRecord newRecord();

    @Override
    public final Event2 at(long time) {
        EventRecord record = newRecord();
        // Each call yields a distinct record, so stamping one never changes an earlier result.
        record.timestamp = time;
        return record;
    }
}
