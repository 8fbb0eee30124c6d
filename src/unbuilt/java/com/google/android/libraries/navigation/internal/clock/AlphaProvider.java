package com.google.android.libraries.navigation.internal.clock;

/** A {@link Clock} sub-interface. */
public interface AlphaProvider extends Clock {}
