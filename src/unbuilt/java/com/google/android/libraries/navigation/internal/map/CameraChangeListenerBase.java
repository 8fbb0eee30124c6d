package com.google.android.libraries.navigation.internal.map;

/** A base class implementation of {@link CameraChangeListener}. */
public abstract class CameraChangeListenerBase implements CameraChangeListener {}
