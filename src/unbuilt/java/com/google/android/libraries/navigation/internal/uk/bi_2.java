/*
 * Casts the evaluation context to um.c_2 and returns its G() result unchanged; b() returns false,
 * and other context types fail the cast.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class bi_2 implements dd_2 {
  @Override
  public final boolean b() {
    return false;
  }

  @Override
  public final Object a(cs_2 evalContext) {
    return ((com.google.android.libraries.navigation.internal.um.c_2) evalContext).G();
  }
}
