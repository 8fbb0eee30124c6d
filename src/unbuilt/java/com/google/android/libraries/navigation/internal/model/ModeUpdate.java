/*
 * Event2 holding an AbstractWaypoint in a public mutable field named mode, which is null until a
 * caller assigns it.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.routestate4.AbstractWaypoint;

public final class ModeUpdate implements Event2 {
    public AbstractWaypoint mode;

    @Override
    public final boolean isHandled() {
        throw null;
    }

    @Override
    public final boolean isAbortable() {
        throw null;
    }
}
