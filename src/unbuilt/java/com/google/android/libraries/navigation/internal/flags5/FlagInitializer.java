/*
 * Registers one FlagValuesApplier with the logging Client the first time initialize runs.
 * compareAndSet turns later or concurrent calls into no-ops, so their values are dropped.
 */
package com.google.android.libraries.navigation.internal.flags5;

import com.google.android.libraries.navigation.internal.logging.Client;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagInitializer {
  public static final int UNSET_VALUE;
  private static final AtomicBoolean initialized;
  static {
    UNSET_VALUE = 0;
    initialized = new AtomicBoolean(false);
  }
  public static void initialize(int... values) {
    FlagValuesApplier flagValuesApplier;
    if (initialized.compareAndSet(false, true)) {
      flagValuesApplier = new FlagValuesApplier(values);
      Client.register(flagValuesApplier);
    }
  }
}
