/*
 * Backs NetworkStatusProvider with a context provider supplied by NetworkStatusFactory. It also
 * holds a ConcurrentHashMap, created empty for each instance, which several threads can access at
 * once.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.lazy.ContextProvider;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An implementation of the service availability provider.
 */
final class NetworkStatusImpl implements NetworkStatusProvider {

  private final ContextProvider contextProvider;

  private final ConcurrentHashMap cache = new ConcurrentHashMap();

  public NetworkStatusImpl(ContextProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public boolean isEnabled() {
    throw null;
  }

  @Override
  public String describe(ResultSetter setter) {
    throw null;
  }
}
