package com.google.android.libraries.navigation.internal.model2;

/** FlagDelegate base class implementation. */
public abstract class FlagDelegateBase implements FlagDelegate {}
