package com.google.android.libraries.navigation.internal.oc;

/**
 * Marker interface for map features.
 */
public interface MapFeature {}
