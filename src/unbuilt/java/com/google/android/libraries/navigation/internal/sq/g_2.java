/*
 * Factory that resolves an sl.n_2 and a service.base.g_2 from two providers and returns them
 * together as one fu_2 built with an fs_2 builder.
 */
package com.google.android.libraries.navigation.internal.sq;

import com.google.android.libraries.navigation.internal.yi.fs_2;
import com.google.android.libraries.navigation.internal.yi.fu_2;

public final class g_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 navStateProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 baseServiceProvider;

  public g_2(
      com.google.android.libraries.navigation.internal.afp.a_2 navStateProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 baseServiceProvider) {
    this.navStateProvider = navStateProvider;
    this.baseServiceProvider = baseServiceProvider;
  }

  @Override
  public final Object a() {
    com.google.android.libraries.navigation.internal.sl.n_2 simulatedDriveController =
        (com.google.android.libraries.navigation.internal.sl.n_2) this.navStateProvider.a();
    com.google.android.libraries.geo.navcore.service.base.g_2 baseService =
        (com.google.android.libraries.geo.navcore.service.base.g_2) this.baseServiceProvider.a();

    // fs_2 takes elements through g() and builds the fu_2 with i(), unlike em_2, which uses h()
    // and g().
    fs_2 builder = new fs_2();
    builder.g(simulatedDriveController);
    builder.g(baseService);

    fu_2 result = builder.i();
    // As in f_2 and l_2, the result is passed to aes.j_2.d before it is returned.
    com.google.android.libraries.navigation.internal.aes.j_2.d(result);
    return result;
  }
}
