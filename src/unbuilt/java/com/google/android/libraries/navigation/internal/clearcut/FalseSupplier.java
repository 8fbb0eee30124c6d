/*
 * Stateless Supplier2 whose get always returns the shared Boolean.FALSE constant.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.base.Supplier2;

/** Supplies a constant false. */
public final class FalseSupplier implements Supplier2 {
  @Override
  public final Object get() {
    return Boolean.FALSE;
  }
}
