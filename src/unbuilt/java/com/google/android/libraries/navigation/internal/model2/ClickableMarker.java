package com.google.android.libraries.navigation.internal.model2;

/** ClickableMarkers wrapper interface. */
public interface ClickableMarker {}
