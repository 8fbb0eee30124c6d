package com.google.android.libraries.navigation.internal.model2;

/** A base class implementation of the PolygonDelegate interface. */
public abstract class PolygonDelegateBase implements PolygonDelegate {}
