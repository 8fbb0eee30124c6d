package com.google.android.libraries.navigation.internal.model2;

/** A base class implementation of the GroundOverlayDelegate interface. */
public abstract class GroundOverlayDelegateBase implements GroundOverlayDelegate {}
