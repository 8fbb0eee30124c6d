package com.google.android.libraries.navigation.internal.model2;

/** An empty {@link TextOverlayListener}. */
public class TextOverlayListenerImpl implements TextOverlayListener {}
