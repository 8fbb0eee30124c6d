package com.google.android.libraries.navigation.internal.model2;

/** IndoorBuildingDelegate base class implementation. */
public abstract class IndoorBuildingDelegateBase implements IndoorBuildingDelegate {}
