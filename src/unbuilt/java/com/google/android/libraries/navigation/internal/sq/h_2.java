/*
 * Factory that merges the services set from an sq.f_2, a Set from an aes.g_2 provider and one
 * sj.a_2 into a single er_2, then returns it wrapped in a new t_2 typed as sf.b_2. It first calls
 * a() on the ne.g_2 state provider.
 */
package com.google.android.libraries.navigation.internal.sq;

import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.Set;

public final class h_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 stateProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 dataProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 setProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 servicesProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 resultProvider;

  public h_2(
      com.google.android.libraries.navigation.internal.afp.a_2 stateProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 dataProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 setProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 servicesProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 resultProvider) {
    this.stateProvider = stateProvider;
    this.dataProvider = dataProvider;
    this.setProvider = setProvider;
    this.servicesProvider = servicesProvider;
    this.resultProvider = resultProvider;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.sf.b_2 a() {
    ((com.google.android.libraries.navigation.internal.ne.g_2) this.stateProvider).a();
    com.google.android.libraries.navigation.internal.go.d_2 database =
        (com.google.android.libraries.navigation.internal.go.d_2) this.dataProvider.a();
    // setProvider must be an aes.g_2; its field a is read directly and cast to a raw Set.
    Set set = (Set) ((com.google.android.libraries.navigation.internal.aes.g_2) this.setProvider).a;
    // The unqualified f_2 here is this package's sq.f_2, not aes.f_2, so servicesProvider must be
    // that class, and its a() returns er_2 directly.
    er_2 serviceSet = ((f_2) this.servicesProvider).a();
    com.google.android.libraries.navigation.internal.sj.a_2 guidanceController =
        (com.google.android.libraries.navigation.internal.sj.a_2) this.resultProvider.a();

    em_2 builder = new em_2();
    // j() is given whole collections and h() single objects; the f_2 set goes in first, then the
    // g_2 set, then the sj.a_2.
    builder.j(serviceSet);
    builder.j(set);
    builder.h(guidanceController);

    // t_2 must be an sf.b_2 subtype for this return to compile.
    return new t_2(builder.g());
  }
}
