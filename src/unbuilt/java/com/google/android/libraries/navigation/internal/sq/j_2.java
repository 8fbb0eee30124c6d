/*
 * Factory that turns a Set from an aes.p_2 provider into an er_2 with er_2.o and pairs it with an
 * se.e_2 in a new o_2.
 */
package com.google.android.libraries.navigation.internal.sq;

import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.Set;

public final class j_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 setProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 engineProvider;

  public j_2(
      com.google.android.libraries.navigation.internal.afp.a_2 setProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 engineProvider) {
    this.setProvider = setProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public final Object a() {
    // Unlike the g_2 set providers elsewhere, setProvider here is an aes.p_2 whose a() already
    // returns a Set, so its value needs no cast.
    Set set = ((com.google.android.libraries.navigation.internal.aes.p_2) this.setProvider).a();
    com.google.android.libraries.navigation.internal.se.e_2 engine =
        (com.google.android.libraries.navigation.internal.se.e_2) this.engineProvider.a();
    return new o_2(er_2.o(set), engine);
  }
}
