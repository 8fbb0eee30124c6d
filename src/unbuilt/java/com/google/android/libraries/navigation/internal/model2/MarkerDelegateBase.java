package com.google.android.libraries.navigation.internal.model2;

/** A base class implementation of the MarkerDelegate interface. */
public abstract class MarkerDelegateBase implements MarkerDelegate {}
