/*
 * Event2 implementation whose two query methods both throw NullPointerException instead of
 * returning a value.
 */
package com.google.android.libraries.navigation.internal.config3;

import com.google.android.libraries.navigation.internal.events2.Event2;

public class StubProvider implements Event2 {
    @Override
    public final boolean isHandled() {
        throw null;
    }

    @Override
    public final boolean isAbortable() {
        throw null;
    }
}
