/*
 * Event2 that carries no data; isHandled and isAbortable both always return false.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.events2.Event2;

public final class EmptyState implements Event2 {
    @Override
    public final boolean isHandled() {
        return false;
    }

    @Override
    public final boolean isAbortable() {
        return false;
    }
}
