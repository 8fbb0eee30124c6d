/*
 * Returns Boolean true when t() on the um.c_2 context is true. Otherwise it returns true only when
 * n() and its j() are both non-null and g() on that j() result is true.
 */
package com.google.android.libraries.navigation.internal.uk;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.um.c$b;

public final class l_2 implements dd_2 {
  @Override
  public final boolean b() {
    return false;
  }

  @Override
  public final Object a(cs_2 evalContext) {
    com.google.android.libraries.navigation.internal.um.c_2 promptModel =
        (com.google.android.libraries.navigation.internal.um.c_2) evalContext;
    int value = n_2.f;
    c$b details = promptModel.n();
    // A null n() becomes a null settings value, so the check below then gives t() alone; for
    // example, t() false with n() null gives false.
    com.google.android.libraries.navigation.internal.um.b_2 settings =
        details != null ? details.j() : null;
    return Boolean.valueOf(promptModel.t() || settings != null && settings.g());
  }
}
