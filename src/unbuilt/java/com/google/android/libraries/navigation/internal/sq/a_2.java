/*
 * Factory that builds a new guidance.impl.m_2 from an executor and routing settings each time a()
 * is called.
 */
package com.google.android.libraries.navigation.internal.sq;

import com.google.android.libraries.navigation.internal.ib.z_2;
import com.google.android.libraries.navigation.internal.routing4.af_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class a_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 stateProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 settingsProvider;

  public a_2(
      com.google.android.libraries.navigation.internal.afp.a_2 stateProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 settingsProvider) {
    this.stateProvider = stateProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object a() {
    // stateProvider must be an ib.z_2, whose typed a() yields the bl_2 executor without a cast;
    // settingsProvider is cast to routing4.af_2, and a provider of another kind throws
    // ClassCastException here.
    bl_2 executor = ((z_2) this.stateProvider).a();
    af_2 settings = (af_2) this.settingsProvider.a();
    return new com.google.android.libraries.geo.navcore.guidance.impl.m_2(executor, settings);
  }
}
