/*
 * Returns n().f() from the um.c_2 context when n_2.c, evaluated on that context, is true, and
 * returns the constant n_2.e otherwise. n() is called only in the true case, so it is not read
 * when the flag is false.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class bl_2 implements dd_2 {
  @Override
  public final boolean b() {
    return false;
  }

  @Override
  public final Object a(cs_2 evalContext) {
    com.google.android.libraries.navigation.internal.um.c_2 promptModel =
        (com.google.android.libraries.navigation.internal.um.c_2) evalContext;
    return ((Boolean) n_2.c.a(promptModel)).booleanValue()
        ? promptModel.n().f()
        : n_2.e;
  }
}
