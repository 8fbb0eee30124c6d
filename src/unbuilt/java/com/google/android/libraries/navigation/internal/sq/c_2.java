/*
 * Factory that passes NativeHelper.a(null) to xz.a_2.a, registers a new navcore.jni.a_2 on the
 * result through b() using the executor from an ib.z_2 provider, and returns what b() yields.
 */
package com.google.android.libraries.navigation.internal.sq;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.libraries.navigation.internal.ib.z_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class c_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 stateProvider;

  public c_2(com.google.android.libraries.navigation.internal.afp.a_2 stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public final Object a() {
    bl_2 executor = ((z_2) this.stateProvider).a();
    return com.google.android.libraries.navigation.internal.xz.a_2.a(NativeHelper.a(null))
               .b(new com.google.android.libraries.geo.navcore.jni.a_2(), executor);
  }
}
