/*
 * Abstract Event2 base with no data of its own; its flag methods are final, so subclasses cannot
 * change them.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.events2.Event2;

public abstract class AbstractUpdate implements Event2 {

    @Override
    public final boolean isHandled() {
        throw null;
    }

    @Override
    public final boolean isAbortable() {
        throw null;
    }
}
