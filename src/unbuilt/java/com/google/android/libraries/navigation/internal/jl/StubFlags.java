/*
 * Event2 implementation marked @Subscribe whose two flag getters each throw NullPointerException
 * via throw null, so callers must never query them.
 */
package com.google.android.libraries.navigation.internal.jl;

import com.google.android.libraries.navigation.internal.subscription.Subscribe;
import com.google.android.libraries.navigation.internal.events2.Event2;

@Subscribe
public class StubFlags implements Event2 {
    // Always throws.
    @Override
    public final boolean isAbortable() {
        throw null;
    }

    // Always throws.
    @Override
    public final boolean isHandled() {
        throw null;
    }
}
