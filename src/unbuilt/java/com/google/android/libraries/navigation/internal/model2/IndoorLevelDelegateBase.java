package com.google.android.libraries.navigation.internal.model2;

/** IndoorLevelDelegate base class implementation. */
public abstract class IndoorLevelDelegateBase implements IndoorLevelDelegate {}
