package com.google.android.libraries.navigation.internal.model2;

/** TextOverlayListener wrapper. */
public interface TextOverlayListener {}
