package com.google.android.libraries.navigation.internal.km;

/** An abstract event with a timestamp. */
public interface Event2 extends Comparable {
    /** Whether this event is deferred. */
    boolean isDeferred();

    /**
     * Returns the timestamp associated with this event.
     */
    long getTime();

    /**
     * Returns a name of this event, or null if it has none.
     */
    String getName();

    /**
     * Converts this event into an {@link EventRecord}.
     */
    EventRecord toRecord();
}
