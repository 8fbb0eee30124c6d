package com.google.android.libraries.navigation.internal.model2;

/** An abstract base class implementation of the PolylineDelegate interface. */
public abstract class PolylineDelegateBase implements PolylineDelegate {}
