package com.google.android.libraries.navigation.internal.model2;

/** TextOverlayDelegate base class implementation. */
public abstract class TextOverlayDelegateBase implements TextOverlayDelegate {}
