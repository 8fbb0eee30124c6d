package com.google.android.libraries.navigation.internal.model2;

/** MarkerStyleDelegate base class implementation. */
public abstract class MarkerStyleDelegateBase implements MarkerStyleDelegate {}
