/*
 * Maps by.h, evaluated on the um.c_2 context, to an int: false gives 1 and true gives 0. The
 * result is boxed to Integer because a() returns Object.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class bq_2 implements dd_2 {
  @Override
  public final boolean b() {
    return false;
  }

  @Override
  public final Object a(cs_2 evalContext) {
    return !((Boolean) by.h.a((com.google.android.libraries.navigation.internal.um.c_2) evalContext))
            .booleanValue()
        ? 1
        : 0;
  }
}
