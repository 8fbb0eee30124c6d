/*
 * Event2 holding a Marker in its listener field, fixed at construction; the class can be
 * subclassed, but its flag methods are final.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.events2.Event2;

public class WrappedListener implements Event2 {

    public final Marker listener;

    public WrappedListener(Marker listener) {
        this.listener = listener;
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
