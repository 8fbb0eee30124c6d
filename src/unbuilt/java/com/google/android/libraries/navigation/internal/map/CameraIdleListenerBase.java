package com.google.android.libraries.navigation.internal.map;

/** A base class implementation of {@link CameraIdleListener}. */
public class CameraIdleListenerBase implements CameraIdleListener {}
