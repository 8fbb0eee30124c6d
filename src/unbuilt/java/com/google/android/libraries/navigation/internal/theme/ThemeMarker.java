package com.google.android.libraries.navigation.internal.theme;

/** Marker interface. */
public interface ThemeMarker {}
