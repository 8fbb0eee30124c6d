package com.google.android.libraries.navigation.internal.model2;

/** CircleDelegate base class implementation. */
public abstract class CircleDelegateBase implements CircleDelegate {}
