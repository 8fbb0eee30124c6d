/*
 * Event2 implementation with no state whose abortable and handled flags are both constantly false.
 */
package com.google.android.libraries.navigation.internal.jm;

import com.google.android.libraries.navigation.internal.events2.Event2;

public final class DisabledFlags implements Event2 {
    @Override
    public final boolean isAbortable() {
        return false;
    }

    @Override
    public final boolean isHandled() {
        return false;
    }
}
