/*
 * Contract for events on the bus: each event reports whether it has been handled and whether it
 * can be aborted.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.SubclassesAreGetClassed;

/**
 * A generic event.
 */
@SubclassesAreGetClassed
public interface Event2 {
    boolean isHandled();

    boolean isAbortable();
}
