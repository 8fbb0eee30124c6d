package com.google.android.libraries.navigation.internal.model2;

/** An empty {@link ClickableMarker}. */
public class ClickableMarkerImpl implements ClickableMarker {}
