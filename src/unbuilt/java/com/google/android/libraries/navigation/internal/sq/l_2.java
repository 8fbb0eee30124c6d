/*
 * Factory that reads a raw Set from an aes.g_2 provider's field a, converts it to an fu_2 with
 * fu_2.n, passes it to aes.j_2.d and returns it as a Set.
 */
package com.google.android.libraries.navigation.internal.sq;

import com.google.android.libraries.navigation.internal.yi.fu_2;

import java.util.Set;

public final class l_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 setProvider;

  public l_2(com.google.android.libraries.navigation.internal.afp.a_2 setProvider) {
    this.setProvider = setProvider;
  }

  @Override
  public final Set a() {
    Set set = (Set) ((com.google.android.libraries.navigation.internal.aes.g_2) this.setProvider).a;
    fu_2 result_set = fu_2.n(set);
    com.google.android.libraries.navigation.internal.aes.j_2.d(result_set);
    return result_set;
  }
}
