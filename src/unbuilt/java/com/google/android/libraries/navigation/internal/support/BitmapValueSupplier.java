/*
 * Supplies a value on demand by asking the provider for its current object, calling c() on it and
 * returning that result's field e.
 */
package com.google.android.libraries.navigation.internal.support;

import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.settings.f_2;
import com.google.android.libraries.navigation.internal.settings.p_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class BitmapValueSupplier implements bs_2 {
  public final a_2 provider;
  public BitmapValueSupplier(a_2 provider) {
    this.provider = provider;
  }
  @Override
  public Object a() {
    // Nothing is cached, so each call reads the provider afresh; the casts throw if its objects
    // are not p_2 and f_2.
    return ((f_2) ((p_2) provider.a()).c()).e;
  }
}
