/*
 * Picks a value from by.h evaluated on the um.c_2 context: true gives y.c_2.e() and false gives
 * mz.a_2.f(8). A null result from by.h throws at the unboxing, and a non-Boolean result fails the
 * cast.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class bh_2 implements dd_2 {
  @Override
  public final boolean b() {
    return false;
  }

  @Override
  public final Object a(cs_2 evalContext) {
    return ((Boolean) by.h.a((com.google.android.libraries.navigation.internal.um.c_2) evalContext))
            .booleanValue()
        ? com.google.android.libraries.navigation.internal.y.c_2.e()
        : com.google.android.libraries.navigation.internal.mz.a_2.f(8);
  }
}
