package com.google.android.libraries.navigation.internal.stylecollection;

/** Marker that can be attached to a style request. */
public interface StyleMarker {}
