/*
 * Casts the evaluation context to um.c$d and returns its d() result unchanged; b() returns false,
 * and a context of another type fails the cast.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$d;

public final class bc_2 implements dd_2 {
  @Override
  public final boolean b() {
    return false;
  }

  @Override
  public final Object a(cs_2 evalContext) {
    return ((c$d) evalContext).d();
  }
}
