/*
 * Factory whose a() always returns null; b() fetches an mg.b_2, a ja.e_2 and an hr.f_2 from three
 * providers and also returns null.
 */
package com.google.android.libraries.navigation.internal.sq;

import com.google.android.libraries.navigation.internal.routing4.ai_2;

public final class k_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 configProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 dataProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 hostProvider;

  public k_2(
      com.google.android.libraries.navigation.internal.afp.a_2 configProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 dataProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 hostProvider) {
    this.configProvider = configProvider;
    this.dataProvider = dataProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public final Object a() {
    // b() is still called, so each of the three providers' a() runs and a provider of the wrong
    // kind throws ClassCastException here, even though nothing is built.
    b();
    return null;
  }

  // Resolves the dependencies but builds no instance.
  public final ai_2 b() {
    // configProvider is cast to mg.b_2, dataProvider to ja.e_2 and hostProvider to hr.f_2; b() is
    // declared to return routing4.ai_2 but returns null on every path.
    com.google.android.libraries.navigation.internal.mg.b_2 markMeasurer =
        (com.google.android.libraries.navigation.internal.mg.b_2) this.configProvider.a();
    com.google.android.libraries.navigation.internal.ja.e_2 eventBus =
        (com.google.android.libraries.navigation.internal.ja.e_2) this.dataProvider.a();
    com.google.android.libraries.navigation.internal.hr.f_2 settingsStore =
        (com.google.android.libraries.navigation.internal.hr.f_2) this.hostProvider.a();
    return null;
  }
}
