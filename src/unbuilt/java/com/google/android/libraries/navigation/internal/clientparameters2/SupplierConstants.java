package com.google.android.libraries.navigation.internal.clientparameters2;

public final class SupplierConstants {
  /**
   * TrueSupplier holds no state, so one shared copy serves all callers.
   */
  public static final TrueSupplier trueSupplier = new TrueSupplier(); // This holds a single instance of TrueSupplier
}
