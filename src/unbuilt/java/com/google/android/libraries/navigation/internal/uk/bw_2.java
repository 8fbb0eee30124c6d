/*
 * Returns the mz.a_2 value from either f(16) or f(64), chosen by applying ch_2.g to k() of the
 * um.c_2 context; b() returns false.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class bw_2 implements dd_2 {
  @Override
  public final boolean b() {
    return false;
  }

  @Override
  public final Object a(cs_2 evalContext) {
    com.google.android.libraries.navigation.internal.um.c_2 promptModel =
        (com.google.android.libraries.navigation.internal.um.c_2) evalContext;
    dd_2 binding = by.g;
    com.google.android.libraries.navigation.internal.mz.a_2 dimension;
    // When ch_2.g accepts k(), argument 16 is used; any other k() result, including one that
    // ch_2.g rejects, leads to f(64).
    if (ch_2.g(promptModel.k())) {
      dimension = com.google.android.libraries.navigation.internal.mz.a_2.f(16);
    } else {
      promptModel.w().booleanValue();
      dimension = com.google.android.libraries.navigation.internal.mz.a_2.f(64);
    }
    return dimension;
  }
}
