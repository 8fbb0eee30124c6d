/*
 * Event2 that carries a MapStyle in a public mutable field; there is no constructor, so style is
 * null until a caller assigns it.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.styles.MapStyle;

public final class MapStyleHolder implements Event2 {

    public MapStyle style;

    @Override
    public final boolean isHandled() {
        throw null;
    }

    @Override
    public final boolean isAbortable() {
        throw null;
    }
}
