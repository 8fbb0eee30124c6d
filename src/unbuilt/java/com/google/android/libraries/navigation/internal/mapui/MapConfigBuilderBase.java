/*
 * Builder contract for MapConfig; enableForceHardwareAccelerated is shorthand for
 * setForceHardwareAccelerated(true), which in MapConfigBuilder also marks the flag as set.
 */
package com.google.android.libraries.navigation.internal.mapui;

public abstract class MapConfigBuilderBase {
    public abstract MapConfig build();

    public abstract MapConfigBuilderBase setForceHardwareAccelerated(boolean forceHardwareAccelerated);

    public final void enableForceHardwareAccelerated() {
        setForceHardwareAccelerated(true);
    }
}
