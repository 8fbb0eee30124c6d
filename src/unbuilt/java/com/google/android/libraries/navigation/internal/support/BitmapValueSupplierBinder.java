/*
 * Wraps the provider in a BitmapValueSupplier and passes it to bx_2.a when constructed; the binder
 * keeps no state.
 */
package com.google.android.libraries.navigation.internal.support;

import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.yg.bx_2;

public final class BitmapValueSupplierBinder {
  public BitmapValueSupplierBinder(a_2 provider) {
    bx_2.a(new BitmapValueSupplier(provider));
  }
}
