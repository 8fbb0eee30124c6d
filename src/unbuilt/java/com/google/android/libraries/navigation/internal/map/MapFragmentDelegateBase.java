package com.google.android.libraries.navigation.internal.map;

/**
 * A base class implementation of the MapFragmentDelegate interface.
 */
public abstract class MapFragmentDelegateBase implements MapFragmentDelegate {}
