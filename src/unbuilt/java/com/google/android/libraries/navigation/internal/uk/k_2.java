/*
 * Matches j_2: it always returns n_2.a, after casting the context to um.c_2 and unboxing w(),
 * which throws if w() returns null.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class k_2 implements dd_2 {
  @Override
  public final boolean b() {
    return false;
  }

  @Override
  public final Object a(cs_2 evalContext) {
    com.google.android.libraries.navigation.internal.um.c_2 promptModel =
        (com.google.android.libraries.navigation.internal.um.c_2) evalContext;
    int value = n_2.f;
    promptModel.w().booleanValue();
    return n_2.a;
  }
}
