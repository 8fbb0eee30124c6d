/*
 * isHandled and isAbortable always return false, and the class is final, so no subtype can change
 * that.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.events2.Event2;

/**
 * A trivial update that carries no data.
 */
public final class PlainUpdate implements Event2 {
    @Override
    public final boolean isHandled() {
        return false;
    }

    @Override
    public final boolean isAbortable() {
        return false;
    }
}
