package com.google.android.libraries.navigation.internal.collectionbasis;

/** Marker interface. */
public interface EnumFormatLookupI {}
