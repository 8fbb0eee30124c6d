/*
 * Factory whose get returns a new UnimplementedRouteProvider on each call, so every reroute
 * through it fails.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.aes.Factory;

/**
 * Supplier for {@link UnimplementedRouteProvider}.
 */
public final class UnimplementedProviderSupplier implements Factory {

  @Override
  public final Object get() {
    return new UnimplementedRouteProvider();
  }
}
