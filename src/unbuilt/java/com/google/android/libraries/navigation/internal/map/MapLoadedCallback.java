package com.google.android.libraries.navigation.internal.map;

/** Callback that fires when the map has been loaded. */
public interface MapLoadedCallback {}
