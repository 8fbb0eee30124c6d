/*
 * Calls F() on the context cast to um.c_2, discards any result, and always returns null; b()
 * returns false.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class bv_2 implements dd_2 {
  @Override
  public final boolean b() {
    return false;
  }

  @Override
  public final Object a(cs_2 evalContext) {
    ((com.google.android.libraries.navigation.internal.um.c_2) evalContext).F();
    return null;
  }
}
