package com.google.android.libraries.navigation.internal.km;

/**
 * A {@link TimedEvent} marked with {@code LoggedEvent} whose members are not available.
 */
@com.google.android.libraries.navigation.internal.subscription.LoggedEvent
public final class AnnotatedEvent extends TimedEvent implements com.google.android.libraries.navigation.internal.events2.LoggableEvent {

    @Override
    public final EventRecord newRecord() {
        // Always throws a NullPointerException, so toRecord on this class never returns.
        throw null;
    }

    @Override
    public final boolean isHandled() {
        // Always throws a NullPointerException.
        throw null;
    }
}
