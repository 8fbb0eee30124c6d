package com.google.android.libraries.navigation.internal.network;

/**
 * Holds a single shared ManagerFactory for callers to reuse.
 */
public final class ManagerFactoryHolder {

  public static final ManagerFactory INSTANCE = new ManagerFactory();
}
