package com.google.android.libraries.navigation.internal.map;

/**
 * An base class implementation of the {@code MapViewListener} interface.
 */
public abstract class MapViewListenerBase implements MapViewListener {}
