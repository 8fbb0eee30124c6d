/*
 * Keeps an event's timestamp on the event object itself and builds an EventRecord from the
 * subclass only when toRecord is called.
 */
package com.google.android.libraries.navigation.internal.km;

/** An {@link Event2} that stores its own timestamp. */
public abstract class TimedEvent extends BaseEvent implements Event2 {

    protected abstract EventRecord newRecord();

    public long timestamp;

    @Override
    public final Event2 at(long timestamp) {
        // Changes this object and returns it instead of a copy, so a second call overwrites the
        // time seen by all holders.
        this.timestamp = timestamp;
        return this;
    }

    @Override
    public final long getTime() {
        return timestamp;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean isDeferred() {
        return false;
    }

    @Override
    public final EventRecord toRecord() {
        // Each call builds a new record from newRecord and copies the current timestamp into it.
        EventRecord record = newRecord();
        record.timestamp = timestamp;
        return record;
    }

    @Override
    public final int compareTo(Object o) {
        Event2 other = (Event2) o;
        return Long.compare(timestamp, other.getTime());
    }
}
