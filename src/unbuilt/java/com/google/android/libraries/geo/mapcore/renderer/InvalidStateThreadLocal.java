/*
 * Gives each thread its own validity state, starting as ValidityState.INVALID.
 */
package com.google.android.libraries.geo.mapcore.renderer;

final class InvalidStateThreadLocal extends ThreadLocal {
    public InvalidStateThreadLocal() {
    }

    /**
     * Runs once per thread, on that thread's first get() before any set(), so each thread starts
     * INVALID on its own.
     */
    @Override
    protected final Object initialValue() {
        return ValidityState.INVALID;
    }
}
