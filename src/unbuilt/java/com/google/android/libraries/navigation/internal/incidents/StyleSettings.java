/*
 * Bundles the palette, resource accessor and icon cache, and reads two integers from the accessor
 * once, at construction.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.mapstyle.ContextProvider;
import com.google.android.libraries.navigation.internal.resources.ResourceAccessor;

/** Holds the style inputs and two values read from the resource accessor. */
public final class StyleSettings {

    public final ContextProvider palette;
    public final ResourceAccessor prefs;
    public final IconCache context;

    public final int minZoom;
    public final int maxZoom;

    public StyleSettings(
            final ContextProvider palette,
            final ResourceAccessor prefs,
            final IconCache context) {
        this.palette = palette;
        this.prefs = prefs;
        this.context = context;

        // Read with keys 0 and 1 only here, so later changes in prefs are not seen; a null prefs
        // throws at this point.
        this.minZoom = prefs.getInt(0, false);
        this.maxZoom = prefs.getInt(1, false);
    }
}
