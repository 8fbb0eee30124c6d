package com.google.android.libraries.navigation.internal.km;

/**
 * Base implementation of a loggable event that can be stamped with a time.
 */
public abstract class BaseEvent implements com.google.android.libraries.navigation.internal.events2.LoggableEvent {

    @Override
    public final boolean isAbortable() {
        // Final, so every subclass reports itself abortable.
        return true;
    }

    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isHandled() {
        return false;
    }

    /**
     * Subclasses decide whether stamping creates a new event or mutates this one.
     */
    public abstract Event2 at(long time);
}
