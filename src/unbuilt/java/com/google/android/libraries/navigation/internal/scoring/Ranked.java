package com.google.android.libraries.navigation.internal.scoring;

/** Marker interface for ranked items. */
public interface Ranked {}
