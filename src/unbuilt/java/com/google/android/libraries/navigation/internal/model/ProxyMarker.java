/*
 * Event2 with no fields that carries the Subscribe annotation; its flag methods are final.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.subscription.Subscribe;
import com.google.android.libraries.navigation.internal.events2.Event2;

@Subscribe
public final class ProxyMarker implements Event2 {

    @Override
    public final boolean isHandled() {
        throw null;
    }

    @Override
    public final boolean isAbortable() {
        throw null;
    }
}
