package com.google.android.libraries.navigation.internal.model2;

/** An empty {@link OverlayTag}. */
public class OverlayTagImpl implements OverlayTag {}
