/*
 * Defines a map setup read through abstract getters; newBuilder returns a MapConfigBuilder with
 * every required property filled, so calling build on it straight away succeeds and yields a
 * MapConfigValue.
 */
package com.google.android.libraries.navigation.internal.mapui;

import com.google.android.libraries.navigation.internal.base.Supplier2;

public abstract class MapConfig {
    public static MapConfigBuilderBase newBuilder() {
        MapConfigBuilder builder = new MapConfigBuilder();
        builder.mapRuntimeType = 1;
        builder.setForceHardwareAccelerated(false);
        // Bit 1 marks usePlaceResolver as set; with bit 2 from setForceHardwareAccelerated above,
        // initBits becomes 3, which build requires.
        builder.initBits = (byte) (builder.initBits | 1);
        builder.glMapThreadName = "GL-Map";
        builder.mapPipesConfig = new AcceptAllFilter();
        builder.useSurfaceView = MapConfig::returnTrue;
        return builder;
    }

    public static Boolean returnTrue() {
        return Boolean.TRUE;
    }

    public abstract ResultFilter getMapPipesConfig();

    public abstract Supplier2 getUseSurfaceView();

    public abstract String getGlMapThreadName();

    public abstract boolean isForceHardwareAccelerated();

    public abstract int getMapRuntimeType();

    public final boolean isUsePlaceResolver() {
        return false;
    }

    public abstract void ignoreUsePlaceResolver();
}
