package com.google.android.libraries.navigation.internal.model2;

/** OverlayTag wrapper. */
public interface OverlayTag {}
