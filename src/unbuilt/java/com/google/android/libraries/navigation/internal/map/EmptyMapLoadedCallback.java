package com.google.android.libraries.navigation.internal.map;

/** An empty {@link MapLoadedCallback}. */
public class EmptyMapLoadedCallback implements MapLoadedCallback {}
