/*
 * Event2 carrying one long timestamp fixed at construction; isHandled and isAbortable always
 * return false.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.events2.Event2;

/** The timestamp. */
public final class TimestampUpdate implements Event2 {
    public final long timestamp;

    public TimestampUpdate(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final boolean isHandled() {
        return false;
    }

    @Override
    public final boolean isAbortable() {
        return false;
    }
}
