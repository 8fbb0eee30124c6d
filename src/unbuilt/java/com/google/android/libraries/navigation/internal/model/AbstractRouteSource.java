/*
 * Abstract event whose subclasses supply a route source message through getRouteSource. Its Event2
 * flag methods are final, so subclasses cannot override them.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.messages7.BareMessage;

public abstract class AbstractRouteSource implements Event2 {

    public abstract BareMessage getRouteSource();

    @Override
    public final boolean isHandled() {
        throw null;
    }

    @Override
    public final boolean isAbortable() {
        throw null;
    }
}
