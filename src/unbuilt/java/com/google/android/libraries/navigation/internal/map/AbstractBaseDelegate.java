package com.google.android.libraries.navigation.internal.map;

/**
 * Abstract base class for delegates.
 */
public abstract class AbstractBaseDelegate implements DelegateRoot {}
