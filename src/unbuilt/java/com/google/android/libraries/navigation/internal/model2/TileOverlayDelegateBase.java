package com.google.android.libraries.navigation.internal.model2;

/** A base class implementation for the TileOverlayDelegate interface. */
public abstract class TileOverlayDelegateBase implements TileOverlayDelegate {}
