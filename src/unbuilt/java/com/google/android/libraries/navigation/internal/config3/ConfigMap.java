/*
 * Keeps a copy of a caller's map in an EnumMap created for RouteAvoidance keys, alongside a public
 * flag that starts out false.
 */
package com.google.android.libraries.navigation.internal.config3;

import com.google.android.libraries.navigation.internal.avoidance.RouteAvoidance;
import com.google.android.libraries.navigation.internal.collect.ImmutableMaps;

import java.util.EnumMap;

public final class ConfigMap {
    public final EnumMap entries;

    public ConfigMap(EnumMap map) {
        EnumMap entries = ImmutableMaps.newEnumMap(RouteAvoidance.class);
        this.entries = entries;
        // Copying the mappings means later edits to the caller's map do not show here; a null map
        // throws NullPointerException.
        entries.putAll(map);
        this.enabled = false;
    }

    public boolean enabled;

}
