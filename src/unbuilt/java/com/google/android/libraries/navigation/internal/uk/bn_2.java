/*
 * Casts the evaluation context to um.c_2 and returns j() of its n() result. For that reason n()
 * must be non-null whenever this is evaluated; b() returns false.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class bn_2 implements dd_2 {
  @Override
  public final boolean b() {
    return false;
  }

  @Override
  public final Object a(cs_2 evalContext) {
    com.google.android.libraries.navigation.internal.um.c_2 promptModel =
        (com.google.android.libraries.navigation.internal.um.c_2) evalContext;
    dd_2 binding = by.g;
    return promptModel.n().j();
  }
}
