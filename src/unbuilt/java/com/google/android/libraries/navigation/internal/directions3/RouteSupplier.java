/*
 * Supplier implementation that also exposes a constant default index of zero.
 */
package com.google.android.libraries.navigation.internal.directions3;

import java.util.function.Supplier;

public final class RouteSupplier implements Supplier {

  public static final int DEFAULT_INDEX = 0;

  @Override
  public final Object get() {
    throw null;
  }
}
